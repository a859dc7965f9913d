package settings

import app.presenter.BaseView

/**
 * The settings screen as its presenter (SettingsPresenterImpl) sees it.
 */
interface SettingsView : BaseView {

    override val viewState: SettingsViewState?

    /**
     * The state the presenter fills in.
     */
    val binding: SettingsViewState?
        get() = viewState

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

    fun refresh()

    fun finish()

    fun dismiss()

    fun showFedsEnrolled()

    fun showFeedsToggled()

    fun showFsaLoaded()

    fun showFsaStoreUnavailable()

    fun showHelp()

    fun showHome()

    fun showPolicyUnavailable()

    fun showPrivacy()

    fun showPrivacyPolicy()

    fun showSessionRenewed()

    fun showTermsAccepted()

    fun showTermsOfUse()

    fun showWebsite()

    fun showWebsiteOpened()
}
