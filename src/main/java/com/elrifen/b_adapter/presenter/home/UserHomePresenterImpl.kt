/*
 * Drives the user home screen by filling the view's shared state object from the injected use
 * cases on attach, choosing which home state to show, and starting the load of receipt counts and
 * recent activity along with a listener for push-notification changes. Most user actions either
 * route straight to a view method or run an Rx Single. That Single sets the state's pending flag
 * on subscribe, writes the result or a translated error into state, then clears pending and
 * refreshes in doFinally. Most of those subscriptions are handed to addDisposable. When a claim is
 * in process after the first load, a timer polls recent activity, and detachView and onPause reset
 * that timer.
 */
package com.elrifen.b_adapter.presenter.home

import barcode.BarcodeUseCase
import app.presenter.BasePresenter
import claimsai.ClaimsAiUseCase
import com.elrifen.c_business.login.LogosUseCase
import com.elrifen.d_entity.bean.ActivityTransactions
import com.elrifen.d_entity.bean.BaseBenefitEntity
import com.elrifen.d_entity.bean.CfmsSetting
import com.elrifen.d_entity.bean.ClaimSubmissionStatus
import com.elrifen.d_entity.bean.CommuterCardData
import com.elrifen.d_entity.bean.CommuterCardDetails
import com.elrifen.d_entity.bean.CurrencyFormats
import com.elrifen.d_entity.bean.EnrolledPlan2
import com.elrifen.d_entity.bean.EnrollmentStatus
import app.home.model.BenefitItem
import app.home.model.BenefitType
import app.home.model.CommuterCardBenefit as CommuterBenefitCardInfo
import app.home.model.CommuterBenefit2 as CommuterBenefitInfo
import app.home.model.DirectPayType
import app.home.model.EnrolledPlanBenefit as EnrolledPlanInfo
import app.home.model.RatingResponse
import app.home.model.UserHomeContract
import app.home.model.UserHomeView
import app.home.model.UserProfileInfo
import errors.ErrorTranslator
import fcm.FcmTokenUseCase
import provider.FeaturesAvailableProvider
import fsadirectpayusecase.TeldaBexUseCase as FsaDirectPayUseCase
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import usecase.IntercomChatUseCase
import app.login.ui.LogoInfo
import deeplink.CommuterDeepLinkParams
import notifications.PushNotificationsUseCase
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result
import schedulers.AppSchedulers
import session.NextSessionTimeoutUseCase
import settingsusecase.SettingsUseCase
import usecase.UserHomeCurrentAccountsUseCase
import usecase.UserHomeUseCase
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Named

