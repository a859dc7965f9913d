/*
 * Tests the wizard chooser presenter. On attach it copies the use case's claims-AI flag into the
 * view state. It then routes claim type codes to screens: 0 to receipt options, 1 to pick and
 * process, 2 to the summary, and an unknown code such as 7 to the error.
 */
package com.elrifen.b_adapter.presenter.claim_wizard_chooser

import claimwizardchoosercontract.ClaimWizardChooserView
import claimwizardchoosercontract.ClaimWizardChooserViewState
import com.elrifen.b_adapter.presenter.login.Fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import usecase.ClaimWizardChooserUseCase

class ClaimWizardChooserPresenterImplTest {

    /**
     * Records each navigation call by name, so the order in which screens were opened can be
     * compared with the order of the codes sent.
     */
    private class Screen : ClaimWizardChooserView {
        override val state = ClaimWizardChooserViewState()
        override val viewState get() = state
        val events = mutableListOf<String>()
        override fun showReceiptOptions() { events.add("payMe") }
        override fun showPickAndProcess() { events.add("pickAndProcess") }
        override fun showSummary() { events.add("summary") }
        override fun showError() { events.add("error") }
    }

    private fun attach(claimsAi: Boolean): Pair<ClaimWizardChooserPresenterImpl, Screen> {
        val presenter = ClaimWizardChooserPresenterImpl()
        // The fake answers isClaimsAiFlowEnabled with the flag passed to attach and ignores the
        // call's arguments.
        presenter.claimWizardChooserUseCase = Fake(ClaimWizardChooserUseCase::class.java,
            mapOf("isClaimsAiFlowEnabled" to { _: Array<out Any?> -> claimsAi })).instance
        val screen = Screen()
        presenter.attachView(screen)
        return presenter to screen
    }

    @Test
    fun attachTellsTheScreenWhetherClaimsAiIsOn() {
        assertTrue(attach(true).second.state.isClaimsAiFlowEnabled)
        assertEquals(false, attach(false).second.state.isClaimsAiFlowEnabled)
    }

    @Test
    fun eachClaimTypeOpensItsScreenAndAnUnknownOneShowsTheError() {
        val (presenter, screen) = attach(false)
        // Each code is sent once, in order, so the events list maps each code to its screen by
        // position.
        listOf(0, 1, 2, 7).forEach { presenter.onClaimTypeSelected(it) }
        assertEquals(listOf("payMe", "pickAndProcess", "summary", "error"), screen.events)
    }
}
