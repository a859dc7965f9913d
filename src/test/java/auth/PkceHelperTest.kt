/*
 * Checks PkceHelper's values against RFC 7636: the verifier's length and characters, the challenge
 * as the unpadded URL-safe Base64 of the verifier's SHA-256, and fresh state and nonce values.
 */
package auth

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/**
 * Robolectric supplies a working android.util.Base64, which a plain JVM test cannot use.
 */
@RunWith(RobolectricTestRunner::class)
class PkceHelperTest {

    private val unreserved = Regex("^[A-Za-z0-9._~-]+$")

    @Test
    fun verifierIsStableAndWithinRfc7636Rules() {
        val verifier = PkceHelper.codeVerifier()
        // Two calls must return the same verifier, because the challenge test recomputes the
        // digest from a separate codeVerifier call.
        assertEquals(verifier, PkceHelper.codeVerifier())
        assertTrue(verifier.length in 43..128)
        assertTrue(unreserved.matches(verifier))
    }

    @Test
    fun challengeIsS256OfTheVerifier() {
        val digest = MessageDigest.getInstance("SHA-256").digest(PkceHelper.codeVerifier().toByteArray(Charsets.US_ASCII))
        val expected = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        assertEquals(expected, PkceHelper.codeChallenge())
        // A 32-byte SHA-256 digest encodes to 43 unpadded Base64 characters.
        assertEquals(43, PkceHelper.codeChallenge().length)
    }

    @Test
    fun stateAndNonceAreFreshUrlSafeValues() {
        assertNotEquals(PkceHelper.state(), PkceHelper.state())
        assertNotEquals(PkceHelper.nonce(), PkceHelper.nonce())
        // The unreserved-character check uses a single state value; the nonce is only checked for
        // freshness.
        assertTrue(unreserved.matches(PkceHelper.state()))
    }
}