class UserHomePresenterImpl : BasePresenter<UserHomeView>(), UserHomeContract {
    /**
     * Every injected field is lateinit, so a call that reads one before injection has run throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    @Inject
    lateinit var barcodeUseCase: BarcodeUseCase

    @Inject
    lateinit var claimsAiUseCase: ClaimsAiUseCase

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var fcmTokenUseCase: FcmTokenUseCase

    @Inject
    lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    @Inject
    lateinit var teldaBexUseCase: FsaDirectPayUseCase

    @Inject
    lateinit var intercomChatUseCase: IntercomChatUseCase

    @Inject
    lateinit var logosUseCase: LogosUseCase

    @Inject
    lateinit var nextSessionTimeoutUseCase: NextSessionTimeoutUseCase

    @Inject
    lateinit var pushNotificationsUseCase: PushNotificationsUseCase

    @Inject
    lateinit var settingsUseCase: SettingsUseCase

    @Inject
    lateinit var userHomeCurrentAccountsUseCase: UserHomeCurrentAccountsUseCase

    @Inject
    lateinit var userHomeUseCase: UserHomeUseCase

    /**
     * The order of the steps matters: state is filled before showHomeStateView and the loads run,
     * and the profile block runs after the home state is chosen. When the features check fails,
     * the method returns straight after super.attachView, leaving state unfilled, no loading shown
     * and no push listener registered.
     */
    override fun attachView(view: UserHomeView) {
        super.attachView(view)
        if (!userHomeUseCase.isFeaturesAvailable()) {
            return
        }
        // The state object may be null, in which case every apply and let block below is skipped
        // silently.
        view.state?.apply {
            userName = userHomeUseCase.userName()
            fcmToken = fcmTokenUseCase.getFcmToken()
            active = userHomeUseCase.active()
            enrolled = userHomeUseCase.enrolled()
            pushNotificationState = pushNotificationsUseCase.getEnabled()
            dirty = userHomeUseCase.isDirty()
            // Benefits come from every plan passed through transform, while plans below uses
            // classicSortedPlans, where a null list becomes empty through orEmpty.
            benefits = (userHomeCurrentAccountsUseCase.plans
                    .map { transform(it) }
                    .toList())
            plans = (userHomeCurrentAccountsUseCase.classicSortedPlans.orEmpty()
                    .map { transformPlan(it) }
                    .toList())
            queryTo = userHomeUseCase.queryTo()
            // The timeout is divided as a Long before toInt, so partial minutes are truncated:
            // 1,500,000 gives 25 and 90,000 gives 1.
            sessionTimeoutMinutes = (nextSessionTimeoutUseCase.getSessionTimeout() / 60000L).toInt()
            selectedIndex = userHomeUseCase.selected()
        }
        showHomeStateView()
        // The profile is required here, and a null returned by getUserProfile throws at this line.
        val profile = userHomeUseCase.getUserProfile()!!
        view.state?.let { state ->
            val profileInfo = UserProfileInfo()
            profileInfo.firstName = profile.firstName
            // Only the last name falls back to an empty string, while firstName and companyName
            // are copied as they are, nulls included.
            profileInfo.lastName = profile.lastName ?: ""
            profileInfo.companyName = profile.companyName
            // UserProfileMapper fills the profile's createdAt slot with the employer id.
            profileInfo.employerId = profile.createdAt
            profileInfo.accountId = profile.accountId
            state.userProfile = profileInfo
        }

        view.state?.apply {
            cardId = userHomeUseCase.cardId()
            sessionActive = userHomeUseCase.isCurrentSessionLoggedIn()
        }
        // This branch runs only for an expedited submission whose claims AI result is not ready,
        // and the claims AI data is cleared whether or not receipts were shown.
        if (userHomeUseCase.getLastClaimSubmissionStatus() == ClaimSubmissionStatus.EXPEDITED_CLAIM_SUBMITTED && !claimsAiUseCase.isReady()) {
            if (claimsAiUseCase.getAnalysisStatus() % 5 == 0) {
                view.showReceipts()
            }
            claimsAiUseCase.clear()
        }
        // Both flags come from the same status, so at most one is true, and both are false for any
        // other submission status.
        view.state?.expedited = (userHomeUseCase.getLastClaimSubmissionStatus() == ClaimSubmissionStatus.EXPEDITED_CLAIM_SUBMITTED)
        view.state?.nonExpedited = (
            userHomeUseCase.getLastClaimSubmissionStatus() == ClaimSubmissionStatus.NON_EXPEDITED_CLAIM_SUBMITTED)
        userHomeUseCase.clearLastTappedNotificationKey()
        view.showLoading()
        view.refreshNeedReceipts()
        // This call is what later starts the polling timer, through ResponsePairConsumer when the
        // recent-activity half succeeds.
        getCardNeedReceiptsCount()
        registerForPushNotifications()
    }

    override fun detachView() {
        super.detachView()
        userHomeUseCase.resetTimer()
    }

    /**
     * Each interaction marks the session active before the rating check, so the prompt can appear
     * on any interaction for which shouldShowRateTheApp returns true.
     */
    override fun onUserInteraction() {
        settingsUseCase.markSessionActive()
        if (userHomeUseCase.shouldShowRateTheApp()) {
            view?.showAppRatingPrompt()
        }
    }

    override fun onAlertDismissed() {
        view?.dismissAlert()
    }

