/*
 * Every test runs the whole verification through verify(). It wires Fake TwoFaUseCase and
 * SessionUseCase instances, plus a translator that turns an error into a DialogMessage titled
 * "PIN" with the error's message as its text. It then attaches the screen, calls onVerifyPin,
 * checks the checks shared by both outcomes, and returns the screen and the session Fake. The
 * tests then assert only what differs by outcome.
 */
package com.elrifen.b_adapter.presenter.two_fa

import app.presenter.model.DialogMessage
import com.elrifen.b_adapter.presenter.login.Fake
import errors.ErrorTranslator
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ErrorEntity
import result.Result
import session.SessionUseCase
import twofa.TwoFaUseCase
import org.junit.Rule
import testing.MainThreadTrampoline

/**
 * The account-verification PIN: a verified PIN starts the session and moves on, a refused one
 * shows the translated error under the field.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFaEnterPinPresenterImplTest {

    private class Screen : TwoFaEnterPinView {
        /**
         * The PIN is preset so verify() can check that the presenter passes the view state's PIN
         * to verifyPin.
         */
        val state = TwoFaEnterPinViewState().apply { pin = "123456" }
        val events = mutableListOf<String>()
        override fun getStateHolder() = state
        override fun updateLoading() {}
        /**
         * Logs only when errorMessage is set, so "error:..." proves the translated message was
         * stored in state before showError ran.
         */
        override fun showError() { state.errorMessage?.let { events.add("error:$it") } }
        override fun navigateNext() { events.add("next") }
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    private fun verify(answer: Result<*>): Pair<Screen, Fake<SessionUseCase>> {
        val pins = mutableListOf<Any?>()
        // onLoginSuccess answers null; session.calls later lists the method names that were
        // invoked on it.
        val session = Fake(SessionUseCase::class.java, mapOf("onLoginSuccess" to { _: Array<out Any?> -> null }))
        val presenter = TwoFaEnterPinPresenterImpl()
        presenter.twoFaUseCase = Fake(TwoFaUseCase::class.java, mapOf("verifyPin" to { args: Array<out Any?> ->
            pins.add(args[0])
            Single.just(answer)
        })).instance
        presenter.sessionUseCase = session.instance
        // The error's message becomes the dialog text, so "Wrong PIN" flows through to
        // errorMessage.
        presenter.errorTranslator = ErrorTranslator { DialogMessage("PIN", it.message) }
        val screen = Screen()
        presenter.attachView(screen)
        presenter.onVerifyPin()
        assertEquals(listOf<Any?>("123456"), pins)
        // Loading must be off after both a verified and a refused PIN.
        assertFalse(screen.state.isLoading)
        return screen to session
    }

    @Test
    fun verifiedPinStartsTheSessionAndMovesOn() {
        val (screen, session) = verify(Result("verified"))
        assertEquals(listOf("onLoginSuccess"), session.calls)
        assertEquals(listOf("next"), screen.events)
    }

    @Test
    fun refusedPinShowsTheErrorAndStaysSignedOut() {
        val (screen, session) = verify(Result<Any>(ErrorEntity().apply { message = "Wrong PIN" }))
        assertEquals(emptyList<String>(), session.calls)
        assertEquals(listOf("error:Wrong PIN"), screen.events)
    }
}
