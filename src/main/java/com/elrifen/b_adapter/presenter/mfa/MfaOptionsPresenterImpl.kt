/*
 * Lists MfaUseCase authenticators in the attached EditScreen's editor and, on hideDetails,
 * requests a challenge code for the selected option; success closes the editor, failure stores a
 * translated error.
 */
package com.elrifen.b_adapter.presenter.mfa

import app.mfa.state.DetailScreen
import app.mfa.state.EditScreen
import app.mfa.state.MfaOption
import app.presenter.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import errors.ErrorTranslator
import mfa.MfaUseCase
import javax.inject.Inject
import javax.inject.Named

class MfaOptionsPresenterImpl : BasePresenter<EditScreen>(), DetailScreen {

    @Inject
    lateinit var mfaUseCase: MfaUseCase

    @Inject
    @field:Named("LoginErrorTranslator")
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: EditScreen) {
        super.attachView(view)
        // Each authenticator becomes an option keeping its id and name, in list order.
        view.editorState?.items = mfaUseCase.authenticators.map { MfaOption(it.id, it.name) }
    }

    override fun showDetails() {
        view?.showEditor()
    }

    override fun hideDetails() {
        // enabled stays true from subscription until doFinally, which also runs on error;
        // observeOn moves result handling to the Android main thread.
        addDisposable(mfaUseCase.requestMfaChallengeCode(view?.editorState?.selected?.id ?: "")
                .doOnSubscribe { view?.editorState?.enabled = true; view?.showError() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { result ->
                    if (result.isSuccess()) {
                        view?.closeEditor()
                    } else {
                        // The translated message goes into method before saveChanges is called.
                        view?.editorState?.method = errorTranslator.translate(result.error)
                        view?.saveChanges()
                    }
                }
                .doFinally { view?.editorState?.enabled = false; view?.showError() }
                .subscribe())
    }
}
