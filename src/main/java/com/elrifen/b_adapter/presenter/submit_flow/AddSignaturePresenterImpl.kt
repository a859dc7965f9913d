/*
 * Presenter for the signature screen: it loads stored signature details into the view state on
 * binding and decides what becomes of them on cancel, back and confirm. On confirm a signed state
 * is encrypted through the injected use case, with saving set on subscribe and reset by doFinally
 * whether it succeeds or fails. Success clears the stored key and ends the screen; failure puts
 * the translated error in state and shows the preview. Each callback reads view again, and when it
 * is null the safe calls do nothing.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import io.reactivex.rxjava3.functions.Consumer
import schedulers.AppSchedulers
import errors.ErrorTranslator
import result.ErrorEntity
import app.presenter.model.AddSignaturePresenter
import app.presenter.model.AddSignatureView
import app.presenter.BasePresenter
import app.presenter.BaseView
import server.PreferenceHolder
import state.CipherContext
import javax.inject.Inject
import javax.inject.Named

class AddSignaturePresenterImpl : BasePresenter<BaseView>(),
    AddSignaturePresenter {

    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var signatureDetailsUseCase: CipherContext

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: BaseView) {
        bindView(view as AddSignatureView)
    }

    override fun takeView(view: Any) {
        bindView(view as AddSignatureView)
    }

    fun bindView(view: AddSignatureView) {
        super.attachView(view)
        // Restores any details that onBack kept in the use case into the fresh state.
        view.state?.signatureDetails = signatureDetailsUseCase.key
    }

    private fun clearSignatureState() {
        (view as AddSignatureView?)?.state?.saving = false
        (view as AddSignatureView?)?.state?.signature = null
        (view as AddSignatureView?)?.updateSaveState()
    }

    override fun onClear() {
        (view as AddSignatureView?)?.onSignatureCleared()
    }

    override fun onCancel() {
        // Cancel drops stored details, so the next bindView starts with none.
        signatureDetailsUseCase.key = null
        (view as AddSignatureView?)?.onSaveComplete()
    }

    override fun onBack() {
        // Back keeps the current details in the use case so bindView can put them back later.
        signatureDetailsUseCase.key = (view as AddSignatureView?)?.state?.signatureDetails
        (view as AddSignatureView?)?.onNavigateBack()
    }

    override fun onSignatureConfirmed() {
        val state = (view as AddSignatureView?)?.state
        // A null or unsigned state skips encryption and falls through to showError.
        if (state != null && state.isSigned) {
            // The subscription is handed to addDisposable, and results are observed on the main
            // scheduler before the view is touched.
            addDisposable(
                signatureDetailsUseCase.encrypt((view as AddSignatureView?)?.state?.signatureBytes)
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe {
                        (view as AddSignatureView?)?.state?.saving = true
                        (view as AddSignatureView?)?.updateSaveState()
                    }
                    .doFinally { clearSignatureState() }
                    .subscribe(
                        SignatureSavedConsumer(),
                        object : Consumer<Throwable> {
                            // The error is wrapped in ErrorEntity and translated; doFinally still
                            // runs afterwards, resetting saving and setting signature to null.
                            override fun accept(throwable: Throwable) {
                                (view as AddSignatureView?)?.state?.error = errorTranslator.translate(ErrorEntity(throwable))
                                (view as AddSignatureView?)?.showPreview()
                            }
                        }
                    )
            )
            // Returning here keeps the showError call below for the unsigned case only.
            return
        }
        (view as AddSignatureView?)?.showError()
    }

    /**
     * Inner class so it can reach the presenter's view and use case.
     */
    private inner class SignatureSavedConsumer : Consumer<String> {

        override fun accept(signatureDetails: String) {
            onSignatureSaved(signatureDetails)
        }

        private fun onSignatureSaved(signatureDetails: String) {
            // Clearing the key after a save means a later bindView shows no details.
            signatureDetailsUseCase.key = null
            (view as AddSignatureView?)?.onSaveComplete()
        }
    }

    /** The screen stored the drawn path in its state before reporting the swipe. */
    override fun onSignatureTouched() {
        // A swipe is handled exactly like a confirm, including the isSigned check.
        onSignatureConfirmed()
    }
}
