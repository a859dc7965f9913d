package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseViewState

/**
 * The custom-instructions screen's side of its presenter (CustomInstructionsPresenterImpl).
 */
interface CustomInstructionsPresenterContract {

    /**
     * State of the custom-instructions screen: the plan's name for the title and the
     * instructions text (HTML) the plan's code gives.
     */
    class CustomInstructionsViewState : BaseViewState() {
        var name: String? = null
        var signature: String? = null
    }
}
