/*
 * Builds a GovLoginAuthTokenEntity from a login token DTO by copying its token fields and adding
 * the decoded payload of the ID token. The ID token is split into three dot-separated parts, and
 * the middle part is converted from base64url to standard base64. That part is then decoded to
 * UTF-8 text, pretty-printed as JSON and read by Gson into a DecodedIdTokenEntity.
 */
package app.mapping

import app.dto.GovLoginAuthTokenDTO
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.elrifen.d_entity.bean.DecodedIdTokenEntity
import com.elrifen.d_entity.bean.GovLoginAuthTokenEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.GovLoginAuthTokenToEntityResultMapper.NullPointerException
import java.util.Base64

class GovLoginAuthTokenMapper : BaseResultMapper() {

    private fun decodeBase64Url(value: String): String? {
        return try {
            // Replacing - and _ with + and / turns base64url text into the alphabet of the basic
            // decoder; no padding characters are added.
            val padded = value
                .replace("-", "+")
                .replace("_", "/")
            val bytes = Base64.getDecoder().decode(padded)
            String(bytes, Charsets.UTF_8)
        } catch (e: NullPointerException) {
            null
        }
    }

    private fun formatJson(value: String): String {
        val decoded = decodeBase64Url(value)
        val jsonElement = JsonParser.parseString(decoded)
        val gsonPretty = GsonBuilder().setPrettyPrinting().create()
        return gsonPretty.toJson(jsonElement)
    }



    override fun mapInput(input: Any?): Any? {

        return try {
            parseAuthToken(input as GovLoginAuthTokenDTO)
        } catch (e: NullPointerException) {
            null
        }

    }

    protected fun parseAuthToken(inData: GovLoginAuthTokenDTO): GovLoginAuthTokenEntity {
        var decodedTokenDto: DecodedIdTokenEntity?= null

        // Split the JWT token into parts. JWTs typically have three parts separated by "."
        val parts = inData.idToken.split(".")
        // A token without exactly three parts gives an empty default entity rather than an
        // exception.
        if (parts.size != 3) {
            return GovLoginAuthTokenEntity()
        }

        // Decode the payload, which is the second part of the JWT
        val payload = parts[1]

        // Use Gson to parse JSON into DecodedIdTokenEntity
        val gson = Gson()
        // Gson reads the pretty-printed text the same way it would read compact JSON.
        decodedTokenDto = gson.fromJson(
            formatJson(payload),
            DecodedIdTokenEntity::class.java
        )

        return GovLoginAuthTokenEntity(inData.accessToken,
            inData.tokenType,
            inData.expiresIn,
            inData.idToken,
            decodedTokenDto)
    }
}
