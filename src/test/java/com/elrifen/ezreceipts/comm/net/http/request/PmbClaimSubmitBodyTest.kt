/*
 * Checks the XML that a pay-me-back health care claim becomes for submission. The test builds a
 * claim in memory with a start date, a provider and one line item, then compares the whole output
 * of toSubmitXML with the expected document, so any change to element order, escaping or empty
 * fields breaks the test.
 */
package com.elrifen.ezreceipts.comm.net.http.request

import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.bean.ClaimItem
import com.elrifen.ezreceipts.bean.ClaimType
import com.elrifen.ezreceipts.bean.PmbClaim
import com.elrifen.ezreceipts.bean.json.userall.ExpenseTypeDefinition
import com.elrifen.ezreceipts.bean.xml.userall.Dependent
import com.elrifen.ezreceipts.bean.xml.userall.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "ohcPmbClaim" form field that SubmitPmbClaimRequest sends for a pay-me-back claim is the
 * claim's submit XML. (The request itself can't be built here: WageHttpRequest injects through
 * AppInjector, which needs the Application instance.)
 */
@RunWith(RobolectricTestRunner::class)
class PmbClaimSubmitBodyTest {

    @Test
    fun healthCareClaimIsSentWithItsDatesProviderAndLineItems() {
        val claim = PmbClaim(ClaimType.HEALTH_CARE_CLAIM)
        // The month argument is one below the printed month: WWDate(2024, 2, 5) is expected to
        // come out as 03/05/2024 in serviceStartDate.
        claim.startDate = WWDate(2024, 2, 5)
        // The ampersand tests escaping: it must come out as &amp; in providerName.
        claim.provider = Provider().apply { name = "Smith & Sons" }
        claim.items.addItem(ClaimItem().apply {
            // Of these arguments, only 12 and Dental appear in the XML, as expenseTypeID and
            // expenseTypeName.
            expenseTypeDefinition = ExpenseTypeDefinition("", "", "Dental", 12L, true)
            dependent = Dependent(7L).apply { firstName = "Ann"; middleName = "B"; lastName = "Lee"; relationshipCode = "SP" }
            amount = 12.5
            pfaSetting = "NONE"
        })

        // Fields left unset still appear, either as empty elements (serviceEndDate, dependentSsn,
        // dependentDob) or as defaults (pfa id -1, didPPTSaySSNWasNotIssued NO), and
        // HEALTH_CARE_CLAIM gives benefitTypeID 5.
        assertEquals(
            "<pmbClaim><benefitTypeID>5</benefitTypeID><serviceStartDate>03/05/2024</serviceStartDate>" +
                "<serviceEndDate></serviceEndDate><providerName>Smith &amp; Sons</providerName>" +
                "<lineItems><lineItem><expenseTypeID>12</expenseTypeID><expenseTypeName>Dental</expenseTypeName>" +
                "<dependentID>7</dependentID><dependentFirstName>Ann</dependentFirstName>" +
                "<dependentMiddleName>B</dependentMiddleName><dependentLastName>Lee</dependentLastName>" +
                "<dependentTypeCode>SP</dependentTypeCode><claimAmount>12.5</claimAmount>" +
                "<pfa><setting>NONE</setting><id>-1</id></pfa>" +
                "<dependentSsn></dependentSsn><dependentDob></dependentDob>" +
                "<didPPTSaySSNWasNotIssued>NO</didPPTSaySSNWasNotIssued>" +
                "<isIntegratedHraCertifiedClaim></isIntegratedHraCertifiedClaim></lineItem></lineItems></pmbClaim>",
            claim.toSubmitXML()
        )
    }
}
