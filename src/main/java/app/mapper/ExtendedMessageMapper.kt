package app.mapper

import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitResponseMapper
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/**
 * Maps a claim submission response into a ResponseResult: the server's ExtendedMessage on failure;
 * on success the body, read as the map of temporary dependent ids to server ids, which is empty
 * when the response has no body.
 */
class ExtendedMessageMapper<T : Response<*>> : Function<T, ResponseResult> {

    override fun apply(response: T): ResponseResult {
        val result = RetrofitResponseMapper().map(response)
        if (response.isSuccessful && result.data == null) {
            return ResponseResult(emptyMap<Number, Number>())
        }
        return result
    }
}
