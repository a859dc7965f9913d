package settings

import app.presenter.BaseView

/**
 * The settings screen as its presenter (SettingsPresenterImpl) sees it.
 */
interface SettingsView : BaseView {

    override val viewState: SettingsViewState?

    fun onViewPdf()

    fun onDownloadPdf()

    fun navigateToDirectPay()

    fun navigateToQle()

    fun navigateToEditProfile()

    fun navigateToDirectPayDeposit()

    fun navigateToPaymentMethod()

    fun navigateToFsa()

    fun navigateToTax()

    fun showPaymentDialog()

    fun showPricingDialog()

    fun showCostDialog()

    fun showSummaryDialog()

    /**
     * Shows the state's dialog message.
     */
    fun showConfirmationDialog()

    /**
     * Shows or hides the loading dialog after the state's loading flag.
     */
    fun setProgressVisible()

    fun onSignOutRequested()

    fun showSignOutDialog()

    fun openSupportLink()

    fun openIntercomChat()

    fun dialCustomerSupport()

    fun hideProgress() = setProgressVisible()

    fun showError() = showConfirmationDialog()

    fun showSupport() = openSupportLink()

    /**
     * Opens the state's link (the FSA store, the website or the enrollment page) in the browser.
     */
    fun openLink()

    /**
     * Leaves the settings screen.
     */
    fun finish()

    /**
     * Takes down the dialogs the screen shows.
     */
    fun dismiss()

    fun refresh() = setProgressVisible()

    fun showFedsEnrolled() = openLink()

    fun showFeedsToggled() = refresh()

    fun showFsaLoaded() = openLink()

    /**
     * Direct pay availability is unknown: the direct pay screen is shown instead of the store.
     */
    fun showFsaStoreUnavailable() = navigateToDirectPay()

    fun showHelp() = openSupportLink()

    fun showHome() = finish()

    fun showPolicyUnavailable() = showConfirmationDialog()

    fun showPrivacy() = onViewPdf()

    fun showPrivacyPolicy() = onViewPdf()

    fun showSessionRenewed() = refresh()

    fun showTermsAccepted() = onViewPdf()

    fun showTermsOfUse() = onViewPdf()

    fun showWebsite() = openLink()

    fun showWebsiteOpened() = openLink()
}