    override fun onSsoReady() {
        // Acts only while the state is marked busy, and searchText falls back to an empty string
        // when there is no user name.
        if (view != null && view?.state?.busy == true) {
            view?.state?.ssoOwner = "com.example.benefitscompanion"
            view?.state?.searchText = if (userHomeUseCase.userName() != null) userHomeUseCase.userName()!! else ""
            view?.onSso()
        }
    }

    /**
     * The count is stored in state first so that setBadge and refreshBadge see the same value.
     */
    override fun onBadgeCountChanged(i: Int) {
        view?.state?.badgeCount = i
        view?.setBadge(i)
        view?.refreshBadge()
    }

    override fun onPause() {
        userHomeUseCase.resetTimer()
    }

    /**
     * Shared finish step for the commuter deep link, which clears the pending flag set in
     * doOnSubscribe and redraws whether the request succeeded or failed.
     */
    private fun onDeepLinkFinished() {
        view?.state?.pending = false
        view?.refresh()
    }

    private fun getCardNeedReceiptsCount() {
        // Two independent Singles are zipped, so the consumer runs only once both have emitted,
        // and each Result is then handled separately.
        val cardSingle = userHomeUseCase.getCardNeedReceiptCount()

        val smartAccountSingle = userHomeUseCase.getRecentProcessedClaimsAndActivityTransactions()

        addDisposable(Single.zip(cardSingle, smartAccountSingle, ResponsePairCombiner)
            .doOnSubscribe(Consumer {
                view?.state?.pending = true
                view?.refresh()
            })
            .observeOn(AppSchedulers.main())
            .doOnSuccess(ResponsePairConsumer())
            .doFinally { onCardReceiptsFinished() }
            .subscribe())
    }

    private fun onCardReceiptsFinished() {
        view?.state?.pending = false
        view?.refresh()
    }

    /**
     * Used by the polling timer, this reloads recent activity, swaps the state items, and on
     * success also calls resetTimer. A failed Result changes nothing.
     */
    private fun getNewRecentClaimsAndActivity() {
        addDisposable(userHomeUseCase.getNewRecentClaimsAndActivity()
            .observeOn(AppSchedulers.main())
            .doOnSuccess(Consumer { result ->
                if (result.isSuccess) {
                    val transactions =
                        (result.value as ActivityTransactions).transactions
                    view?.state?.items = HomeMappers.map(transactions)
                    view?.refreshRecentActivity()
                    userHomeUseCase.resetTimer()
                }
            })
            .subscribe())
    }

    private fun registerForPushNotifications() {
        // Each emission re-reads getEnabled rather than using the emitted value, and errors go to
        // ThrowableIgnoringConsumer so the stream does not error out unhandled.
        addDisposable(pushNotificationsUseCase.observeSubscriptions()
            .subscribe(
                Consumer {
                    view?.state?.pushNotificationState = pushNotificationsUseCase.getEnabled()
                    view?.refreshPushNotificationState()
                },
                ThrowableIgnoringConsumer))
    }

    override fun loadPlanLogo() {
        val logo = view?.state?.let {
            // planId is force-unwrapped, so when state exists this throws if planId is null, while
            // a null state skips the lookup and leaves logo null.
            logosUseCase.findLogo(it.clientId, view?.state?.planId!!)
        }
        // destination becomes null when no logo is found or the logo has no wwDrawable, and
        // showLogo is called either way.
        view?.state?.destination = (logo?.wwDrawable?.let {
            LogoInfo(it, -1)
        })
        view?.showLogo()
    }

    private fun showHomeStateView() {
        if (view == null) {
            return
        }

        // Checks run in a fixed priority: an open two-factor session wins over expired, which wins
        // over empty, which wins over loaded. With the login flag set and none matching, no view
        // method is called, and offline is only considered when the login flag is not set.
        if (userHomeUseCase.isLoginFlagSet()) {
            if (userHomeUseCase.isTwoFaSessionOpen()) {
                view?.showPending()
            } else if (userHomeUseCase.isExpired()) {
                view?.showExpired()
            } else if (userHomeUseCase.isEmpty()) {
                view?.showEmpty()
            } else if (userHomeUseCase.isLoaded()) {
                view?.showLoaded()
            }
        } else if (userHomeUseCase.isOffline()) {
            view?.showOffline()
        }
    }

