/*
 * Turns a Retrofit `Response` from the login call into a `ResponseResult`. A successful response
 * carries its body, a few status codes get messages built by hand, and every other failure is
 * parsed from the error body as JSON or XML. `apply` casts its untyped input and hands it to
 * `map`, which picks a branch by status code. Only the default branch reaches `parseErrorBody`. A
 * `MapperException` makes the result null, while `IOException` and `TextParserException` reach the
 * caller.
 */
package app.mapping

import com.google.gson.Gson
import com.elrifen.ezreceipts.a_framework.storage.mappers.`RetrofitResponseToLoginResultEntityMapper$Exception` as MapperException
import com.elrifen.ezreceipts.bean.xml.parsers.ClashedAccountsServerErrorParser
import com.elrifen.ezreceipts.bean.xml.parsers.XMLServerErrorParser
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import com.elrifen.framework.android.comm.http.ResponseMapper as ResponseFunction
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.RedirectMessage
import com.elrifen.framework.comm.ExtendedMessage
import retrofit2.Response
import java.io.IOException

class LoginErrorResponseParser: ResponseFunction {

    @Throws(TextParserException::class, IOException::class)
    private fun parseErrorBody(w: Response<*>): ExtendedMessage {
        val body = w.errorBody()

        val contentType = body?.contentType()

        if(null == body || null == contentType) {
            throw IOException("Missing error payload or content-type from response")
        }

        if (contentType.subtype.equals("json", ignoreCase = true)) {
            val parser = Gson()
            val m = parser.fromJson(body.charStream(), ExtendedMessage::class.java)
            return m
        } else {
            val parser = XMLServerErrorParser(body.byteStream())
            val m = parser.parse()

            return m as ExtendedMessage
        }
    }


    @Throws(TextParserException::class, IOException::class)
    override fun apply(w: Any): Any? {
        try {
            val map = map(w as Response<*> )
            return map
        } catch ( ex: MapperException ) {
            return null
        }
    }

    @Throws(TextParserException::class, IOException::class)
    fun map(w: Response<*>): ResponseResult? {
        try {
            if(w.isSuccessful) {
                val obj = w.body()

                return ResponseResult(obj)
            } else if( w.code() == 555 ) {
                val message = ExtendedMessage()
                message.setCode(w.code())
                return ResponseResult(message)
            } else if( w.code() == 409 ) {
                val body = w.errorBody()
                if(null == body) {
                    throw IOException("Missing error payload or content-type from response")
                }

                // For 409 the body goes to `ClashedAccountsServerErrorParser`, and the result must
                // be a `RedirectMessage` for the cast to pass. The code is stamped on it so
                // callers can tell it from other errors.
                val parser = ClashedAccountsServerErrorParser(body.byteStream())
                val m = parser.parse() as RedirectMessage

                m.setCode(w.code())

                return ResponseResult(m)
            } else if( w.code() == 419 || w.code() == 412 || w.code() == 417 ) {
                val m = ExtendedMessage()
                m.setCode(w.code())
                val desc = w.errorBody()

                var descStr = ""
                if (null !== desc) {
                    descStr = desc.string()
                }

                m.setDescription(descStr)

                return ResponseResult(m)
            } else {
                // Any other failure, for example a 500 with a JSON content type, is handled by
                // `parseErrorBody`.
                val errorEntity = parseErrorBody(w)

                return ResponseResult(errorEntity)
            }
        } catch ( ex : MapperException ) {
            return null
        }
    }

}
