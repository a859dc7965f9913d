/*
 * Declares the callbacks the contact info screen forwards to its presenter: form load and edit
 * events, list selection and index changes, navigation, saving, clearing errors, and a
 * nullable-in, nullable-out address normalization.
 */
package contact

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ContactInfoPresenterImpl).
 */
interface ContactInfoPresenter : UiPresenter {
    fun normalizeAddress(address: ContactInfoModel?): ContactInfoModel?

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
}
