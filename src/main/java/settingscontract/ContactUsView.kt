package settingscontract

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The contact-us screen as its presenter (ContactUsPresenterImpl) sees it.
 */
interface ContactUsView : BaseView {

    val currentViewState: ContactUsViewState?

    override val viewState: BaseViewState?
        get() = currentViewState

    val state: ContactUsViewState?
        get() = currentViewState

    /**
     * Opens the support chat.
     */
    fun stopIntercomChat()

    fun dialPhoneNumber()

    fun showHelp()

    fun close()
}
