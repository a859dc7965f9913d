/*
 * Drives the session timeout presenter through one idle period with a controllable clock and a
 * fake timer. The clock fake returns the mutable now for both time methods. The timer fake keeps
 * the expiry callback that the use case registers and records each delay it schedules, and the
 * test fires that callback by hand instead of waiting. Login starts the idle timer and sixteen
 * minutes pass. The expiry shows the warning, and resetting the timer hides it and schedules a
 * full idle period again.
 */
package com.elrifen.b_adapter.presenter.session_timeout

import app.storage.ClientConfigStorage
import app.storage.LoginMomentStorage
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.login.ClientConfigurationRepositoryImpl
import com.elrifen.b_adapter.repository.login_moment.LoginMomentRepositoryImpl
import com.elrifen.b_adapter.repository.login_status.LoginStatusRepositoryImpl
import com.elrifen.b_adapter.repository.session.LastUserInteractionRepositoryImpl
import com.elrifen.b_adapter.repository.time.TimeRepositoryImpl
import com.elrifen.c_business.session_timeout.SessionTimeoutProvider
import com.elrifen.c_business.session_timeout.SessionUseCaseImpl
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.ezreceipts.a_framework.storage.volatil.LastUserInteractionTimeVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginStatusVolatileStorageImpl
import com.elrifen.ezreceipts.comm.Session
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.TimeSource
import timeoutcontract.SessionTimeoutState
import timeoutcontract.SessionTimeoutView

/**
 * Session inactivity: idle past the client's timeout (but inside the grace minutes) shows the
 * warning, a touch inside the warning does not dismiss it, and "continue" resets the idle time.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTimeoutPresenterImplTest {

    private class Screen : SessionTimeoutView {
        override val state = SessionTimeoutState()
        val events = mutableListOf<String>()
        /**
         * Logs visible each time the presenter reports a state change, so the events show the
         * warning appearing and then going away.
         */
        override fun onSessionStateChanged() { events.add("visible=" + state.visible) }
    }

    @Test
    fun idleTimeShowsTheWarningAndContinuingHidesIt() {
        var now = 1_000_000L
        val clock = Fake(TimeSource::class.java, mapOf(
            "elapsedRealtime" to { _: Array<out Any?> -> now },
            "currentTimeMillis" to { _: Array<out Any?> -> now }))
        // Set when the use case calls setCallback. It must be non-null when the test fires it, so
        // the callback has to be registered during construction or login.
        var tick: SessionTimeoutProvider.Callback? = null
        val delays = mutableListOf<Any?>()
        val timer = Fake(SessionTimeoutProvider::class.java, mapOf(
            "setCallback" to { a: Array<out Any?> -> tick = a[0] as SessionTimeoutProvider.Callback; Unit },
            "scheduleSessionTimeout" to { a: Array<out Any?> -> delays.add(a[0]); Unit }))
        ServiceLocator.register(Session::class.java, Session())
        val useCase = SessionUseCaseImpl(timer.instance).apply {
            loginStatusRepo = LoginStatusRepositoryImpl().apply { loginStatusStorage = LoginStatusVolatileStorageImpl() }
            loginMomentRepo = LoginMomentRepositoryImpl().apply { loginMomentStorage = LoginMomentStorage() }
            sessionTimeoutRepo = LastUserInteractionRepositoryImpl().apply {
                sessionTimeoutStorage = LastUserInteractionTimeVolatileStorageImpl()
            }
            timeRepo = TimeRepositoryImpl().apply { timeStorage = clock.instance }
            clientConfigurationRepository = ClientConfigurationRepositoryImpl().apply {
                clientConfigurationVolatileStorage = ClientConfigStorage().apply {
                    // 15 idle minutes, 2 grace minutes to continue, a session of 60 minutes
                    store(ClientConfiguration2(clientSessionTimeOut = 15, selectToContinueTimeOut = 2, absoluteSessionTimeOut = 60))
                }
            }
        }
        // Login schedules the first check after the idle limit: 15 × 60_000 = 900_000 ms.
        useCase.onLoginSuccess()
        val presenter = SessionTimeoutPresenterImpl().apply { sessionUseCase = useCase }
        val screen = Screen()
        presenter.attachView(screen)
        assertEquals(false, screen.state.inactive)

        // Sixteen minutes is past the 15-minute limit but inside 15 + 2 = 17. The expiry therefore
        // shows the warning and schedules the 17 − 16 = 1 minute that is left, 60_000 ms.
        now += 16 * 60_000L
        // The interaction comes at the sixteen-minute mark, yet the expiry still finds one grace
        // minute left, so this touch does not restart the idle time.
        useCase.onUserInteraction()
        tick!!.onExpired()
        presenter.resetSessionTimer()

        assertEquals(listOf("visible=true", "visible=false"), screen.events)
        // first the idle limit, then one grace minute is left, then the idle limit again
        assertEquals(listOf<Any?>(900_000L, 60_000L, 900_000L), delays)
        assertEquals(false, screen.state.inactive)
    }
}
