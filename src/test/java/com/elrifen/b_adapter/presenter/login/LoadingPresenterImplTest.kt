/*
 * Tests the loading presenter's load of the login configuration. On success the screen shows
 * success, the logos use case resets the app state once, no reload is pending, and a resume may
 * load again. On failure, here an IOException, the screen shows the error and nothing is reset.
 * The reload is then both pending and delayed, so a resume does not load.
 */
package com.elrifen.b_adapter.presenter.login

import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.c_business.login.LogosUseCase
import contract.LoadingView
import contract.LoadingViewState
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import org.junit.Rule
import testing.MainThreadTrampoline

@RunWith(RobolectricTestRunner::class)
class LoadingPresenterImplTest {

    private class Screen : LoadingView {
        override val viewState = LoadingViewState()
        val events = mutableListOf<String>()
        override fun getPresenterView(): LoadingViewState = viewState
        override fun showSuccess() { events.add("success") }
        override fun showError() { events.add("error") }
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    /**
     * Returns the logos fake along with the screen so the tests can inspect which LogosUseCase
     * methods the presenter called.
     */
    private fun load(answer: Single<*>): Pair<Screen, Fake<LogosUseCase>> {
        val logos = Fake(LogosUseCase::class.java, mapOf("resetAppState" to { _: Array<out Any?> -> Unit }))
        val presenter = LoadingPresenterImpl()
        // fetchLoginConfiguration returns the given Single whatever its arguments, so each test
        // decides success or failure through that Single alone.
        presenter.loginUseCase = Fake(LoginUseCase::class.java, mapOf("fetchLoginConfiguration" to { _: Array<out Any?> -> answer })).instance
        presenter.logosUseCase = logos.instance
        val screen = Screen()
        presenter.attachView(screen)
        presenter.load()
        return screen to logos
    }

    @Test
    fun loadedConfigurationResetsTheAppStateAndMovesOn() {
        val (screen, logos) = load(Single.just(Any()))
        assertEquals(listOf("success"), screen.events)
        // The recorded calls hold resetAppState alone.
        assertEquals(listOf("resetAppState"), logos.calls)
        assertFalse(screen.viewState.isReloadPending)
        assertTrue(screen.viewState.shouldLoadOnResume())
    }

    @Test
    fun failedLoadShowsTheErrorAndWaitsForTheConnection() {
        val (screen, logos) = load(Single.error<Any>(IOException("offline")))
        assertEquals(listOf("error"), screen.events)
        // No reset happens when the configuration fails to load.
        assertTrue(logos.calls.isEmpty())
        assertTrue(screen.viewState.isReloadPending)
        assertTrue(screen.viewState.isReloadDelayed)
        // A resume does not start another load while the reload waits for the connection.
        assertFalse(screen.viewState.shouldLoadOnResume())
    }
}
