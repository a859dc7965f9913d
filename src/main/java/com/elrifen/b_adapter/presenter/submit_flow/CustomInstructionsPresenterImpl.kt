/*
 * Presenter for the custom instructions screen: binding copies the plan name and code from the
 * injected benefit record into the view state, and start and next events are passed straight back
 * to the view.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.model.CustomInstructionsPresenter
import app.presenter.model.CustomInstructionsView
import app.presenter.BasePresenter
import app.presenter.BaseView
import state.BenefitRecord
import javax.inject.Inject

class CustomInstructionsPresenterImpl :
    BasePresenter<BaseView>(),
    CustomInstructionsPresenter {

    @Inject
    lateinit var wellnessUseCase: BenefitRecord

    override fun attachView(view: BaseView) {
        bindView(view as CustomInstructionsView)
    }

    override fun onStart() {
        (view as CustomInstructionsView?)?.onStart()
    }

    /**
     * Both attach paths route here, so the state is filled the same way whichever one the caller
     * uses.
     */
    fun bindView(view: CustomInstructionsView) {
        super.attachView(view)
        view.state?.name = wellnessUseCase.planName
        view.state?.signature = wellnessUseCase.code
    }

    override fun takeView(view: Any) {
        bindView(view as CustomInstructionsView)
    }

    override fun onNextClicked() {
        (view as CustomInstructionsView?)?.showNext()
    }
}
