/*
 * Drives the settings screen: on attach it copies the settings the use cases expose into the
 * view's state object, and each user action either forwards straight to a view method or runs an
 * RxJava Single whose result is written into that state before a show method is called. The view
 * state is the shared channel: the presenter fills fields such as URLs, error text and the session
 * timeout, then the view's show or navigate call reads them. Network-backed actions share one
 * shape: they set loading on subscribe, branch on the result's isSuccess flag and clear loading in
 * doFinally. attachView must run first, since later calls reach the view through currentView.
 */
package com.elrifen.b_adapter.presenter.settings

import errors.ErrorTranslator
import app.presenter.BasePresenter
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.d_entity.bean.FileEntity
import usecase.UserHomeCurrentAccountsUseCase
import javax.inject.Inject
import javax.inject.Named
import contract.SettingsPresenter
import settings.SettingsView
import fsadirectpayusecase.TeldaBexUseCase
import session.NextSessionTimeoutUseCase
import session.SessionUseCase
import settingsusecase.SettingsUseCase

class SettingsPresenterImpl : BasePresenter<SettingsView>(), SettingsPresenter {
    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator
    @Inject
    lateinit var teldaBexUseCase: TeldaBexUseCase
    @Inject
    lateinit var nextSessionTimeoutUseCase: NextSessionTimeoutUseCase
    @Inject
    lateinit var sessionUseCase: SessionUseCase
    @Inject
    lateinit var settingsUseCase: SettingsUseCase
    @Inject
    lateinit var userHomeCurrentAccountsUseCase: UserHomeCurrentAccountsUseCase

    /**
     * Reads the base presenter's view on every access, so each call through it is a null-safe
     * no-op when no view is attached.
     */
    private val currentView: SettingsView?
        get() = view

    override fun attachView(view: SettingsView) {
        super.attachView(view)

        // Settings are read once, at attach time; onResume later rewrites only the session timeout
        // before calling refresh.
        view.viewState?.title = settingsUseCase.title()
        view.viewState?.phone = settingsUseCase.phone()
        view.viewState?.email = settingsUseCase.email()
        view.viewState?.marketingEnabled = settingsUseCase.isMarketing
        view.viewState?.notificationsEnabled = settingsUseCase.isNotifications
        view.viewState?.paperless = settingsUseCase.isPaperless
        view.viewState?.language = settingsUseCase.language()
        view.viewState?.faq = settingsUseCase.faq()
        view.viewState?.timezone = settingsUseCase.timezone()
        view.viewState?.disclosures = settingsUseCase.disclosures()
        // Two-factor shows as enabled only when the setting is on and the accounts use case
        // reports eligibility; if either is false, the result is false.
        view.viewState?.twoFactorEnabled = settingsUseCase.isTwoFactor && userHomeCurrentAccountsUseCase.isEligible
        view.viewState?.biometric = settingsUseCase.isBiometric
        view.viewState?.pinEnabled = settingsUseCase.isPin
        view.viewState?.documentsEnabled = settingsUseCase.isDocuments
        view.viewState?.alertsEnabled = settingsUseCase.isAlerts
        view.viewState?.statementsEnabled = settingsUseCase.isStatements
        view.viewState?.emailOptIn = settingsUseCase.isEmailOptIn
        view.viewState?.supportPhone = settingsUseCase.getCustomerServiceNumber()
        view.viewState?.fsaUrl = settingsUseCase.getSupportUrl()
        view.viewState?.deviceId = settingsUseCase.deviceId()
        view.viewState?.bannerVisible = settingsUseCase.shouldShowBanner()
        // The footer's store buttons and the chat entry follow the plan's settings.
        view.viewState?.setStoreAvailable(settingsUseCase.isFsaStoreLinkEnabled())
        // Each store's enabled flag is paired with its label: the FSA label goes to setSubText and
        // the HSA label to setText.
        view.viewState?.setSubText(settingsUseCase.getFsaStoreLinkLabel())
        view.viewState?.setHsaStoreAvailable(settingsUseCase.isHsaStoreLinkEnabled())
        view.viewState?.setText(settingsUseCase.getHsaStoreLinkLabel())
        view.viewState?.setIntercomEnabled(settingsUseCase.isChatEnabled())
    }

    override fun onResume() {
        // The timeout is divided by 1000 and then by 60, so a value of 900000 becomes 15; the same
        // conversion is repeated before each screen that shows the timeout.
        currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
        currentView?.refresh()
    }

    override fun onCloseClicked() {
        currentView?.finish()
    }

