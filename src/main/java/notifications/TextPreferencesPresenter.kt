package notifications

import app.presenter.UiPresenter

/**
 * What the text preferences screen asks of its presenter (TextPreferencesPresenterImpl).
 */
interface TextPreferencesPresenter : UiPresenter {

    fun detachView()

    fun takeView(view: Any)

    fun onReset()

    fun onToggleChanged()

    /**
     * Saves the options and leaves the screen.
     */
    fun onBack()
}
