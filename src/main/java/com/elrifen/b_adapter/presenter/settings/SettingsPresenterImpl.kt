/*
 * Drives a settings screen by copying values from SettingsUseCase, plus one eligibility flag from
 * UserHomeCurrentAccountsUseCase, into the view's binding on attach, then turning each user action
 * into either a direct view call or an RxJava chain. The chains share one pattern: set
 * binding.loading on subscribe, branch on the result's isSuccess, write data or a translated error
 * into the binding and call a show method, then clear loading in doFinally. After attach, all view
 * access goes through the nullable currentView. Several paths refresh binding.sessionTimeout, kept
 * in minutes.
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
    /**
     * Supplies checkSsoEnabled and store, the two calls of the FSA store flow.
     */
    @Inject
    lateinit var teldaBexUseCase: TeldaBexUseCase
    /**
     * Supplies timeoutMillis, which is read in milliseconds and always shown in minutes.
     */
    @Inject
    lateinit var nextSessionTimeoutUseCase: NextSessionTimeoutUseCase
    @Inject
    lateinit var sessionUseCase: SessionUseCase
    @Inject
    lateinit var settingsUseCase: SettingsUseCase
    @Inject
    lateinit var userHomeCurrentAccountsUseCase: UserHomeCurrentAccountsUseCase

    /**
     * Reads the view held by BasePresenter; it is nullable, so every ?. call below does nothing
     * when no view is held instead of throwing.
     */
    private val currentView: SettingsView?
        get() = view

    override fun attachView(view: SettingsView) {
        // The base attach runs first so currentView is set before any later callback; the bindings
        // below use the parameter directly and are skipped only if binding is null.
        super.attachView(view)

        view.binding?.title = settingsUseCase.title()
        view.binding?.phone = settingsUseCase.phone()
        view.binding?.email = settingsUseCase.email()
        view.binding?.marketingEnabled = settingsUseCase.isMarketing
        view.binding?.notificationsEnabled = settingsUseCase.isNotifications
        view.binding?.paperless = settingsUseCase.isPaperless
        view.binding?.language = settingsUseCase.language()
        view.binding?.faq = settingsUseCase.faq()
        view.binding?.timezone = settingsUseCase.timezone()
        view.binding?.disclosures = settingsUseCase.disclosures()
        // Two-factor shows as enabled only when the setting is on and the accounts use case
        // reports eligibility; either one false gives false.
        view.binding?.twoFactorEnabled = settingsUseCase.isTwoFactor && userHomeCurrentAccountsUseCase.isEligible
        view.binding?.biometric = settingsUseCase.isBiometric
        view.binding?.pinEnabled = settingsUseCase.isPin
        view.binding?.documentsEnabled = settingsUseCase.isDocuments
        view.binding?.alertsEnabled = settingsUseCase.isAlerts
        view.binding?.statementsEnabled = settingsUseCase.isStatements
        view.binding?.emailOptIn = settingsUseCase.isEmailOptIn
        view.binding?.supportPhone = settingsUseCase.supportPhone()
        view.binding?.fsaUrl = settingsUseCase.fsaUrl
        view.binding?.deviceId = settingsUseCase.deviceId()
        view.binding?.bannerVisible = settingsUseCase.shouldShowBanner()
    }

    override fun onResume() {
        // Milliseconds to minutes, e.g. 900000 / 1000 / 60 = 15; the same conversion is repeated
        // wherever the timeout is shown.
        currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
        currentView?.refresh()
    }

    override fun onCloseClicked() {
        currentView?.finish()
    }

    override fun onFeedsToggled() {
        // When feeds are not enabled nothing is toggled and a policy-unavailable message is shown
        // instead.
        if (settingsUseCase.isFeedsEnabled) {
            settingsUseCase.toggleFeeds()
            // feedsStatus is read after toggleFeeds so the binding shows the new state.
            currentView?.binding?.feedsStatus = settingsUseCase.feedsStatus()
            currentView?.showFeedsToggled()
        } else currentView?.showPolicyUnavailable()
    }

    /**
     * The three enrollment buttons differ only in the type string handed to goToFedsEnrollment.
     */
    override fun onFedsEnrollment1Clicked() = goToFedsEnrollment("1")

    override fun onFedsEnrollment2Clicked() = goToFedsEnrollment("2")

    override fun onFedsEnrollment3Clicked() = goToFedsEnrollment("3")

    override fun onFsaStoreClicked() {
        // Without current accounts the SSO check is skipped and the stored FSA URL is shown
        // directly, the same outcome as a check that fails or returns false.
        if (userHomeCurrentAccountsUseCase.hasCurrentAccounts()) {
            addDisposable(teldaBexUseCase
                    .checkSsoEnabled()
                    .doOnSubscribe {
                        currentView?.binding?.loading = true
                        currentView?.hideProgress()
                    }.doOnSuccess {
                        if (it.isSuccess) {
                            // The cast throws ClassCastException if data is neither null nor a
                            // Boolean; storing the flag lets ssoToFsaStore read it back from the
                            // binding.
                            currentView?.binding?.isSsoEnabled = it.data() as Boolean?
                            when (it.data() as Boolean?) {
                                // A null flag reports the store as unavailable; true falls through
                                // to the else branch and starts ssoToFsaStore.
                                null -> currentView?.showFsaStoreUnavailable()
                                false -> {
                                    currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
                                    currentView?.binding?.fsaUrl = settingsUseCase.fsaUrl
                                    currentView?.showFsaLoaded()
                                }
                                else -> ssoToFsaStore()
                            }
                        } else {
                            // A failed SSO check falls back to the stored FSA URL, exactly like
                            // the false case.
                            currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
                            currentView?.binding?.fsaUrl = settingsUseCase.fsaUrl
                            currentView?.showFsaLoaded()
                        }
                    }.doFinally {
                        currentView?.binding?.loading = false
                        currentView?.hideProgress()
                    }
                    .subscribe())
        } else {
            currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
            currentView?.binding?.fsaUrl = settingsUseCase.fsaUrl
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
        // The !! throws NullPointerException while the chain is being built, before anything
        // subscribes, if the view, its binding or accountId is null.
        addDisposable(settingsUseCase
                .acceptPolicy(currentView?.binding?.accountId!!)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // This doOnSubscribe comes after subscribeOn, so it runs on the thread that
                    // calls subscribe, not on the io scheduler.
                    currentView?.binding?.loading = true
                    currentView?.hideProgress()
                }.doOnSuccess {
                    if (it.isSuccess) {
                        // Success data is cast to FileEntity, and its path becomes termsText for
                        // the privacy policy screen.
                        currentView?.binding?.termsText = (it.data() as FileEntity).path
                        currentView?.showPrivacyPolicy()
                    } else {
                        // Without an observeOn in this chain, this callback and doFinally run on
                        // whatever thread emits the result.
                        currentView?.binding?.error = errorTranslator.translate(it.error())
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.binding?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onScreenOpened() {
        currentView?.showHome()
    }

    override fun onSessionExtended() {
        // The session is extended before the renewal message is shown.
        sessionUseCase.extendSession()
        currentView?.showSessionRenewed()
    }

    override fun onStop() {
        currentView?.dismiss()
    }

    override fun onSupportClicked() {
        currentView?.showSupport()
    }

    override fun onTermsOfUseAcceptClicked() {
        // Same flow as onProfileResumed, except the argument is the use case's termsVersion and
        // success shows the accepted-terms screen.
        addDisposable(settingsUseCase
                .acceptPolicy(settingsUseCase.termsVersion)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    currentView?.binding?.loading = true
                    currentView?.hideProgress()
                }.doOnSuccess {
                    if (it.isSuccess) {
                        currentView?.binding?.termsText = (it.data() as FileEntity).path
                        currentView?.showTermsAccepted()
                    } else {
                        currentView?.binding?.error = errorTranslator.translate(it.error())
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.binding?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onTermsOfUseClicked() {
        currentView?.showTermsOfUse()
    }

    override fun onWebsiteClicked() {
        addDisposable(settingsUseCase
                .fetchWebsite()
                .doOnSubscribe {
                    // This doOnSubscribe sits before subscribeOn, so under RxJava's subscribeOn
                    // rules it runs on an io thread.
                    currentView?.binding?.loading = true
                    currentView?.hideProgress()
                }.subscribeOn(Schedulers.io())
                .doOnSuccess {
                    if (it.isSuccess) {
                        // The cast throws ClassCastException if success data is not a String; the
                        // timeout is refreshed only on success.
                        currentView?.binding?.websiteUrl = it.data() as String
                        currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
                        currentView?.showWebsiteOpened()
                    } else {
                        currentView?.binding?.error = errorTranslator.translate(it.error())
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.binding?.loading = false
                    currentView?.hideProgress()
                }
                .subscribe())
    }

    override fun onWebsiteLinkClicked() {
        currentView?.showWebsite()
    }

    private fun goToFedsEnrollment(type: String) {
        // The timeout is written before the enrollment request starts, so it is updated even when
        // enrollment fails.
        currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
        addDisposable(settingsUseCase
                .enroll(type)
                .doOnSubscribe {
                    currentView?.binding?.loading = true
                    currentView?.hideProgress()
                }.subscribeOn(Schedulers.io())
                .doOnSuccess {
                    if (it.isSuccess) {
                        // The returned String is stored as fedsUrl before showFedsEnrolled reads
                        // the binding.
                        currentView?.binding?.fedsUrl = it.data() as String
                        currentView?.showFedsEnrolled()
                    } else {
                        currentView?.binding?.error = errorTranslator.translate(it.error())
                        currentView?.showError()
                    }
                }.doFinally {
                    currentView?.binding?.loading = false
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

    override fun onLogoutConfirmed() {
        currentView?.onSignOutRequested()
    }

    override fun onSummaryClicked() {
        currentView?.showSummaryDialog()
    }

    /**
     * Requests a store URL with the SSO flag that onFsaStoreClicked saved in the binding, and
     * returns the Disposable from subscribe.
     */
    private fun ssoToFsaStore() = teldaBexUseCase
            .store(currentView?.binding?.isSsoEnabled)
            .doOnSubscribe {
                currentView?.binding?.loading = true
                currentView?.hideProgress()
            }.doOnSuccess {
                // Success uses the returned URL and failure the stored FSA URL; either way the
                // timeout is refreshed and the FSA screen is shown.
                if (it.isSuccess) currentView?.binding?.fsaUrl = it.data() as String
                else currentView?.binding?.fsaUrl = settingsUseCase.fsaUrl
                currentView?.binding?.sessionTimeout = nextSessionTimeoutUseCase.timeoutMillis / 1000 / 60
                currentView?.showFsaLoaded()
            }.doFinally {
                // Loading is cleared in doFinally, so it is reset on success and on error alike.
                currentView?.binding?.loading = false
                currentView?.hideProgress()
            }
            .subscribe()
}
