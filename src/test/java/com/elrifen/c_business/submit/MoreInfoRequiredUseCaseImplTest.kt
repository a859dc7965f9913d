/*
 * Checks which SsnValidationResult MoreInfoRequiredUseCaseImpl reports for a claim whose single
 * item names a dependent. coverage builds that item from the SSN, its confirmation, the override
 * choice and the terminated flag. It then puts the claim into a new temp repository and reads the
 * use case's coverage.
 */
package com.elrifen.c_business.submit

import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimTempRepositoryImpl
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.SsnValidationResult
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimTempVolatileStorageImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The dependent SSN check of the more-info step, over the claim held in the project's temp storage.
 */
class MoreInfoRequiredUseCaseImplTest {

    /**
     * override defaults to null and terminated to false, so only the arguments a case passes
     * change the check; confirmed is stored as the dependent's alternateId.
     */
    private fun coverage(ssn: String, confirmed: String, override: Boolean? = null, terminated: Boolean = false): SsnValidationResult {
        val item = ClaimDocument().apply {
            this.override = override
            dependent = DependentEntity().apply {
                dependentNumber = ssn
                alternateId = confirmed
                this.terminated = terminated
            }
        }
        val claim = HcPmbClaimEntity().apply { summary.items = listOf(item) }
        val useCase = MoreInfoRequiredUseCaseImpl().apply {
            currentClaimTempRepository = CurrentClaimTempRepositoryImpl().apply {
                currentClaimTempVolatileStorage = CurrentClaimTempVolatileStorageImpl()
                setItem2(claim)
            }
        }
        return useCase.coverage
    }

    @Test
    fun ssnMustHaveNineDigitsAValidFormatAndMatchItsConfirmation() {
        // Five digits fail on size even though they match their confirmation; a 666 start, 00 in
        // the middle or 0000 at the end make nine digits invalid; a value that differs from its
        // confirmation only in the last digit does not match.
        assertEquals(SsnValidationResult.SSN_INCORRECT_SIZE, coverage("12345", "12345"))
        assertEquals(SsnValidationResult.SSN_INVALID, coverage("666123456", "666123456"))
        assertEquals(SsnValidationResult.SSN_INVALID, coverage("123004567", "123004567"))
        assertEquals(SsnValidationResult.SSN_INVALID, coverage("123450000", "123450000"))
        assertEquals(SsnValidationResult.SSN_NOT_MATCHING, coverage("123456789", "123456780"))
        assertEquals(SsnValidationResult.SSN_VALID, coverage("123456789", "123456789"))
    }

    @Test
    fun aDeclinedOverrideOrATerminatedDependentSkipsTheCheck() {
        // Declining the override or a terminated dependent yields valid even for five digits and
        // an empty confirmation, while override true still runs the size check.
        assertEquals(SsnValidationResult.SSN_VALID, coverage("12345", "", override = false))
        assertEquals(SsnValidationResult.SSN_VALID, coverage("12345", "", terminated = true))
        assertEquals(SsnValidationResult.SSN_INCORRECT_SIZE, coverage("12345", "", override = true))
    }
}
