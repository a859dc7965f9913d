/*
 * Tests the change password presenter with a use case that records the entity it is sent and
 * answers with a fixed Result. Attaching puts the use case's username into the form.
 * changePassword sends the username, current, new and matching passwords as one NewPasswordEntity.
 * An error Result sets the translated message and no success dialog. A success Result asks for the
 * success dialog, leaves the error message null and turns loading off.
 */
package com.elrifen.b_adapter.presenter.login

import app.login.ui.ChangePasswordState
import app.login.ui.ChangePasswordView
import com.elrifen.c_business.login.ChangePasswordUseCase
import com.elrifen.d_entity.bean.NewPasswordEntity
import errors.ErrorTranslator
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ErrorEntity
import result.Result
import org.junit.Rule
import testing.MainThreadTrampoline

@RunWith(RobolectricTestRunner::class)
class ChangePasswordPresenterImplTest {

    private class Screen : ChangePasswordView {
        val state = ChangePasswordState()
        val loadingSeen = mutableListOf<Boolean>()
        override fun getStateHolder(): ChangePasswordState = state
        /**
         * Logs isLoading at each call. The presenter's calls to this method are the only moments
         * at which the test samples the loading flag.
         */
        override fun onConnectionRestored() {
            loadingSeen.add(state.isLoading)
        }
    }

    /**
     * Keeps the last entity passed to changePassword and answers every change with the same
     * Result.
     */
    private class UseCase(private val answer: Result<*>) : ChangePasswordUseCase {
        var sent: NewPasswordEntity? = null
        override fun changePassword(newPasswordEntity: NewPasswordEntity): Single<*> {
            sent = newPasswordEntity
            return Single.just(answer)
        }
        override val username: String = "jane"
        override val passwordRules: Single<*>? = null
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    private fun presenter(answer: Result<*>): Pair<ChangePasswordPresenterImpl, UseCase> {
        val useCase = UseCase(answer)
        val presenter = ChangePasswordPresenterImpl()
        presenter.changePasswordUseCase = useCase
        // With the default translation, the state's error message is the error entity's own
        // message.
        presenter.errorTranslator = ErrorTranslator { ErrorTranslator.translateDefault(it) }
        return presenter to useCase
    }

    /**
     * Each test calls this after attachView, which the third test shows puts the username into
     * this same form.
     */
    private fun fill(screen: Screen) {
        screen.state.passwordForm!!.apply {
            currentPassword = "old-one"
            newPassword = "New-one-1"
            // The new and matching passwords are equal, so the request reaches the use case
            // instead of stopping at a mismatch.
            matchPassword = "New-one-1"
        }
    }

    @Test
    fun wrongCurrentPasswordShowsTheTranslatedErrorAndNoSuccessDialog() {
        val error = ErrorEntity(400).apply {
            title = "Change password"
            message = "The current password is not correct."
        }
        val (presenter, useCase) = presenter(Result<Any>(error))
        val screen = Screen()
        presenter.attachView(screen)
        fill(screen)

        presenter.changePassword()

        assertEquals("The current password is not correct.", screen.state.errorMessage)
        assertFalse(screen.state.isShowSuccessDialog)
        // The fields go in the order username, current, new and matching password; the username
        // comes from the use case, not from fill.
        assertEquals(NewPasswordEntity("jane", "old-one", "New-one-1", "New-one-1"), useCase.sent)
        // Loading is shown while the request runs and hidden at the end.
        assertEquals(listOf(true, false), screen.loadingSeen)
    }

    @Test
    fun acceptedChangeAsksForTheSuccessDialog() {
        val (presenter, _) = presenter(Result<Any>(Any()))
        val screen = Screen()
        presenter.attachView(screen)
        fill(screen)

        presenter.changePassword()

        assertTrue(screen.state.isShowSuccessDialog)
        assertNull(screen.state.errorMessage)
        assertFalse(screen.state.isLoading)
    }

    @Test
    fun attachPutsTheUsernameIntoTheForm() {
        val (presenter, _) = presenter(Result<Any>(Any()))
        val screen = Screen()
        presenter.attachView(screen)
        assertEquals("jane", screen.state.passwordForm!!.username)
    }
}
