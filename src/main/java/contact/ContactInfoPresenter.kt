package contact

import app.presenter.UiPresenter
import com.elrifen.b_adapter.presenter.profile_preferences.ContactDetails

/**
 * What the contact screen asks of its presenter (ContactInfoPresenterImpl). The screen's names
 * lead to the presenter's: picking a state or a country, saving, discarding, the e-mail and
 * address confirmations, back and the copy of the saved preferences.
 */
interface ContactInfoPresenter : UiPresenter {
    fun normalizeAddress(address: ContactDetails?): ContactDetails?

    fun onFormChanged()

    fun onUpdateContactInfo()

    fun onFormLoaded()

    fun onFieldsChanged()

    fun onResume()

    fun onSelectItem(position: Int)

    fun onIndexChanged(position: Int)

    fun onBack()

    fun onContinue()

    fun onSave()

    fun onClearError()

    fun detachView()

    fun onStateSelected(position: Int) = onSelectItem(position)

    fun onCountrySelected(position: Int) = onIndexChanged(position)

    fun onCountryDialogClosed() = onBack()

    fun onSaveClicked() = onContinue()

    /** Drops the edits and goes back to the saved contact info. */
    fun onDiscardClicked() = onFieldsChanged()

    /** A government e-mail was picked: the e-mail choices are built again. */
    fun onGovEmailSelected() = onSave()

    /** The e-mail is edited on the web page. */
    fun onEditEmailClicked() = onFormLoaded()

    fun onConfirmAccepted() = onUpdateContactInfo()

    fun onAddressChangeConfirmed() = onUpdateContactInfo()

    /** Closes when nothing was edited, else asks whether to save. */
    fun onBackPressed() = onFormChanged()

    fun copyPreferences(preferences: ContactDetails?): ContactDetails? = normalizeAddress(preferences)
}
