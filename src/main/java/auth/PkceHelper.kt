package auth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Proof Key for Code Exchange (RFC 7636) for the Login.gov authorization-code flow.
 *
 * One verifier serves one flow: the authorization request sends its S256 challenge, and the token
 * request later sends the verifier itself, so both read the same value until a new one is made.
 */
object PkceHelper {

    /** The app's own scheme (the manifest's VIEW filter on the launcher activity). */
    private const val REDIRECT_URI = "com.elrifen.ezreceipts:/callback"

    private const val ENCODING_FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    private val random = SecureRandom()

    private var verifier: String? = null

    /** 32 random octets, base64url-encoded: a 43-character verifier (RFC 7636 section 4.1). */
    @JvmStatic
    @Synchronized
    fun codeVerifier(): String = verifier ?: randomToken(32).also { verifier = it }

    /** BASE64URL(SHA256(ASCII(code_verifier))), the S256 method (RFC 7636 section 4.2). */
    @JvmStatic
    fun codeChallenge(): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier().toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, ENCODING_FLAGS)
    }

    @JvmStatic
    fun state(): String = randomToken(16)

    @JvmStatic
    fun nonce(): String = randomToken(16)

    @JvmStatic
    fun redirectUri(): String = REDIRECT_URI

    private fun randomToken(octets: Int): String {
        val bytes = ByteArray(octets)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, ENCODING_FLAGS)
    }
}
