package notifications

import app.presenter.BaseView
import com.elrifen.b_adapter.presenter.profile_preferences.EmailPreferencesViewState

/**
 * The e-mail preferences screen as its presenter (EmailPreferencesPresenterImpl) sees it.
 */
interface EmailPreferencesView : BaseView {

    override val viewState: EmailPreferencesViewState?

    /**
     * The state the presenter fills in.
     */
    val viewModel: EmailPreferencesViewState?
        get() = viewState

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun updateLoadingState()

    /**
     * Shows the state's dialog message.
     */
    fun showDialog()

    fun closeScreen()

    /**
     * Rebuilds the option switches and the authorization texts from the state.
     */
    fun updateAuthorization()

    fun showInfoDialog()

    fun refreshState() = updateLoadingState()

    fun showError() = showDialog()

    fun close() = closeScreen()

    fun showContent() = updateAuthorization()

    fun refreshPreferences() = updateAuthorization()
}
