package app.presenter.model

import app.presenter.BaseView
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.CustomInstructionsPresenterContract

/**
 * The custom-instructions screen as its presenter (CustomInstructionsPresenterImpl) sees it.
 */
interface CustomInstructionsView : BaseView {

    override val viewState: CustomInstructionsPresenterContract.CustomInstructionsViewState?

    val state: CustomInstructionsPresenterContract.CustomInstructionsViewState?
        get() = viewState

    fun getBaseViewState(): BaseViewState?

    fun onStart()

    fun showErrorDialog()

    /** Leaves the instructions for the step that opened them. */
    fun showNext()
}
