/*
 * Submits the preset PIN 2468 through the re-enter PIN presenter, with checkPin faked to return
 * each PinCheckResult, and checks what the screen and the use case see. The submit helper's
 * checkPin handler fails the test if the presenter passes anything other than the view state's
 * PIN. The fake's calls show whether clearPin was reached.
 */
package com.elrifen.b_adapter.presenter.login

import app.login.ui.ReEnterPinViewModel
import app.presenter.BaseViewState
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.d_entity.bean.PinCheckResult
import contract.ReEnterPinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReEnterPinPresenterImplTest {

    private class Screen : ReEnterPinView {
        override val viewState = ReEnterPinViewModel().apply { pin = "2468" }
        val events = mutableListOf<String>()
        override fun getScreenView(): BaseViewState = viewState
        override fun resetErrorView() { events.add("error") }
        override fun onBackPressed2() { events.add("back") }
    }

    private fun submit(answer: PinCheckResult): Pair<Screen, Fake<LoginUseCase>> {
        val useCase = Fake(LoginUseCase::class.java, mapOf(
            "checkPin" to { args: Array<out Any?> -> assertEquals("2468", args[0]); answer },
            "clearPin" to { _: Array<out Any?> -> Unit }
        ))
        val presenter = ReEnterPinPresenterImpl()
        presenter.loginUseCase = useCase.instance
        val screen = Screen()
        presenter.attachView(screen)
        presenter.onSubmit()
        return screen to useCase
    }

    @Test
    fun matchingPinClosesTheScreenAsMatched() {
        val (screen, useCase) = submit(PinCheckResult.PIN_VALID)
        assertTrue(screen.viewState.pinMatched)
        assertEquals(listOf("back"), screen.events)
        assertFalse("clearPin" in useCase.calls)
    }

    @Test
    fun wrongPinShowsTheErrorAndStays() {
        // A mismatch resets the error view; it neither goes back nor clears the saved PIN.
        val (screen, useCase) = submit(PinCheckResult.PIN_NOT_MATCHING)
        assertEquals(listOf("error"), screen.events)
        assertFalse("clearPin" in useCase.calls)
    }

    @Test
    fun tooManyAttemptsClearsTheSavedPinAndLeavesUnmatched() {
        // Only this outcome clears the saved PIN. It still goes back like the valid case, but it
        // leaves pinMatched false.
        val (screen, useCase) = submit(PinCheckResult.PIN_TOO_MANY_ATTEMPTS)
        assertTrue("clearPin" in useCase.calls)
        assertFalse(screen.viewState.pinMatched)
        assertEquals(listOf("back"), screen.events)
    }
}
