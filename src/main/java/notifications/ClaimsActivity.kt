package notifications

import app.presenter.BaseView
import contract.ReimbursementViewState

/**
 * The reimbursement method screen as its presenter (ReimbursementPresenterImpl) sees it.
 */
interface ClaimsActivity : BaseView {

    override val viewState: ReimbursementViewState?

    /**
     * The state the presenter fills in.
     */
    val resultMapper: ReimbursementViewState?
        get() = viewState

    /**
     * Shows the fields, radios and loading dialog after the state.
     */
    fun updateViewsForState()

    fun bindAccountTypeRadio()

    fun bindPaymentTypeRadio()

    fun showAccountPicker()

    fun showDialog()

    fun showErrorMessage()

    fun showSaveErrorDialog()

    fun showDiscardDialog()

    fun navigateBack()

    fun refreshEditState()

    fun setDiscardButtonVisible(visible: Boolean)

    fun refreshView() = updateViewsForState()

    fun setDirtyState(dirty: Boolean) = setDiscardButtonVisible(dirty)

    fun showDiscardPrompt() = showDiscardDialog()

    fun showSaveError() = showSaveErrorDialog()

    fun close() = navigateBack()

    fun showFields() = updateViewsForState()

    /**
     * The reimbursement method radios.
     */
    fun showNotice() = bindAccountTypeRadio()

    /**
     * The account type radios.
     */
    fun showFooter() = bindPaymentTypeRadio()

    fun showLoadingState() = refreshEditState()

    /**
     * Shows the reloaded values while the screen stays open.
     */
    fun showReloadPrompt() = updateViewsForState()

    fun showSaveSuccess() = updateViewsForState()
}
