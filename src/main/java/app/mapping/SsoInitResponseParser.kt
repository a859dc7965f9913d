/*
 * For a successful SSO init response, returns the first value of the QueryParam-1 header wrapped
 * in a ResponseResult. Failed responses are handed to RetrofitResponseMapper.map. apply casts and
 * delegates to map, and both return null when the aliased mapper exception is thrown.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.`SSOInitResultEntityMapper$IOException` as MapperException
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitResponseMapper
import okhttp3.Headers
import retrofit2.Response
import java.io.IOException

class SsoInitResponseParser : RetrofitResponseMapper() {
    @Throws(TextParserException::class, IOException::class)
    override fun map(response: Response<*>): ResponseResult? {
        try {
            if (response.isSuccessful) {
                return ResponseResult(extractFirstQueryParam(response.headers()))
            } else {
                // !! requires the superclass to return a result for error responses; a null throws
                // NullPointerException.
                return super.map(response)!!
            }
        } catch (ex: MapperException) {
            return null
        }
    }

    private fun extractFirstQueryParam(headers: Headers?) : String? {
        val values = headers?.values("QueryParam-1")

        // When the header is absent, values() gives an empty list and the result wraps null. If
        // the header repeats, only its first value is kept.
        if (values?.isEmpty()!!) {
            return null
        }

        return values!![0]
    }

    @Throws(TextParserException::class, IOException::class)
    override fun apply(t: Any?): Any? {
        return try {
            map(t as Response<*>)
        } catch ( ex: MapperException ) {
            null
        }
    }

    companion object
}
