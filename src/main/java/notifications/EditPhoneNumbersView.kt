package notifications

import app.presenter.BaseView
import com.elrifen.b_adapter.presenter.profile_preferences.EditPhoneNumbersViewState

/**
 * The edit phone numbers screen as its presenter (EditPhoneNumbersPresenterImpl) sees it.
 */
interface EditPhoneNumbersView : BaseView {

    override val viewState: EditPhoneNumbersViewState?

    fun viewState(): EditPhoneNumbersViewState? = viewState

    fun navigateBack()

    fun navigateToSuccess()

    /**
     * Opens the error screen.
     */
    fun showErrorMessage()

    fun showLoadErrorDialog()

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun refreshProgress()

    /**
     * Shows the state's dialog message.
     */
    fun showPhoneInputDialog()

    fun showDeleteConfirmDialog()

    fun showPhoneNumberInfo()

    /**
     * Rebuilds the phone rows from the state.
     */
    fun updateUI()

    fun refresh() = updateUI()

    fun finish() = navigateBack()

    fun showContent() = refreshProgress()

    fun onSaveSuccess() = navigateToSuccess()

    fun showError() = showErrorMessage()

    fun showInvalidPhoneNumber()

    fun showDuplicatePhoneNumber()

    fun showNoPhoneNumbers()

    fun showEmptyState()
}
