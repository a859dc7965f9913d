/*
 * Converts a Retrofit pending-actions response into a ResponseResult, and only a 403 error body
 * becomes an ExtendedMessage. apply casts its input to a Response and hands it to map. Anything
 * map does not handle goes to DefaultHttpRequest.map.
 */
package app.mapping

import app.dto.ApiError
import com.google.gson.Gson
import com.elrifen.ezreceipts.a_framework.storage.mappers.RetrofitResponseToAuth0PendingActionsResultMapper.ParseException
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ExtendedMessage
import retrofit2.Response

class Auth0PendingActionsResponseMapper : DefaultHttpRequest() {


    public override fun apply(input: Any?): Any? {
        return try {
            map((input as Response<*>?)!!)
        } catch (e: ParseException) {
            null
        }
    }

    override fun map(response: Response<*>): ResponseResult? {

        val body = response.errorBody()
        var error: ApiError? = null
        // Other failures, such as a 401 or a 500, are not parsed here and reach super.map
        // unchanged. The body is read at most once, since string() consumes it.
        if (!response.isSuccessful && response.code() == 403 && body != null) {
            error = Gson().fromJson(body.string(), ApiError::class.java)
        }
        if (error != null) {
            val errorMessage = ExtendedMessage()
            // The message carries the HTTP code itself (403) and the server's message as its
            // paragraph, with no title.
            errorMessage.setCode(response.code())
            errorMessage.setParagraph(error.message)
            return ResponseResult(errorMessage!!)
        }

        return super.map(response)!!

    }

}
