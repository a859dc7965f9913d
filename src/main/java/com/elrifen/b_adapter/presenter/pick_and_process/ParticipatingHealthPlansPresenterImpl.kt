/*
 * Loads the health plan carriers for the attached view and stores either the mapped partner
 * summaries or a translated error message in the view's state. attachView starts one Single on the
 * io scheduler. Submit is enabled when the source is subscribed, the success result is written to
 * state, and doFinally turns submit off again once the Single ends. updateState separately copies
 * the autopay and rollover flags into the state, and both paths end with refresh.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import errors.ErrorTranslator
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.functions.Consumer
import app.obtaro.claims.ParticipatingHealthPlansPresenter
import app.obtaro.claims.ParticipatingHealthPlansView
import app.obtaro.claims.PartnerSummaryMapper
import app.presenter.BasePresenter
import app.wage.form.WageFormView
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.RolloverClaimsUseCase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import com.elrifen.d_entity.bean.LabeledText as PartnerEntity
import javax.inject.Inject
import javax.inject.Named

class ParticipatingHealthPlansPresenterImpl : BasePresenter<ParticipatingHealthPlansView>(), ParticipatingHealthPlansPresenter {
    @Inject
    lateinit var autoPayUseCase: WageFormView
    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator
    @Inject
    lateinit var rolloverClaimsUseCase: RolloverClaimsUseCase

    /**
     * Runs from doFinally, so it fires after success, error or disposal of the carrier load; it
     * needs the view to still have a state, since state!! throws otherwise.
     */
    private fun disableSubmitButton(view: ParticipatingHealthPlansView) {
        try {
            view.state!!.setSubmitEnabled(false)
            view.refresh()
        } catch (presenterFailure: IOException) {
            // ignore
        }
    }

    /**
     * Does nothing without a view; with a view but no state it skips the setters yet still calls
     * refresh.
     */
    override fun updateState() {
        view?.let {
            (view as ParticipatingHealthPlansView).state?.let {
                it.setAutoPaySubmitted(autoPayUseCase.isSubmitted)
                it.setAutoPayReadOnly(autoPayUseCase.isReadOnly)
                it.setEligible(rolloverClaimsUseCase.isRolloverEnabled())
                it.setLoaded(true)
            }
            (view as ParticipatingHealthPlansView).refresh()
        }
    }

    override fun attachView(view: ParticipatingHealthPlansView) {
        super.attachView(view)
        // The load starts only if the view already has a state at attach time; the callbacks use
        // this view parameter, not the presenter's view property.
        view.state?.let {
            addDisposable(
                (rolloverClaimsUseCase.fetchHealthPlanCarriers() as Single<Result<List<PartnerEntity>>>)
                    .doOnSubscribe(
                        object : Consumer<Disposable> {
                            // This doOnSubscribe sits before subscribeOn, so it runs when the
                            // subscription reaches the source on the io scheduler.
                            override fun accept(completionEvent: Disposable) {
                                try {
                                    view.state!!.setSubmitEnabled(true)
                                    view.refresh()
                                } catch (attachfailure: ArrayOutOfBoundsException) {
                                    // do nothing
                                }
                            }

                            inner class ArrayOutOfBoundsException : RuntimeException()
                        }
                    )
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(
                        object : Consumer<Result<List<PartnerEntity>>> {
                            @Throws(Exception::class)
                            override fun accept(resultEntity: Result<List<PartnerEntity>>) {
                                try {
                                    // A failed result must carry an ErrorEntity, because any other
                                    // error type makes the cast below throw.
                                    if (resultEntity.isSuccess) {
                                        view.state!!
                                            .setPartnerSummaries(
                                                PartnerSummaryMapper.toPartnerSummaries(
                                                    resultEntity.data
                                                )
                                            )
                                    } else {
                                        view.state!!.setErrorMessage(
                                            errorTranslator.translate(resultEntity.error as ErrorEntity)
                                        )
                                    }
                                } catch (resultFailure: ArrayOutOfBoundsException) {

                                    // do nothing
                                }
                            }

                            inner class ArrayOutOfBoundsException : RuntimeException()
                        }
                    )
                    .doFinally { disableSubmitButton(view) }
                    .subscribe()
            )
        }
    }

    class IOException : RuntimeException()
}
