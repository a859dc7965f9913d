/*
 * Drives the login presenter through one click on a fake screen whose username and password are
 * preset, with the login use case faked to answer with a given result. The login helper wires the
 * fakes, clicks login, checks that the credentials reached the use case, and returns the screen
 * and the session fake. Each test then reads the recorded screen events and the state, and checks
 * whether the session was told of a login.
 */
package com.elrifen.b_adapter.presenter.login

import app.login.ui.LoginViewState
import app.presenter.BaseViewState
import app.presenter.model.DialogMessage
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.MfaType
import errors.ErrorTranslator
import io.reactivex.rxjava3.core.Single
import logincontract.LoginView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.DataError
import result.DataResult
import result.ErrorEntity
import session.SessionUseCase
import org.junit.Rule
import testing.MainThreadTrampoline

@RunWith(RobolectricTestRunner::class)
class LoginPresenterImplTest {

    /**
     * Records each view callback as a string in events, in call order. updateLoading captures
     * progressVisible at the moment it is called, so the list shows the loading flag turning on
     * before the outcome and off after it.
     */
    private class Screen : LoginView {
        val state = LoginViewState().apply { username = "jane"; password = "wrong" }
        val events = mutableListOf<String>()
        override fun getStateHolder(): BaseViewState = state
        override fun getLoginViewState() = state
        override fun updateLoading() { events.add("loading=" + state.progressVisible) }
        override fun showError() { events.add("error") }
        override fun showLoggedIn() { events.add("loggedIn") }
        override fun showAccountVerification() { events.add("verification") }
        override fun showMfa(mfaType: MfaType) { events.add("mfa=$mfaType") }
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    /**
     * The login handler keeps only its first two arguments, so the check after the click confirms
     * that the state's username and password were sent, in that order. The session fake lets a
     * test assert that onLoginSuccess was never reached.
     */
    private fun login(answer: DataResult<ClaimBundle, DataError>): Pair<Screen, Fake<SessionUseCase>> {
        val credentials = mutableListOf<Any?>()
        val session = Fake(SessionUseCase::class.java, mapOf("onLoginSuccess" to { _: Array<out Any?> -> Unit }))
        val presenter = LoginPresenterImpl()
        presenter.loginUseCase = Fake(LoginUseCase::class.java, mapOf(
            "isUserSaved" to { _: Array<out Any?> -> false },
            "setRememberMe" to { _: Array<out Any?> -> Unit },
            "login" to { args: Array<out Any?> -> credentials.addAll(args.take(2)); Single.just(answer) }
        )).instance
        // The login translator maps -2 to its wrong-credentials dialog.
        presenter.errorTranslator = ErrorTranslator { e -> DialogMessage("Login", if (e.statusCode == -2) "Wrong password" else "Other") }
        presenter.sessionUseCase = session.instance
        val screen = Screen()
        // Attaching first gives the presenter the screen whose state holds the credentials and
        // receives the callbacks.
        presenter.attachView(screen)
        presenter.onLoginClicked()
        assertEquals(listOf<Any?>("jane", "wrong"), credentials)
        return screen to session
    }

    @Test
    fun wrongPasswordPutsTheTranslatedTextInTheStateAndShowsTheErrorDialog() {
        val (screen, session) = login(DataResult<ClaimBundle, DataError>(ErrorEntity(-2)))
        assertEquals("Wrong password", screen.state.errorMessage)
        assertEquals(listOf("loading=true", "error", "loading=false"), screen.events)
        assertFalse(screen.state.loggedIn)
        assertTrue(session.calls.isEmpty())
    }

    @Test
    fun anMfaReplyOpensTheMfaStepWithoutEndingTheLogin() {
        // An MFA claim bundle is neither an error nor a finished login: only the MFA callback
        // fires, between the two loading events.
        val (screen, session) = login(DataResult<ClaimBundle, DataError>(ClaimBundle(MfaType.SQA_VERIFICATION)))
        assertEquals(listOf("loading=true", "mfa=SQA_VERIFICATION", "loading=false"), screen.events)
        assertFalse(screen.state.loggedIn)
        assertTrue(session.calls.isEmpty())
    }
}
