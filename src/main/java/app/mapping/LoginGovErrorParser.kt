/*
 * Reads a failed Retrofit response's error body as a JSON ErrorResponse. When that yields an
 * object, the result is an ExtendedMessage holding the status code and the error text as its
 * paragraph. Successful responses and bodies that decode to null are handed to
 * DefaultHttpRequest.map. apply casts and delegates to map.
 */
package app.mapping

import app.dto.ErrorResponse
import com.google.gson.Gson
import com.elrifen.ezreceipts.a_framework.storage.mappers.`RetrofitResponseToLoginGovResultMapper$ArrayOutOfBoundsException` as MapperException
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ExtendedMessage
import retrofit2.Response
import java.io.IOException

class LoginGovErrorParser : DefaultHttpRequest() {
    @Throws(TextParserException::class, IOException::class)
    override fun map(response: Response<*>): ResponseResult {
        val gson = Gson()
        // The error body is read once with string() only for failed responses; Gson returns null
        // for an empty body, which sends the response to super.map.
        val errorModel = if (!response.isSuccessful && response.errorBody() != null)
            gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        else
            null
        return if (errorModel != null) {
            val m = ExtendedMessage()
            m.setCode(response.code())
            m.setParagraph(errorModel.error)
            ResponseResult(m)
        } else {
            super.map(response)
        }
    }

    @Throws(TextParserException::class, IOException::class)
    override fun apply(o: Any): Any? {
        try {
            return map(o as Response<*>)
        } catch (ex: MapperException) {
            return null
        }
    }
}
