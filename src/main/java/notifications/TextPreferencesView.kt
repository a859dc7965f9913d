package notifications

import app.presenter.BaseView
import com.elrifen.b_adapter.presenter.profile_preferences.TextPreferencesViewState

/**
 * The text preferences screen as its presenter (TextPreferencesPresenterImpl) sees it.
 */
interface TextPreferencesView : BaseView {

    override val viewState: TextPreferencesViewState?

    /**
     * Binds the options, the phone number summary and the authorization texts.
     */
    fun bindAuthorization()

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun updateLoadingState()

    /**
     * Shows the state's alert.
     */
    fun showAlert()

    fun navigateBack()

    fun showHelp()

    /**
     * Opens the next screen, where a phone number is edited.
     */
    fun applyTheme()

    fun renderState() = bindAuthorization()

    fun refreshView() = updateLoadingState()

    fun showSaveError() = showAlert()

    fun showSaveSuccess() = navigateBack()

    fun showEditor() = applyTheme()

    fun showReset() = showHelp()
}
