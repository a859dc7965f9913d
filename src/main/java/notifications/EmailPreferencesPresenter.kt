package notifications

import app.presenter.UiPresenter

/**
 * What the e-mail preferences screen asks of its presenter (EmailPreferencesPresenterImpl).
 */
interface EmailPreferencesPresenter : UiPresenter {

    fun detachView()

    fun save()

    fun onEmailToggled()

    fun onBackClicked()
}
