/*
 * Sends feedback text to a URL read from client configuration. On success it closes the view, and
 * on failure it shows a translated error on the form fields. The repository call's untyped result
 * is cast to Single and then to Result. Loading is shown on subscribe, results are handled on the
 * main scheduler, and loading is cleared when the call ends.
 */
package com.elrifen.b_adapter.presenter.settings

import contract.AppFeedbackPresenter
import contract.AppFeedbackView
import errors.ErrorTranslator
import app.presenter.BasePresenter
import server.Holder3
import server.PairQuery
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import result.Result
import javax.inject.Named

class ProvideAppFeedbackContractImpl : BasePresenter<AppFeedbackView>(), AppFeedbackPresenter {

    @Inject
    lateinit var clientConfigurationRepository: Holder3

    @Inject
    lateinit var settingsRepository: PairQuery

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    override fun onSubmitFeedback(text: String) {
        val configuration = clientConfigurationRepository.get()
        // The URL is looked up by this key each time feedback is submitted.
        val saveAppFeedbackUrl = configuration.getUrl("saveAppFeedbackUrl")
        (settingsRepository.findPair(text, saveAppFeedbackUrl) as Single<*>).map { it as Result<*> }
            .doOnSubscribe {
                getView()?.fields?.setLoading(true)
                getView()?.render()
            }
            .observeOn(schedulers.AppSchedulers.main())
            .doOnSuccess { voidResultEntity ->
                if (voidResultEntity.isSuccess) {
                    // Closing is the only success outcome; doAfterTerminate still clears the
                    // fields' loading state afterwards.
                    getView()?.close()
                } else {
                    getView()?.fields?.setError(errorTranslator.translate(voidResultEntity.error))
                    getView()?.showError()
                }
            }
            .doAfterTerminate {
                getView()?.fields?.setLoading(false)
                getView()?.render()
            }
            .subscribe()
    }
}
