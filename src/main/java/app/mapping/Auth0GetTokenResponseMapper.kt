/*
 * Turns a Retrofit token response into a ResponseResult. An OAuth error body becomes an
 * ExtendedMessage, and every other response goes to the inherited DefaultHttpRequest.map. apply is
 * the entry point: it casts its input to a Response and calls map, which reads the error body only
 * when the response is unsuccessful.
 */
package app.mapping

import app.dto.OAuthError
import com.google.gson.Gson
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.a_framework.storage.mappers.RetrofitResponseToAuth0GetTokenResultMapper.ArrayOutOfBoundsException
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ExtendedMessage
import retrofit2.Response

class Auth0GetTokenResponseMapper : DefaultHttpRequest() {

companion object {

}


    public override fun apply(input: Any?): Any? {
        return try {
            map((input as Response<*>?)!!)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun map(response: Response<*>): ResponseResult? {

        val body = response.errorBody()
        var error: OAuthError? = null
        if (!response.isSuccessful && body != null) {
            // string() consumes the error body, so it is read only once, here. If the body parses
            // to null, the response falls through to super.map.
            error = Gson().fromJson(body.string(), OAuthError::class.java)
        }
        if (error != null) {
            val errorMessage = ExtendedMessage()
            // Example: a 403 whose description is exactly "Invalid binding_code." gets code 4036
            // and a localized title and text. A 403 with any other description keeps code 403 and
            // the server's text.
            if (response.code() == 403 && error.errorDescription.equals("Invalid binding_code.")) {
                errorMessage.setCode(4036)
                errorMessage.setTitle(EzReceiptsApp.getInstance().getString(com.elrifen.ezreceipts.ResourceIds2.invalidBindingCodeTitle))
                errorMessage.setParagraph(EzReceiptsApp.getInstance().getString(com.elrifen.ezreceipts.ResourceIds2.invalidBindingCodeMessage))
            } else {
                errorMessage.setCode(response.code())
                errorMessage.setParagraph(error.errorDescription)
            }
            return ResponseResult(errorMessage!!)
        }

        return super.map(response)!!

    }

}
