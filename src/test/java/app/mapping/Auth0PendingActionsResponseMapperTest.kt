/*
 * Checks the two-step mapping of a pending-actions Retrofit response.
 * Auth0PendingActionsResponseMapper turns the response into an intermediate value, and
 * PendingActionsMapper turns that value into a Result. The require and optional lists of a
 * successful body carry over unchanged into the entity. An error response gives a failed Result
 * with code 403 and, as its paragraph, the body's message field.
 */
package app.mapping

import app.dto.Auth0PendingActionsDTO
import com.elrifen.d_entity.bean.Auth0PendingActionsResponseEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import result.Result
import retrofit2.Response

/**
 * The pending-actions answer as the login's remote storage maps it: the Retrofit response through
 * Auth0PendingActionsResponseMapper, then PendingActionsMapper into a Result.
 */
class Auth0PendingActionsResponseMapperTest {

    /**
     * Runs both mappers in the chain's order and casts the output so the tests can read isSuccess,
     * data and error.
     */
    private fun map(answer: Response<*>) =
        PendingActionsMapper().apply(Auth0PendingActionsResponseMapper().apply(answer)) as Result<*>

    @Test
    fun pendingActionsDtoBecomesItsEntity() {
        val result = map(Response.success(Auth0PendingActionsDTO(require = listOf("acceptTerms"), optional = listOf("addPhone"))))

        assertEquals(Auth0PendingActionsResponseEntity(requireEntity = listOf("acceptTerms"), optionalEntity = listOf("addPhone")), result.data)
    }

    @Test
    fun forbiddenAnswerBecomesAnErrorWithTheStatusAndTheServersMessage() {
        val body = """{"statusCode":"403","message":"Token expired"}""".toResponseBody("application/json".toMediaType())

        val result = map(Response.error<Any>(403, body))

        assertFalse(result.isSuccess)
        assertEquals(403, result.error.code)
        assertEquals("Token expired", result.error.paragraph)
    }
}