    override fun onCommuterDeepLink() {
        addDisposable(userHomeCurrentAccountsUseCase.ssoCommuterUrl
            .doOnSubscribe(Consumer {
                view?.state?.pending = true
                view?.refresh()
            })
            .observeOn(AppSchedulers.main())
            .doOnSuccess(Consumer { result ->
                if (result.isSuccess) {
                    // A successful Result whose value is not a String throws at this cast, while a
                    // null value is passed on to openCommuterDeepLink as it is.
                    view?.state?.commuterDeepLinkUrl = result.value as String?
                    view?.openCommuterDeepLink()
                } else {
                    view?.state?.result = (errorTranslator.translate(result.error as ErrorEntity))
                    view?.showError()
                }
            })
            .doFinally { onDeepLinkFinished() }
            .subscribe())
    }

    override fun onEnrolledPlanTapped() {
        // Dispatch is by the runtime type of the state's handler, and a null handler or any other
        // type falls through without calling the view.
        if (view?.state?.handler is EnrolledPlanInfo) {
            val plan = view?.state?.handler as EnrolledPlanInfo
            if (userHomeCurrentAccountsUseCase.isActive(plan.planId)) {
                view?.showActive()
            } else {
                view?.showInactive()
            }
        } else if (view?.state?.handler is CommuterBenefitInfo) {
            val cardBenefit = view?.state?.handler as CommuterBenefitInfo

            if (userHomeCurrentAccountsUseCase.isCard(cardBenefit.cardNumber)) {
                view?.showCard()
            } else {
                // For a non-card commuter benefit, the expiration time and card number are stored
                // on the use case before the details screen opens, so that screen can read them.
                val request = CommuterDeepLinkParams(cardBenefit.expirationTime, cardBenefit.cardNumber)
                userHomeCurrentAccountsUseCase.setCommuterBenefit(request)
                view?.showCommuterDetails()
            }
        } else if (view?.state?.handler is CommuterBenefitCardInfo) {
            val cardInfo = view?.state?.handler as CommuterBenefitCardInfo
            // A card with a non-empty cardId shows card info, while an empty one shows the details
            // screen instead.
            if (cardInfo.cardId.isNotEmpty()) {
                view?.showCardInfo()
            } else {
                view?.showCardDetails()
            }
        }
    }

    override fun onBarcodeRequested() {
        if (barcodeUseCase.isReady()) {
            view?.showBarcode()
        } else {
            view?.showBarcodeError()
        }
    }

    override fun onRetryRequested() {
        view?.retry()
    }

    /**
     * The visible flag is consumed once: it is reset to false whether or not the prompt was shown,
     * so the rating check runs again only after something sets visible back to true.
     */
    override fun checkAppRatingPrompt() {
        val actionView = view?.state
        if (actionView != null && actionView.visible) {
            if (userHomeUseCase.shouldShowRateTheApp()) {
                view?.showAppRatingPrompt()
            }
            view?.state?.visible = false
        }
    }

    override fun onSettingsChanged() {
        // dirty is re-read after disabling, so state reflects whatever isDirty reports once
        // setEnabled(false) has run.
        userHomeUseCase.setEnabled(false)
        view?.state?.dirty = userHomeUseCase.isDirty()
    }

    override fun refreshHomeState() {
        showHomeStateView()
    }

