/*
 * Tests the PIN setup presenter: a PIN placed in the view state is submitted, and each test fixes
 * the use case's validation answer. The outcome is read from what reached savePin, from the
 * setupComplete flag and from the view callbacks recorded in order. A VALID_PIN answer leads to
 * savePin and the created callback; the three failure answers tested lead to the tooShort or
 * invalid callbacks with nothing saved.
 */
package com.elrifen.b_adapter.presenter.login

import app.login.ui.PinSetupViewContract
import app.login.ui.SetupPinViewModel
import app.presenter.BaseViewState
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.d_entity.bean.PinCreationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SetupPinPresenterImplTest {

    private class Screen : PinSetupViewContract {
        override val viewState = SetupPinViewModel()
        val events = mutableListOf<String>()
        override fun getBaseViewState(): BaseViewState = viewState
        override fun showPinMismatchError() { events.add("mismatch") }
        override fun showPinTooShortError() { events.add("tooShort") }
        override fun showPinInvalidError() { events.add("invalid") }
        override fun onCancel() { events.add("cancel") }
        override fun onPinCreated() { events.add("created") }
    }

    /**
     * Returns the screen, the use case fake and the list of saved PINs, so a test can check the
     * callbacks, which use case methods ran and what reached savePin.
     */
    private fun submit(pin: String, answer: PinCreationResult): Triple<Screen, Fake<LoginUseCase>, MutableList<Any?>> {
        val saved = mutableListOf<Any?>()
        // The validation handler ignores its arguments, so the PIN string does not decide the
        // outcome; "123" and "123456" differ only in the answer each test passes.
        val useCase = Fake(LoginUseCase::class.java, mapOf(
            "validateNewPin" to { _: Array<out Any?> -> answer },
            "savePin" to { args: Array<out Any?> -> saved.add(args[0]); Unit }
        ))
        val presenter = SetupPinPresenterImpl()
        presenter.loginUseCase = useCase.instance
        val screen = Screen()
        presenter.attach(screen)
        // The PIN is written into the view state before submitting, because onPinSubmitted takes
        // no argument and the saved value "123856" can only come from there.
        screen.viewState.newPin = pin
        presenter.onPinSubmitted()
        return Triple(screen, useCase, saved)
    }

    @Test
    fun validPinIsSavedAndTheScreenMovesOn() {
        val (screen, _, saved) = submit("123856", PinCreationResult.VALID_PIN)
        assertEquals(listOf<Any?>("123856"), saved)
        assertTrue(screen.viewState.setupComplete)
        assertEquals(listOf("created"), screen.events)
    }

    @Test
    fun pinOfTheWrongLengthShowsTooShortAndIsNotSaved() {
        val (screen, useCase, saved) = submit("123", PinCreationResult.INVALID_NUMBER_OF_DIGITS)
        assertTrue(saved.isEmpty())
        // The fake's own call record is checked as well, so a savePin call that stored nothing
        // would still fail the test.
        assertFalse("savePin" in useCase.calls)
        assertFalse(screen.viewState.setupComplete)
        assertEquals(listOf("tooShort"), screen.events)
    }

    @Test
    fun easyPinsShowTheInvalidError() {
        assertEquals(listOf("invalid"), submit("123456", PinCreationResult.TOO_MANY_SEQUENTIAL_NUMBERS).first.events)
        assertEquals(listOf("invalid"), submit("112233", PinCreationResult.INVALID_NUMBER_OF_DISTINCT_NUMBERS).first.events)
    }
}
