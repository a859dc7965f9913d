/*
 * Decodes a failed response's JSON error body as MfaTokenResponse. A non-empty mfaToken becomes
 * the result itself, so callers receive the token string rather than a message. A null or empty
 * token yields an ExtendedMessage carrying the error text. Successful responses and bodies that
 * decode to null fall back to DefaultHttpRequest.map, and apply casts and delegates to map.
 */
package app.mapping

import app.dto.MfaTokenResponse
import com.google.gson.Gson
import com.elrifen.ezreceipts.a_framework.storage.mappers.`RetrofitResponseToMfaTokenResultMapper$ArrayOutOfBoundsException` as MapperException
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ExtendedMessage
import retrofit2.Response
import java.io.IOException

class MfaTokenErrorParser : DefaultHttpRequest() {
    @Throws(TextParserException::class, IOException::class)
    override fun map(response: Response<*>): ResponseResult {
        val gson = Gson()
        val errorModel = if (!response.isSuccessful && response.errorBody() != null)
            gson.fromJson(response.errorBody()?.string(), MfaTokenResponse::class.java)
        else
            null
        return if (errorModel != null) {
            // isNullOrEmpty guards the !! below. Unlike LoginGovErrorParser, the message built in
            // the else branch gets no status code.
            if (!errorModel.mfaToken.isNullOrEmpty()) {
                ResponseResult(errorModel.mfaToken!!)
            } else {
                val m = ExtendedMessage()
                m.setParagraph(errorModel.error)
                ResponseResult(m)
            }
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
