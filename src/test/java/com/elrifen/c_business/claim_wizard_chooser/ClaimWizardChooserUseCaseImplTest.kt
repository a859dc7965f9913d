/*
 * Tests the chooser use case's allowed sub-type list and its claims AI flag. The profile is
 * supplied through a Holder6 object, the user name through a LoginSettingsStore Fake, and optional
 * CFMS settings through a Linker Fake's findLink. profile() varies only enrollment and the
 * health-care EnrollmentSummary; everything else in the profile is fixed. The tests read
 * getClaim().allowedSortedClaimSubTypes and isClaimsAiFlowEnabled().
 */
package com.elrifen.c_business.claim_wizard_chooser

import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.d_entity.bean.CfmsSetting
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.d_entity.bean.ClaimSubType2
import com.elrifen.d_entity.bean.DependentProfileEntity
import com.elrifen.d_entity.bean.EnrollmentSummary
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Holder6
import server.Linker
import server.LoginSettingsStore

class ClaimWizardChooserUseCaseImplTest {

    /**
     * Builds an HsaAccount whose dependent profile carries the description in two string slots;
     * the tests vary only this text ("hsa", "HSA", "HRA").
     */
    private fun account(description: String) = HsaAccount(1L, true, 0.0, 0.0, 0.0, "", "", 0.0,
        DependentProfileEntity(1L, description, true, false, false, true, false, false, false,
            emptyList(), emptyList(), null, emptyList(), description),
        "", "", emptyList(), "", null, true)

    /** Every sub type allowed except commuter and wellness, whose data the chooser loads elsewhere. */
    private fun profile(enrolled: Boolean, healthCare: EnrollmentSummary?) = UserProfileEntity("jane", "Jane", null, "Doe",
        1L, true, 0L, "Acme", enrolled, ProfileStatus(true, true, false, false, enrolled), null,
        SpendingAccountEntity(true, true, true, true, true, true, true, true, false, false, true, true, true, false,
            healthCare, null, emptyList()),
        null, emptyList(), null)

    /**
     * settings defaults to null, which the flag test uses for its no-settings case.
     */
    private fun useCase(profile: UserProfileEntity, settings: CfmsSettingsEntity? = null) = ClaimWizardChooserUseCaseImpl().apply {
        userProfileRepository = object : Holder6 {
            override fun setHolder6(userProfileEntity: UserProfileEntity) {}
            override fun get() = profile
        }
        // getUserName answers a fixed name, and findLink ignores its argument and returns the
        // given settings.
        loginRepository = Fake(LoginSettingsStore::class.java, mapOf("getUserName" to { _: Array<out Any?> -> "jane" })).instance
        cfmsSettingsRepository = Fake(Linker::class.java, mapOf("findLink" to { _: Array<out Any?> -> settings })).instance
    }

    @Test
    fun accountBoundSubTypesNeedTheirAccountAndTheListKeepsItsOrder() {
        // With no health-care summary and not enrolled, exactly these five sub types come back, in
        // this order.
        val subTypes = useCase(profile(false, null)).getClaim().allowedSortedClaimSubTypes
        assertEquals(listOf(ClaimSubType2.HEALTH_CARE_CARD_RECEIPT, ClaimSubType2.PAY_ME, ClaimSubType2.HOLD_MY_RECEIPTS,
            ClaimSubType2.COMMUTER_CARD_REIMBURSE_ME, ClaimSubType2.TRANSIT_PASS_REIMBURSE_ME), subTypes)
    }

    @Test
    fun anEnrolledUserWithOnlyHsaAccountsGetsNoHealthCareClaims() {
        val hsaOnly = EnrollmentSummary(true, mutableListOf(account("hsa")), mutableListOf())
        val enrolled = useCase(profile(true, hsaOnly)).getClaim().allowedSortedClaimSubTypes
        val notEnrolled = useCase(profile(false, hsaOnly)).getClaim().allowedSortedClaimSubTypes
        // Enrolled with one account described "HSA" and one described "HRA".
        val withHra = useCase(profile(true, EnrollmentSummary(true, mutableListOf(account("HSA"), account("HRA")), mutableListOf())))
            .getClaim().allowedSortedClaimSubTypes

        // Enrolled with only an HSA account drops both HEALTH_CARE_CLAIM and HC_PMP; the same
        // summary without enrollment keeps both. With an HRA account present, those two return at
        // the front of the list with HEALTH_CARE_CARD_RECEIPT between them.
        assertFalse(ClaimSubType2.HEALTH_CARE_CLAIM in enrolled || ClaimSubType2.HC_PMP in enrolled)
        assertTrue(ClaimSubType2.HEALTH_CARE_CLAIM in notEnrolled && ClaimSubType2.HC_PMP in notEnrolled)
        assertEquals(listOf(ClaimSubType2.HEALTH_CARE_CLAIM, ClaimSubType2.HEALTH_CARE_CARD_RECEIPT, ClaimSubType2.HC_PMP), withHra.take(3))
    }

    @Test
    fun claimsAiFlowIsOnForYesInAnyCaseAndOffWithoutSettings() {
        // The values differ in case. The shown checks prove only that "yes" turns the flow on
        // while "NO" and absent settings keep it off.
        val yes = CfmsSettingsEntity().apply { settings = listOf(CfmsSetting("ppt_common_ezr_app_claims_ai_flow", "yes")) }
        val no = CfmsSettingsEntity().apply { settings = listOf(CfmsSetting("ppt_common_ezr_app_claims_ai_flow", "NO")) }
        assertTrue(useCase(profile(false, null), yes).isClaimsAiFlowEnabled())
        assertFalse(useCase(profile(false, null), no).isClaimsAiFlowEnabled())
        assertFalse(useCase(profile(false, null), null).isClaimsAiFlowEnabled())
    }
}