    override fun onFeedsToggled() {
        // Toggling happens only when feeds are enabled, and the new status is read back from the
        // use case after the toggle rather than inverted locally; when feeds are disabled,
        // settings stay untouched and the policy-unavailable message is shown.
        if (settingsUseCase.isFeedsEnabled) {
            settingsUseCase.toggleFeeds()
            currentView?.viewState?.feedsStatus = settingsUseCase.feedsStatus()
            currentView?.showFeedsToggled()
        } else currentView?.showPolicyUnavailable()
    }

    /**
     * The three enrollment entries share one flow and differ only in the type string passed to
     * startFedsEnrollment.
     */
    override fun onFedsEnrollment1Clicked() = goToFedsEnrollment("1")

    override fun onFedsEnrollment2Clicked() = goToFedsEnrollment("2")

    override fun onFedsEnrollment3Clicked() = goToFedsEnrollment("3")

    override fun onFsaStoreClicked() {
        // Accounts not eligible for direct pay skip the network call and get the same fallback as
        // a failed lookup: the support URL and current timeout, then showFsaLoaded.
        if (userHomeCurrentAccountsUseCase.isDirectPayEligible) {
            addDisposable(teldaBexUseCase
                    .loadTeldaBex()
                    .doOnSubscribe {
                        currentView?.viewState?.loading = true
                        currentView?.hideProgress()
                    }.doOnSuccess {
                        if (it.isSuccess) {
                            // The lookup's data is kept as the SSO flag so ssoToFsaStore can pass
                            // it on; the when below has three outcomes: null shows the store as
                            // unavailable, false falls back to the support URL, and true signs on
                            // through ssoToFsaStore.
                            currentView?.viewState?.isSsoEnabled = it.data as Boolean?
                            when (it.data as Boolean?) {
                                null -> currentView?.showFsaStoreUnavailable()
                                false -> {
                                    currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
                                    currentView?.viewState?.fsaUrl = settingsUseCase.getSupportUrl()
                                    currentView?.showFsaLoaded()
                                }
                                else -> ssoToFsaStore()
                            }
                        } else {
                            // A failed lookup is not reported as an error; it uses the same
                            // support URL fallback as the false case.
                            currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
                            currentView?.viewState?.fsaUrl = settingsUseCase.getSupportUrl()
                            currentView?.showFsaLoaded()
                        }
                    }.doFinally {
                        // doFinally runs after success, error or disposal, so loading is cleared
                        // on every exit path.
                        currentView?.viewState?.loading = false
                        currentView?.hideProgress()
                    }
                    .subscribe())
        } else {
            currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
            currentView?.viewState?.fsaUrl = settingsUseCase.getSupportUrl()
            currentView?.showFsaLoaded()
        }
    }

    override fun onHelpClicked() {
        currentView?.showHelp()
    }

    override fun onPrivacyClicked() {
        currentView?.showPrivacy()
    }

