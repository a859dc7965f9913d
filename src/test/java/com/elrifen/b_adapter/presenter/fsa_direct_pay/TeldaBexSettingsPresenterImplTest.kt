/*
 * Tests the direct pay settings presenter against a use case with fixed answers. Attaching loads
 * the settings, which the screen sees as one loading on-and-off pair through
 * updateDirectPaySwitch. onRightClicked then refreshes with loading on. On success the screen is
 * left through notifyShown. A failed Result shows the payment dialog and puts the translated error
 * into the view state. In both cases loading is switched off after the outcome.
 */
package com.elrifen.b_adapter.presenter.fsa_direct_pay

import errors.ErrorTranslator
import fsadirectpayusecase.TeldaBexUseCase
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ErrorEntity
import result.Result
import teldabex.TeldaBexView
import teldabex.state.TeldaBexState
import org.junit.Rule
import testing.MainThreadTrampoline

@RunWith(RobolectricTestRunner::class)
class TeldaBexSettingsPresenterImplTest {

    private class Screen : TeldaBexView {
        override val viewState = TeldaBexState()
        val events = mutableListOf<String>()
        override fun notifyShown() { events.add("leave") }
        override fun refreshSwitchState() { events.add("refresh") }
        override fun showDisableConfirmation() { events.add("confirmDisable") }
        /**
         * Logs the loading flag at each switch update, so the events show when loading turns on
         * and off relative to the dialog and the exit.
         */
        override fun updateDirectPaySwitch() { events.add("loading=" + viewState.loading) }
        override fun showPaymentDialog() { events.add("dialog") }
    }

    /**
     * Answers every load, with or without the cache flag, with the first Result and every refresh
     * with the second; all flags passed in are ignored.
     */
    private class UseCase(private val load: Result<*>, private val refresh: Result<*>) : TeldaBexUseCase {
        override fun loadTeldaBex(): Single<Result<*>> = Single.just(load)
        override fun loadTeldaBexWithFlag(canBypassCache: Boolean): Single<Result<*>> = Single.just(load)
        override fun getClientConfigurationId(): String = ""
        override fun refreshTeldaBex(flagAuthGetSSOToken: Boolean?): Single<Result<*>> = Single.just(refresh)
    }

    /**
     * The assertions run right after each presenter call, so they depend on this rule letting the
     * presenter's chains finish within that call.
     */
    @get:Rule
    val mainThread = MainThreadTrampoline()

    private fun attached(refresh: Result<*>): Screen {
        val presenter = TeldaBexSettingsPresenterImpl()
        presenter.teldaBexUseCase = UseCase(Result<Any>(Any()), refresh)
        // With the default translation, the screen gets the error entity's own message, which the
        // failure test compares against.
        presenter.errorTranslator = ErrorTranslator { ErrorTranslator.translateDefault(it) }
        val screen = Screen()
        presenter.attachView(screen)
        presenter.onRightClicked()
        return screen
    }

    @Test
    fun failedRefreshShowsTheTranslatedErrorDialogAndStays() {
        val error = ErrorEntity(500).apply {
            title = "Direct pay"
            message = "Direct pay could not be changed."
        }
        val screen = attached(Result<Any>(error))
        assertEquals("Direct pay could not be changed.", screen.viewState.result!!.message)
        // The first pair comes from the load on attach; the second brackets the refresh, with the
        // dialog shown before loading goes off.
        assertEquals(listOf("loading=true", "loading=false", "loading=true", "dialog", "loading=false"), screen.events)
        assertFalse(screen.viewState.loading)
    }

    @Test
    fun refreshedSettingsLeaveTheScreen() {
        val screen = attached(Result<Any>(Any()))
        assertEquals(listOf("loading=true", "loading=false", "loading=true", "leave", "loading=false"), screen.events)
    }

    @Test
    fun turningDirectPayOffAsksForConfirmation() {
        val presenter = TeldaBexSettingsPresenterImpl()
        presenter.teldaBexUseCase = UseCase(Result<Any>(Any()), Result<Any>(Any()))
        val screen = Screen()
        presenter.attachView(screen)
        // Of the two toggle changes, first with confirmed false and then true, the events show one
        // confirmation request after the attach load, and no further loading cycle from either
        // change.
        screen.viewState.confirmed = false
        presenter.onToggleChanged()
        screen.viewState.confirmed = true
        presenter.onToggleChanged()
        assertEquals(listOf("loading=true", "loading=false", "confirmDisable"), screen.events)
    }
}