    override fun updateNotificationsState() {
        // Requires ready to be true and empty to be exactly false, so a null empty value also
        // counts as not eligible.
        val loadedenabled = view != null && view?.state?.ready == true
                && view?.state != null && view?.state?.empty == false
        if (loadedenabled) {
            pushNotificationsUseCase.setPushEnabled(true)
            view?.state?.pushSettings = settingsUseCase.isPushEnabled()
            // Once eligible, the rating prompt takes precedence, and push permission is requested
            // only when no rating prompt is due.
            if (userHomeUseCase.shouldShowRateTheApp()) {
                view?.showAppRatingPrompt()
            } else {
                view?.requestPushPermission()
            }
        }
        // The outcome is recorded in both cases, so an ineligible call stores false.
        userHomeUseCase.setNotified(loadedenabled)
    }

    override fun onSessionRefresh() {
        userHomeUseCase.refresh()
    }

    override fun onFsaStore() {
        // Only a DIRECT_PAY owner goes through loadTeldaBex, and every other status opens the
        // plain store URL at once.
        if (view?.state?.owner?.status == DirectPayType.DIRECT_PAY) {
            addDisposable(teldaBexUseCase.loadTeldaBex()
                .doOnSubscribe(Consumer {
                    view?.state?.pending = true
                    view?.refresh()
                })
                .doOnSuccess(Consumer { result ->
                    if (result.isSuccess) {
                        // state.available defaults a null value to false, but the branch below
                        // uses the raw value. null shows direct pay, false opens the plain store
                        // URL, and true goes through ssoToFsaStore.
                        view?.state?.available = result.value as Boolean? ?: false
                        val available: Boolean? = result.value as Boolean?
                        if (available == null) {
                            view?.showDirectPay()
                        } else if (available.equals(false)) {
                            view?.state?.fsaStoreUrl = userHomeUseCase.getFsaStoreUrl()
                            view?.openFsaStore()
                        } else {
                            ssoToFsaStore()
                        }
                    } else {
                        view?.state?.fsaStoreUrl = userHomeUseCase.getFsaStoreUrl()
                        view?.openFsaStore()
                    }
                })
                .doFinally { onFsaStoreFinished() }
                .subscribe())
        } else {
            view?.state?.fsaStoreUrl = userHomeUseCase.getFsaStoreUrl()
            view?.openFsaStore()
        }
    }

    private fun onTeldaBexFinished() {
        view?.state?.pending = false
        view?.refresh()
    }

    private fun onFsaStoreFinished() {
        view?.state?.pending = false
        view?.refresh()
    }

    private fun ssoToFsaStore() {
        // The current state.available value is passed in as it stands, and a failed refresh falls
        // back to the plain store URL, so openFsaStore is called on both paths. This call keeps
        // its own pending flag through onSsoFinished.
        teldaBexUseCase.refreshTeldaBex(view?.state?.available)
            .doOnSubscribe(Consumer {
                view?.state?.pending = true
                view?.refresh()
            })
            .doOnSuccess(Consumer { result ->
                if (result.isSuccess) {
                    view?.state?.fsaStoreUrl = result.value as String?
                } else {
                    view?.state?.fsaStoreUrl = userHomeUseCase.getFsaStoreUrl()
                }
                view?.openFsaStore()
            })
            .doFinally { onSsoFinished() }
            .subscribe()
    }

    override fun onTeldaBex() {
        addDisposable(
            teldaBexUseCase.loadTeldaBex()
                .doOnSubscribe(Consumer {
                    view?.state?.pending = true
                    view?.refresh()
                })
                .doOnSuccess(Consumer { result ->
                    if (result.isSuccess) {
                        view?.state?.available = result.value as Boolean? ?: false
                        view?.showDirectPay()
                    } else {
                        view?.state?.result = (errorTranslator.translate(result.error as ErrorEntity))
                        view?.showError()
                    }
                })
                .doFinally { onTeldaBexFinished() }
                .subscribe())
    }

    private fun onFeedbackFinished() {
        view?.state?.pending = false
        view?.refresh()
    }