    override fun onProfileResumed() {
        // Downloads the document for the account id held in the view state; that id must already
        // be set, because the double-bang throws when it or the view is null.
        addDisposable(settingsUseCase
                .downloadDocument(currentView?.viewState?.accountId!!)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    currentView?.viewState?.loading = true
                    currentView?.hideProgress()
                }.doOnSuccess {
                    if (it.isSuccess) {
                        // A successful result must carry a FileEntity, since data is cast to it;
                        // only its path is kept, in termsText, for showPrivacyPolicy to read.
                        currentView?.viewState?.termsText = (it.data as FileEntity).path
                        currentView?.showPrivacyPolicy()
                    } else {
                        // Failures are turned into display text by errorTranslator and stored in
                        // the state before showError is called.
                        currentView?.viewState?.error = errorTranslator.translate(it.error)
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.viewState?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onScreenOpened() {
        currentView?.showHome()
    }

    override fun onSessionExtended() {
        // The session is touched before the confirmation is shown, so the renewal message appears
        // only after touchSession returns.
        sessionUseCase.touchSession()
        currentView?.showSessionRenewed()
    }

    override fun onStop() {
        currentView?.dismiss()
    }

    override fun onSupportClicked() {
        currentView?.showSupport()
    }

    override fun onTermsOfUseAcceptClicked() {
        addDisposable(settingsUseCase
                .downloadDocument(settingsUseCase.termsVersion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    currentView?.viewState?.loading = true
                    currentView?.hideProgress()
                }.doOnSuccess {
                    if (it.isSuccess) {
                        currentView?.viewState?.termsText = (it.data as FileEntity).path
                        currentView?.showTermsAccepted()
                    } else {
                        currentView?.viewState?.error = errorTranslator.translate(it.error)
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.viewState?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onTermsOfUseClicked() {
        currentView?.showTermsOfUse()
    }

    override fun onWebsiteClicked() {
        addDisposable(settingsUseCase
                .initSSOCommuterUrl()
                .doOnSubscribe {
                    currentView?.viewState?.loading = true
                    currentView?.hideProgress()
                }.subscribeOn(Schedulers.io())
                .doOnSuccess {
                    if (it.isSuccess) {
                        // Success must carry a String URL, and the session timeout is written
                        // alongside it before showWebsiteOpened is called.
                        currentView?.viewState?.websiteUrl = it.data as String
                        currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
                        currentView?.showWebsiteOpened()
                    } else {
                        currentView?.viewState?.error = errorTranslator.translate(it.error)
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.viewState?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onWebsiteLinkClicked() {
        currentView?.showWebsite()
    }

    private fun goToFedsEnrollment(type: String) {
        // The timeout is written before the request starts, so it is in the state whether
        // enrollment succeeds or fails.
        currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
        addDisposable(settingsUseCase
                .startFedsEnrollment(type)
                .doOnSubscribe {
                    currentView?.viewState?.loading = true
                    currentView?.hideProgress()
                }.subscribeOn(Schedulers.io())
                .doOnSuccess {
                    if (it.isSuccess) {
                        // On success the data must be a String; it is stored as fedsUrl for
                        // showFedsEnrolled to read.
                        currentView?.viewState?.fedsUrl = it.data as String
                        currentView?.showFedsEnrolled()
                    } else {
                        currentView?.viewState?.error = errorTranslator.translate(it.error)
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.viewState?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onViewPricingClicked() {
        currentView?.showPricingDialog()
    }

    override fun onDirectPayClicked() {
        currentView?.navigateToDirectPay()
    }

    override fun onDirectPayDepositClicked() {
        currentView?.navigateToDirectPayDeposit()
    }

    override fun onFsaClicked() {
        currentView?.navigateToFsa()
    }

    override fun onEditProfileClicked() {
        currentView?.navigateToEditProfile()
    }

    override fun onTaxClicked() {
        currentView?.navigateToTax()
    }

    override fun onQleClicked() {
        currentView?.navigateToQle()
    }

    override fun onPaymentMethodClicked() {
        currentView?.navigateToPaymentMethod()
    }

    override fun onViewPdfClicked() {
        currentView?.onViewPdf()
    }

    override fun onLogoutClicked() {
        currentView?.showSignOutDialog()
    }

    /**
     * Confirmation only asks the view to sign out, and onLogoutClicked only shows the dialog, so
     * neither makes a session call in this presenter.
     */
    override fun onLogoutConfirmed() {
        currentView?.onSignOutRequested()
    }

    override fun onSummaryClicked() {
        currentView?.showSummaryDialog()
    }

    /**
     * Called only from the true branch of onFsaStoreClicked, after isSsoEnabled was set, so the
     * flag passed to refreshTeldaBex is that stored value.
     */
    private fun ssoToFsaStore() = teldaBexUseCase
            .refreshTeldaBex(currentView?.viewState?.isSsoEnabled)
            .doOnSubscribe {
                currentView?.viewState?.loading = true
                currentView?.hideProgress()
            }.doOnSuccess {
                // The store screen opens either way: a successful refresh supplies the store URL
                // as a String, a failed one falls back to the support URL, and the timeout is
                // updated before showFsaLoaded.
                if (it.isSuccess) currentView?.viewState?.fsaUrl = it.data as String
                else currentView?.viewState?.fsaUrl = settingsUseCase.getSupportUrl()
                currentView?.viewState?.sessionTimeout = nextSessionTimeoutUseCase.getSessionTimeout() / 1000 / 60
                currentView?.showFsaLoaded()
            }.doFinally {
                currentView?.viewState?.loading = false
                currentView?.hideProgress()
            }
            .subscribe()

    /**
     * The HSA store has no sign-on step: its configured URL opens directly.
     */
    override fun onHsaStoreClicked() {
        // The URL travels through the view state, so setUrl must come before openLink.
        currentView?.viewState?.setUrl(settingsUseCase.getBaseUrl())
        currentView?.openLink()
    }

    /**
     * The subscription row is titled with the customer service number, which it dials.
     */
    override fun onSubscriptionClicked() {
        currentView?.dialCustomerSupport()
    }
}
