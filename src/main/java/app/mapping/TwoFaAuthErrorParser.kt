/*
 * Maps a Retrofit `Response` for two-factor authentication into a `ResponseResult`. Success wraps
 * the body, 555 and 419 get messages built by hand, and any other code has its error body parsed
 * as JSON or XML by content type. Here `parseErrorBody` itself turns a `MapperException` into
 * null, so the default branch can wrap a null message.
 */
package app.mapping

import com.google.gson.Gson
import com.elrifen.ezreceipts.a_framework.storage.mappers.`RetrofitResponseToTwoFaAuthResultEntityMapper$IOException` as MapperException
import com.elrifen.ezreceipts.bean.xml.parsers.XMLServerErrorParser
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException
import com.elrifen.framework.android.comm.http.ResponseMapper as ResponseFunction
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ExtendedMessage
import retrofit2.Response
import java.io.IOException

class TwoFaAuthErrorParser : ResponseFunction {
    @Throws(TextParserException::class, IOException::class)
    private fun parseErrorBody(w: Response<*>): ExtendedMessage? {
        try {
            val body = w.errorBody()

            val contentType = body?.contentType()


            if(null == body || null == contentType) {
                throw IOException("Missing error payload or content-type from response")
            }


            if (contentType.subtype.equals("json", ignoreCase = true)) {
                val parser = Gson()
                val m = parser.fromJson(body.charStream(), ExtendedMessage::class.java)
                // Gson returns null for an empty JSON document, and `!!` turns that into a
                // `NullPointerException`.
                return m!!
            } else {
                val parser = XMLServerErrorParser(body.byteStream())
                val m = parser.parse()
                return m as ExtendedMessage
            }
        } catch ( ex: MapperException ) {
            return null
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
    fun map(w: Response<*>): ResponseResult {
        if( w.isSuccessful ) {
            return ResponseResult(w.body())
        } else {
            val code = w.code()

            // 555 is checked first, then 419. For example, a 419 falls to the else branch below,
            // and a 401 goes to `parseErrorBody`.
            if (code != 555) {
                if( code != 419 ) {
                    val errorEntity = parseErrorBody(w)

                    return ResponseResult(errorEntity)
                } else {
                    val m = ExtendedMessage()
                    m.setCode(code)
                    val desc =  w.errorBody()

                    // A 419 without an error body throws `NullPointerException` here. The login
                    // parser instead uses an empty description in that case.
                    m.setDescription(desc!!.string())
                    return ResponseResult(m)
                }
            } else {
                val m = ExtendedMessage()
                m.setCode(555)

                return ResponseResult(m)
            }
        }
    }
}