    override fun onSubmitFeedback() {
        // totalCount is required and the message defaults to an empty string. showSubmitting is
        // called before the request is subscribed, and without a count only showFeedbackError is
        // shown.
        if (view?.state?.totalCount != null) {
            view?.showSubmitting()

            addDisposable(
                claimsAiUseCase
                    .submitFeedback(
                        view?.state?.totalCount!!,
                        view?.state?.message ?: ""
                    )
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe(Consumer {
                        view?.state?.pending = true
                        view?.refresh()
                    })
                    .doOnSuccess(Consumer { result ->
                        if (result.isSuccess) view?.showFeedbackDone() else {
                            view?.state?.result = (errorTranslator.translate(result.error as ErrorEntity))
                            view?.showError()
                        }
                    })
                    .doFinally { onFeedbackFinished() }
                    .subscribe()
            )
        } else {
            view?.showFeedbackError()
        }
    }

    override fun setAppRatingResponse(responseType: RatingResponse) {
        // Any response other than RATED or DISMISSED is sent as "INVITED".
        val value = when (responseType) {
            RatingResponse.RESPONSE_RATED -> "RATED"
            RatingResponse.RESPONSE_DISMISSED -> "DISMISSED"
            else -> "INVITED"
        }

        addDisposable(
            userHomeUseCase.submitRateTheAppResponse(value)
                .observeOn(AppSchedulers.main())
                .doOnSuccess(Consumer { result ->
                    if (!result.isSuccess) {
                        view?.state?.result = (errorTranslator.translate(result.error as ErrorEntity))
                        view?.showError()
                    }
                })
                .subscribe())
    }

    private fun onSsoFinished() {
        view?.state?.pending = false
        view?.refresh()
    }

    private fun startSubsequentClaimsAndActivityUpdatesIfNeeded() {
        // Polling starts only while a claim is in process, so a finished claim leaves the timer
        // unscheduled.
        if (!userHomeUseCase.hasClaimInProcess()) {
            return
        }
        // Polls recent claims once a minute, at most ten times, while updates are running.
        userHomeUseCase.getTimer()!!.scheduleAtFixedRate(object : TimerTask() {
            private var runCount = 0
            override fun run() {
                // runCount lives in the task instance, so with the zero initial delay the task
                // polls at minutes 0 through 9. On the eleventh tick, or as soon as no claim is in
                // process, it calls resetTimer instead.
                if (runCount < 10 && userHomeUseCase.hasClaimInProcess()) {
                    runCount++
                    getNewRecentClaimsAndActivity()
                } else {
                    userHomeUseCase.resetTimer()
                }
            }
        }, 0L, 60 * 1000L)
    }

    // Errors from push notification registration are ignored.
    private object ThrowableIgnoringConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * Pairs both Results without inspecting them, so all success and error handling stays in
     * ResponsePairConsumer.
     */
    private object ResponsePairCombiner : BiFunction<Result<*>, Result<*>, Pair<Result<*>, Result<*>>> {
        override fun apply(first: Result<*>, second: Result<*>): Pair<Result<*>, Result<*>> {
            return Pair(first, second)
        }
    }

    /**
     * Declared inner so it can reach view, errorTranslator and the use cases of the presenter.
     */
    private inner class ResponsePairConsumer : Consumer<Pair<Result<*>, Result<*>>> {
        override fun accept(singlePair: Pair<Result<*>, Result<*>>) {
            // The need-receipts count is the number of returned transactions: three transactions
            // set count to 3.
            if (singlePair.first.isSuccess) {
                view?.state
                    ?.count = (singlePair.first.value as ActivityTransactions).transactions.size
                view?.refreshNeedReceipts()
            } else {
                view?.state
                    ?.result = (errorTranslator.translate(singlePair.first.error as ErrorEntity))
                view?.showError()
            }
            // When both halves fail, showError runs twice and the second error's message is the
            // one left in state.result.
            if (singlePair.second.isSuccess) {
                view?.state
                    ?.items = HomeMappers.map((singlePair.second.value as ActivityTransactions).transactions)
                view?.refreshRecentActivity()
                // Polling is started only after the first recent-activity load succeeds.
                startSubsequentClaimsAndActivityUpdatesIfNeeded()
            } else {
                view?.state
                    ?.result = (errorTranslator.translate(singlePair.second.error as ErrorEntity))
                view?.showError()
            }
            // This check runs after polling may have been scheduled, and clears the claim's
            // session id and stops the progress indicator whenever a claim is still in process.
            if (userHomeUseCase.hasClaimInProcess()) {
                userHomeUseCase.clearSessionIdForClaim()
                view?.stopProgress()
            }
        }
    }

