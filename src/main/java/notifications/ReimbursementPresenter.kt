/*
 * Lists the calls the reimbursement method screen makes into its presenter: lifecycle and view
 * hand-over, a handler for each edited field or radio choice, and the reload, save, discard and
 * back actions. takeView accepts Any, so the type of its argument is not checked at compile time.
 */
package notifications

import app.presenter.UiPresenter

/**
 * What the reimbursement method screen asks of its presenter (ReimbursementPresenterImpl).
 */
interface ReimbursementPresenter : UiPresenter {

    fun detachView()

    fun takeView(view: Any)

    fun onPrimaryFieldChanged()

    fun onSecondaryFieldChanged()

    fun onTertiaryFieldChanged()

    fun onQuaternaryFieldChanged()

    fun onReload()

    fun onCancelled()

    fun onStart()

    fun onFooterToggled()

    fun onConfirmed()

    fun onSaveReimbursement()

    fun onBackPressed()

    fun discardChanges()

    fun saveChanges()

    fun onAccountInfoClicked()

    fun onAccountNumberChanged()

    fun onAccountTypeChanged()

    fun onBankNameChanged()

    fun onCheckingSelected()

    fun onRoutingNumberChanged()

    fun onSavingSelected()
}
