/*
 * Hands ResponseResult instances to three mappers (MfaChallengeResultMapper,
 * AccountStatementMapper, AppSettingsMapper) and reads what apply returns as a Result. Success
 * cases check that DTO fields carry over unchanged into entities. Failure cases pass an
 * ExtendedMessage or an ErrorMessage and check which of their fields land in the error entity. The
 * last test pins down that a null payload throws instead of producing a Result.
 */
package app.mapping

import app.dto.AccountStatementDTO
import app.dto.ActivityDTO
import app.dto.ChallengeDTO
import app.dto.EmployeeAppSettings
import com.google.gson.Gson
import com.elrifen.d_entity.bean.AccountStatement
import com.elrifen.d_entity.bean.ActivityEntity
import com.elrifen.d_entity.bean.ChallengeEntity
import com.elrifen.d_entity.bean.FourFlags
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ErrorMessage
import com.elrifen.framework.comm.ExtendedMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result

/** A server answer (ResponseResult) through a mapper into a Result: its entity, or its error. */
class ServerResultMapperTest {

    /**
     * The cast assumes every mapper's apply yields a Result; any other value fails the test with
     * ClassCastException.
     */
    private fun map(mapper: BaseResultMapper, answer: ResponseResult) = mapper.apply(answer) as Result<*>

    @Test
    fun challengeDtoBecomesChallengeEntity() {
        val result = map(MfaChallengeResultMapper(), ResponseResult(ChallengeDTO("oob", "code-7", "prompt") as Any))

        assertTrue(result.isSuccess)
        // The comparison relies on ChallengeEntity's equals, so all three values must reach the
        // entity in the same order.
        assertEquals(ChallengeEntity("oob", "code-7", "prompt"), result.data)
    }

    @Test
    fun statementKeepsServerCountsAndActivityOrder() {
        val first = ActivityDTO(12.5, 100.0, "Pharmacy", "01/02/2024", "Paid", "01/01/2024", "DONE", "Card", 0.0)
        val second = ActivityDTO(3.0, 97.0, "Dental", "02/02/2024", "Pending", "02/01/2024", "OPEN", "Claim", 3.0)
        val dto = AccountStatementDTO(needReceiptCount = 4, totalRecordCount = 40, activities = listOf(first, second))

        val statement = map(AccountStatementMapper(), ResponseResult(dto as Any)).data as AccountStatement

        assertEquals(4, statement.needReceiptCount)
        assertEquals(40, statement.totalRecordCount)
        // assertEquals on the lists relies on ActivityEntity's equals, so all nine values of each
        // activity and the server's order must match.
        assertEquals(
            listOf(
                ActivityEntity(12.5, 100.0, "Pharmacy", "01/02/2024", "Paid", "01/01/2024", "DONE", "Card", 0.0),
                ActivityEntity(3.0, 97.0, "Dental", "02/02/2024", "Pending", "02/01/2024", "OPEN", "Claim", 3.0)
            ),
            statement.activities
        )
    }

    @Test
    fun serverMessageBecomesErrorEntity() {
        // The expected error is code 4036, title Locked, paragraph Try again later and
        // additionalInfo extra; the fourth argument, locked, is not checked here.
        val message = ExtendedMessage("Locked", "Try again later", 4036, "locked", "extra")

        val result = map(MfaChallengeResultMapper(), ResponseResult(message))

        assertFalse(result.isSuccess)
        assertNull(result.data)
        assertEquals(4036, result.error.code)
        assertEquals("Locked", result.error.title)
        assertEquals("Try again later", result.error.paragraph)
        assertEquals("extra", result.error.additionalInfo)
        // A server message carries no exception, so throwable stays null.
        assertNull(result.error.throwable)
    }

    @Test
    fun errorMessageAlsoHandsOnItsThrowable() {
        val failure = IllegalStateException("socket closed")

        val result = map(AccountStatementMapper(), ResponseResult(ErrorMessage(failure)))

        assertFalse(result.isSuccess)
        // An ErrorMessage wrapping a throwable has no server code, so the error takes
        // ExtendedMessage.NO_CODE and keeps the very same exception instance.
        assertEquals(ExtendedMessage.NO_CODE, result.error.code)
        assertSame(failure, result.error.throwable)
    }

    @Test
    fun appSettingsAreRoutedByTypeIdAndOnlyExactYesCounts() {
        // Three known type ids, two with exact YES and one with lowercase yes, plus one unknown
        // type id that no flag reads.
        val json = """{"employeeAppSettings":[
            {"typeID":"isDiagnosticReportingEnabled","value":"YES"},
            {"typeID":"isPdfUploadFeatureEnabled","value":"yes"},
            {"typeID":"inviteToRateTheApp","value":"YES"},
            {"typeID":"somethingElse","value":"YES"}]}"""
        val settings = Gson().fromJson(json, EmployeeAppSettings::class.java)

        val flags = map(AppSettingsMapper(), ResponseResult(settings as Any)).data as FourFlags

        // Only isFirst, isThird and isFourth are asserted. The single false is expected from the
        // lowercase yes, because only an exact YES counts.
        assertTrue(flags.isFirst)
        assertFalse(flags.isThird)
        assertTrue(flags.isFourth)
    }

    @Test(expected = NullPointerException::class)
    fun missingChallengePayloadThrows() {
        // A null payload is not turned into an error Result; the NullPointerException reaches the
        // caller.
        map(MfaChallengeResultMapper(), ResponseResult(null as Any?))
    }
}
