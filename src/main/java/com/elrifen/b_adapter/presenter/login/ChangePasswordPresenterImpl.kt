package com.elrifen.b_adapter.presenter.login

import app.login.ui.ChangePasswordPresenter
import app.login.ui.ChangePasswordView
import app.presenter.BasePresenter
import com.elrifen.c_business.login.ChangePasswordUseCase
import com.elrifen.d_entity.bean.NewPasswordEntity
import errors.ErrorTranslator
import result.Result
import schedulers.AppSchedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * Sends the form the screen filled to the change-password use case; success asks for the success
 * dialog, a failure puts the translated error text into the state.
 */
class ChangePasswordPresenterImpl @Inject constructor() : BasePresenter<ChangePasswordView>(), ChangePasswordPresenter {

    @Inject
    lateinit var changePasswordUseCase: ChangePasswordUseCase

    @Inject
    @field:Named("ChangePasswordErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: ChangePasswordView) {
        super.attachView(view)
        // The username is shown above the form and sent with it.
        view.getStateHolder()?.passwordForm?.username = changePasswordUseCase.username
    }

    override fun detachView() {
        clearDisposables()
        view = null
    }

    override fun changePassword() {
        val state = view?.getStateHolder() ?: return
        val form = state.passwordForm ?: return
        addDisposable(
            changePasswordUseCase.changePassword(
                NewPasswordEntity(form.username.orEmpty(), form.currentPassword, form.newPassword, form.matchPassword)
            )
                .observeOn(AppSchedulers.main())
                .doOnSubscribe {
                    state.isLoading = true
                    state.errorMessage = null
                    view?.onConnectionRestored()
                }
                .doOnSuccess {
                    // The use case hands on the repository's Result.
                    val result = it as Result<*>
                    if (result.isSuccess) {
                        state.isShowSuccessDialog = true
                    } else {
                        state.errorMessage = errorTranslator.translate(result.error)?.message
                    }
                }
                .doFinally {
                    state.isLoading = false
                    view?.onConnectionRestored()
                }
                .subscribe()
        )
    }
}
