package notifications

import app.presenter.UiPresenter

/**
 * What the edit phone numbers screen asks of its presenter (EditPhoneNumbersPresenterImpl).
 */
interface EditPhoneNumbersPresenter : UiPresenter {

    fun detachView()

    fun onEntryConfirmed()

    fun onAddClicked()

    fun onRemoveClicked()

    fun onSaveClicked()

    fun onDismissed()
}