    /**
     * Only balance, planCode and contribution are copied, so every other field keeps the default
     * of a new EnrolledPlanInfo.
     */
    private fun transformPlan(plan: EnrolledPlan2): BenefitItem {
        val enrolledPlan = EnrolledPlanInfo()
        enrolledPlan.balance = plan.balance
        enrolledPlan.planCode = plan.planCode
        enrolledPlan.contribution = plan.contribution
        return enrolledPlan
    }

    private fun transform(u: BaseBenefitEntity): BenefitItem {
        // An entity matching none of the three branches below is returned as this plain
        // commuter-card BenefitItem with no data.
        var benefit: BenefitItem = BenefitItem(BenefitType.BENEFIT_TYPE_COMMUTER_CARD)
        if (u is EnrolledPlan2) {
            val enrolledPlan = EnrolledPlanInfo()
            benefit = enrolledPlan
            enrolledPlan.planId = u.planId
            enrolledPlan.balance = u.balance
            enrolledPlan.contribution = u.contribution
            enrolledPlan.effectiveDate = u.effectiveDate
            enrolledPlan.category = u.category
            enrolledPlan.coverageLabel = u.coverageLabel
            enrolledPlan.planCode = u.planCode
            enrolledPlan.coverageTier = userHomeCurrentAccountsUseCase.coverageTier(u)
            // startDate is required, so a plan with a null start date throws here.
            enrolledPlan.startDate = u.startDate?.toMillisAssumingPTZ()!!
            enrolledPlan.eligible = userHomeCurrentAccountsUseCase.isEligible(u)
            enrolledPlan.active = !userHomeCurrentAccountsUseCase.isPlanExpired(u)
            // A missing end date becomes -1, and a missing term date becomes an empty string.
            enrolledPlan.endDate = u.endDate?.toMillisAssumingPTZ() ?: -1
            enrolledPlan.description = u.description
            enrolledPlan.termDate = u.termDate?.toFormattedDate("MM/dd/yyyy") ?: ""
            enrolledPlan.status = (
                when (u.enrollmentStatus) {
                    EnrollmentStatus.AFFILIATE_LINK -> DirectPayType.AFFILIATE_LINK
                    EnrollmentStatus.DIRECT_PAY -> DirectPayType.DIRECT_PAY
                    EnrollmentStatus.NONE -> DirectPayType.NONE
                }
            )
        } else if (u is CommuterCardData) {
            val commuterCard = CommuterBenefitInfo()
            benefit = commuterCard
            // A null or non-numeric expiration string becomes -1, while a numeric one such as
            // "1700000000000" is kept as that Long.
            commuterCard.expirationTime = u.expirationTime?.toLongOrNull() ?: -1
            commuterCard.cardNumber = u.cardNumber
            commuterCard.amount = u.amount
            // The card status comes from the use case instead of being copied from the entity.
            commuterCard.status = userHomeCurrentAccountsUseCase.cardStatus(u)
        } else if (u is CommuterCardDetails) {
            val commuterReport = CommuterBenefitCardInfo()
            benefit = commuterReport
            commuterReport.vendorName = u.vendorName
            commuterReport.monthlyLimit = u.monthlyLimit
            // All card fields are copied without defaults, so nulls from the entity pass through
            // unchanged.
            commuterReport.cycleDay = u.cycleDay
            commuterReport.address = u.address
            commuterReport.city = u.city
            commuterReport.state = u.state
            commuterReport.zipCode = u.zipCode
            commuterReport.balance = u.balance
            commuterReport.cardId = u.cardId
        }
        return benefit
    }
}
