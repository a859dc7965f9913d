/*
 * Builds the real MFA use case and repository over volatile storages holding an MFA token, one
 * challenge and one selected SMS authenticator. Only the request factory that talks to the server
 * is faked. The fake records the arguments of createRequestWithFlag and answers with a refusal
 * passed through the token mapper, so the path through presenter, use case, repository and mapper
 * runs end to end. The test then checks what was sent, the order of the screen callbacks, and that
 * the session fake got no calls.
 */
package com.elrifen.b_adapter.presenter.mfa

import app.holder.RequestFactory
import app.mapping.Auth0TokenMapper
import app.mfa.state.EnterCodeState
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.mfa.MfaRepositoryImpl
import com.elrifen.c_business.mfa.MfaUseCaseImpl
import com.elrifen.d_entity.bean.AuthenticatorEntity
import com.elrifen.d_entity.bean.ChallengeEntity
import com.elrifen.ezreceipts.a_framework.rx.AndroidRxThreadingProvider
import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaChallengeVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaTokenVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.MfaVolatileStorageImpl
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ExtendedMessage
import contract.EnterCodeView
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionUseCase
import org.junit.Rule
import testing.MainThreadTrampoline

/**
 * Entering the one-time code: the typed code goes to the server with the MFA token and the
 * challenge's oob code; a refused binding code (4036, as Auth0GetTokenResponseMapper maps it)
 * asks the screen to refresh and does not sign in.
 */
@RunWith(RobolectricTestRunner::class)
class MfaEnterCodePresenterImplTest {

    /**
     * Holds the enter-code state that the presenter reads the code from, and logs refresh, dialog
     * and loggedIn in call order.
     */
    private class Screen : EnterCodeView {
        val state = EnterCodeState()
        val events = mutableListOf<String>()
        override val viewState: BaseViewState? = null
        override fun getStateHolder(): BaseViewState? = null
        override fun getEnterCodeState() = state
        override fun refresh() { events.add("refresh") }
        override fun showDialog() { events.add("dialog") }
        override fun showLoggedIn() { events.add("loggedIn") }
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    @Test
    fun refusedBindingCodeRefreshesTheScreenAndDoesNotSignIn() {
        val sent = mutableListOf<Any?>()
        // The server's refusal as the remote storage's mappers hand it on.
        val refused = ResponseResult(ExtendedMessage("Invalid code", "Try again", 4036, null, null))
        // Every argument the repository passes is kept in order, so the expected list fixes both
        // the values and their positions: the typed code, false, the stored token and the
        // challenge's second field.
        val server = Fake(RequestFactory::class.java, mapOf("createRequestWithFlag" to { a: Array<out Any?> ->
            sent.addAll(a)
            Single.just(refused).map(Auth0TokenMapper())
        }))
        val repository = MfaRepositoryImpl().apply {
            mfaRemoteStorage = server.instance
            mfaTokenVolatileStorage = MfaTokenVolatileStorageImpl().apply { setMfaToken("mfa-token") }
            mfaChallengeVolatileStorage = MfaChallengeVolatileStorageImpl().apply {
                // The second field, oob-7, is the value the request is expected to carry.
                setRecord(ChallengeEntity("oob", "oob-7", "prompt"))
            }
            mfaVolatileStorage = MfaVolatileStorageImpl().apply {
                setAuthenticators(listOf(AuthenticatorEntity("sms|1", "oob", true, "sms", "SMS", selected = true)))
            }
        }
        val session = Fake(SessionUseCase::class.java, mapOf("onLoginSuccess" to { _: Array<out Any?> -> Unit }))
        val presenter = MfaEnterCodePresenterImpl()
        presenter.mfaUseCase = MfaUseCaseImpl().apply {
            mfaRepository = repository
            threadingProvider = AndroidRxThreadingProvider()
        }
        presenter.sessionUseCase = session.instance
        val screen = Screen()
        presenter.attachView(screen)
        // The code is set after attach and before onLogin, so the presenter reads it from the
        // state at login time.
        screen.state.code = "123456"

        presenter.onLogin()

        assertEquals(listOf<Any?>("123456", false, "mfa-token", "oob-7"), sent)
        assertEquals(listOf("refresh", "dialog"), screen.events)
        assertEquals(emptyList<String>(), session.calls)
    }
}
