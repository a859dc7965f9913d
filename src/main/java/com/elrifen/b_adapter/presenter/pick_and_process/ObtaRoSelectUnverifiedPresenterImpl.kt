package com.elrifen.b_adapter.presenter.pick_and_process

import app.obtaro.claims.ObtaRoSelectUnverifiedPresenter
import app.obtaro.claims.ObtaRoSelectUnverifiedView
import app.presenter.BasePresenter
import javax.inject.Inject

/**
 * Turns the screen's clicks into the flags its state carries: a card click leads to the select
 * screen (isHidden), continue leads to the summary screen. The screen navigates on isEnabled.
 */
class ObtaRoSelectUnverifiedPresenterImpl @Inject constructor() : BasePresenter<ObtaRoSelectUnverifiedView>(),
    ObtaRoSelectUnverifiedPresenter {

    override fun attach(view: ObtaRoSelectUnverifiedView) {
        attachView(view)
    }

    override fun onCardSelected() {
        getView()?.let { view ->
            view.viewState?.let { state ->
                state.isHidden = true
                state.isEnabled = true
                view.onConnectionRestored()
            }
        }
    }

    override fun onContinueClicked() {
        getView()?.let { view ->
            view.viewState?.let { state ->
                state.isEnabled = true
                view.onConnectionRestored()
            }
        }
    }

    override fun detach() {
        onDestroy()
    }
}
