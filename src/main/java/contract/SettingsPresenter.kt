package contract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (SettingsPresenterImpl).
 */
interface SettingsPresenter : UiPresenter {
    fun onResume()

    fun onCloseClicked()

    fun onFeedsToggled()

    fun onFedsEnrollment1Clicked()

    fun onFedsEnrollment2Clicked()

    fun onFedsEnrollment3Clicked()

    fun onFsaStoreClicked()

    fun onHelpClicked()

    fun onPrivacyClicked()

    fun onProfileResumed()

    fun onScreenOpened()

    fun onSessionExtended()

    fun onStop()

    fun onSupportClicked()

    fun onTermsOfUseAcceptClicked()

    fun onTermsOfUseClicked()

    fun onWebsiteClicked()

    fun onWebsiteLinkClicked()

    fun detachView()

    fun onViewPricingClicked()

    fun onDirectPayClicked()

    fun onDirectPayDepositClicked()

    fun onFsaClicked()

    fun onEditProfileClicked()

    fun onTaxClicked()

    fun onQleClicked()

    fun onPaymentMethodClicked()

    fun onViewPdfClicked()

    fun onLogoutClicked()

    fun onLogoutConfirmed()

    fun onSummaryClicked()

    fun onHsaStoreClicked()

    fun onSubscriptionClicked()

    /**
     * The FSA store link of the footer.
     */
    fun onStoreClicked() = onFsaStoreClicked()

    /**
     * The three enrollment buttons are the enrollment types "1" (open season), "2" (belated) and
     * "3" (qualifying life event), the order of the client configuration's enrollment links.
     */
    fun onOpenSeasonEnrollmentClicked() = onFedsEnrollment1Clicked()

    fun onBelatedEnrollmentClicked() = onFedsEnrollment2Clicked()

    fun onQleEnrollmentClicked() = onFedsEnrollment3Clicked()
}
