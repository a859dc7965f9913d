/*
 * Checks the SubmitFlags that ExpenseTypesUseCaseImpl reports for a claim placed in the
 * current-claim repository. Each check builds a fresh use case over new storages and a profile
 * whose enrollment holds one enabled and one disabled health-care account. The remaining
 * repositories are Fake ones that answer null or zero. The claim is stored last, then validity is
 * read and cast to SubmitFlags; the tests vary only the claim type and the item description.
 */
package com.elrifen.c_business.submit

import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimRepositoryImpl
import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimTempRepositoryImpl
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.DependentProfileEntity
import com.elrifen.d_entity.bean.EnrollmentSummary
import com.elrifen.d_entity.bean.ExpenseTypeSettingsEntity
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.PayloadClaim
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimTempVolatileStorageImpl
import currentclaim.CurrentClaimVolatileStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Holder6
import server.Holder8
import server.ListHolder
import server.Range
import state.SubmitFlags

/**
 * Before a claim item is submitted: it needs its description, and the health-care accounts whose
 * plan can pay it; a plan that marks an expense type as required asks for a receipt.
 */
class ExpenseTypesUseCaseImplTest {

    /**
     * In-memory current-claim storage: get returns null until a claim is set and again after
     * reset.
     */
    private class HeldClaim : CurrentClaimVolatileStorage {
        var claim: ClaimEntity? = null
        override fun setCurrentClaim2(claimEntity: ClaimEntity) { claim = claimEntity }
        override fun get() = claim
        override fun reset() { claim = null }
    }

    /**
     * Every account built here has a plan named after its id that lists a single expense type, id
     * 7 named Dental; the two accounts differ only in id and enabled flag.
     */
    private fun account(id: Long, enabled: Boolean) = HsaAccount(id, enabled, 0.0, 0.0, 0.0, "", "", 0.0,
        DependentProfileEntity(id, "Plan $id", true, false, false, true, false, false, false, emptyList(),
            listOf(ExpenseTypeSettingsEntity(7L, "Dental", true, true, false, false, true, null, 0, "")), null, emptyList(), null),
        "", "", emptyList(), "", null, true)

    /**
     * payer is enabled account 1 and account 2 is disabled, so the described health-care item
     * expects entries to hold payer alone.
     */
    private val payer = account(1L, true)
    private val profile = UserProfileEntity("ann", "Ann", null, "Lee", 1L, true, 0L, "Acme", true,
        ProfileStatus(true, true, false, false, true), null,
        SpendingAccountEntity(true, true, true, true, true, true, true, true, false, false, true, true, true, false,
            EnrollmentSummary(true, mutableListOf(payer, account(2L, false)), mutableListOf()), null, emptyList()),
        null, emptyList(), null)

    /**
     * A new use case and new storages per call keep one check's claim from reaching another;
     * setPreference runs after construction and before validity is read.
     */
    private fun validityOf(claim: ClaimEntity): SubmitFlags {
        val useCase = ExpenseTypesUseCaseImpl().apply {
            currentClaimRepository = CurrentClaimRepositoryImpl().apply { currentClaimVolatileStorage = HeldClaim() }
            currentClaimTempRepository = CurrentClaimTempRepositoryImpl().apply { currentClaimTempVolatileStorage = CurrentClaimTempVolatileStorageImpl() }
            userProfileRepository = object : Holder6 {
                override fun setHolder6(userProfileEntity: UserProfileEntity) {}
                override fun get() = profile
            }
            // These repositories answer get with null and getMax with 0, so the checks turn on the
            // claim and the profile.
            enrolledPlansRepository = Fake(ListHolder::class.java, mapOf("get" to { _: Array<out Any?> -> null })).instance
            wellnessRepository = Fake(Holder8::class.java, mapOf("get" to { _: Array<out Any?> -> null })).instance
            timeRepository = Fake(Range::class.java, mapOf("getMax" to { _: Array<out Any?> -> 0L })).instance
        }
        useCase.currentClaimRepository.setPreference(claim)
        return useCase.validity as SubmitFlags
    }

    /**
     * Replaces the claim's items with one ClaimDocument carrying the description and sets status
     * to 0, which selects that single item; the same claim comes back typed as T.
     */
    private fun <T : ClaimEntity> withItem(claim: T, description: String?) = claim.apply {
        summary.items = listOf(ClaimDocument().apply { this.description = description })
        status = 0
    }

    @Test
    fun describedHealthCareItemIsPaidByTheEnabledAccountAndNeedsAReceipt() {
        // A health-care claim whose item is described is valid, paid by the enabled account only,
        // flagged isSubmitted and not locked.
        val flags = validityOf(withItem(HcPmbClaimEntity(), "Cleaning"))
        assertTrue(flags.isValid)
        assertEquals(listOf(payer), flags.entries)
        assertTrue(flags.isSubmitted)
        assertFalse(flags.isLocked)
    }

    @Test
    fun anItemWithoutDescriptionOrWithoutAPayingAccountIsLocked() {
        // A description of one space counts as missing, so the flags are invalid and locked.
        val undescribed = validityOf(withItem(HcPmbClaimEntity(), " "))
        assertFalse(undescribed.isValid)
        assertTrue(undescribed.isLocked)

        // A PayloadClaim with a description is still invalid and locked, since no account in the
        // profile is expected to pay it.
        val dependentCare = validityOf(withItem(PayloadClaim(), "Day camp"))
        assertFalse(dependentCare.isValid)
        assertTrue(dependentCare.isLocked)
    }
}
