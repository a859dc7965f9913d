package notifications

import app.presenter.BaseView

/**
 * The contact screen (ContactInfoFragment) as its presenter (ContactInfoPresenterImpl) sees it.
 * The presenter's names lead to the screen's: its form is the screen's state, showContent draws
 * the contact info, showNext asks to confirm the address change, updateEmailOptions fills the
 * e-mail dropdowns, updateSelection shows the picked state and showIndex asks before the country
 * changes.
 */
interface ContactInfoView : BaseView {

    fun getStateCompat(): ContactInfoState?

    override val viewState: ContactInfoState?
        get() = getStateCompat()

    val form: ContactInfoState?
        get() = getStateCompat()

    fun showContactInfo()

    fun updateLoading()

    fun showError()

    fun closeScreen()

    fun showConfirmDialog()

    fun showSavedDialog()

    fun showAddressChangeDialog()

    fun showEmailConfirmDialog()

    fun showGovEmails()

    fun openUrl()

    fun openLogin()

    fun showAlertDialog()

    fun showInfoDialog()

    fun showSelectedState(position: Int)

    fun showCountryChangeDialog(itemPosition: Int)

    fun showContent() = showContactInfo()

    fun refreshLoading() = updateLoading()

    /** Nothing was edited: the screen closes. */
    fun onFormUnchanged() = closeScreen()

    /** Edits are pending: the screen asks whether to save them. */
    fun onFormChanged() = showConfirmDialog()

    fun showSaving() = showSavedDialog()

    /** The edit-e-mail page is ready: it opens in the browser. */
    fun showFormLoaded() = openUrl()

    fun showFieldsChanged() = showContactInfo()

    /** Back from the browser with the session refreshed: the contact info is drawn again. */
    fun refresh() = showContactInfo()

    /** Saving found nothing to save. */
    fun showSaved() = showInfoDialog()

    fun showNext() = showAddressChangeDialog()

    /** The error dialog closes itself; the screen shows the contact info again. */
    fun hideError() = showContactInfo()

    fun updateEmailOptions() = showGovEmails()

    fun updateSelection(position: Int) = showSelectedState(position)

    fun showIndex(position: Int) = showCountryChangeDialog(position)
}
