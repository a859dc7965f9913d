/*
 * Serves the user home screen by reading and updating state held in injected stores: the session,
 * profile, FCM token record, settings and client configuration. Calls that go to the network take
 * a URL from the client configuration, ask a store for a Single, and apply the shared threading
 * transformer. Claim lists are cut down to at most five recent claims by filterRecentClaims before
 * callers see them. Several methods change the object that currentSessionRepository.get() or
 * fcmTokenRepository.getHolder11() returns, and some write it back. All dependencies are lateinit
 * field injections, so they must be injected before any method runs.
 */
package com.elrifen.c_business.user_home

import usecase.UserHomeUseCase
import provider.TimerProvider
import provider.FeaturesAvailableProvider
import threading.ThreadingProvider
import result.Result
import com.elrifen.d_entity.bean.ActivityTransactions
import com.elrifen.d_entity.bean.Transaction2
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.d_entity.bean.ClaimSubmissionStatus
import java.text.ParseException
import java.util.Timer
import javax.inject.Inject
import server.Assignment
import server.Flag
import server.FlagHolder
import server.Holder10
import server.Holder3
import server.Holder6
import server.Holder7
import server.Linker
import server.LoginSettingsStore
import server.Range
import server.Repository
import server.ScheduleStore
import server.Session3
import server.SessionManager
import server.Settings2
import server.StorageKeyHolder
import server.ValueSetter
import io.reactivex.rxjava3.core.Single

/**
 * Reading any lateinit field before injection throws UninitializedPropertyAccessException.
 */
class UserHomeUseCaseImpl @Inject constructor() : UserHomeUseCase {

	@Inject
	lateinit var twoFaAuthRepository: SessionManager

	@Inject
	lateinit var loginStatusRepository: FlagHolder

	@Inject
	lateinit var timerProvider: TimerProvider
	
	override fun resetTimer() {
		timerProvider.cancelTimer()
	}
	override fun getTimer(): Timer? {
		return timerProvider.createTimer()
	}

	@Inject
	lateinit var userProfileRepository: Holder6
	
	override fun getUserProfile(): UserProfileEntity? {
		return userProfileRepository.get()
	}

	@Inject
	lateinit var lastTappedNotificationKeyRepository: StorageKeyHolder

	/**
	 * With the key set to null, hasTappedNotificationFromOtherEmployee and
	 * isTappedNotificationFromCurrentEmployee both return false.
	 */
	override fun clearLastTappedNotificationKey() {
		lastTappedNotificationKeyRepository.setStorageKey(null)
	}
	override fun clearTwoFaSession() {
		twoFaAuthRepository.setSessionFlag(null)
	}//end of clearTwoFaSession()

	/**
	 * Sets the response on the stored invite object itself and then posts that object to the
	 * configured URL. It expects an invite to be stored; shouldShowRateTheApp returns true only
	 * when one is.
	 */
	override fun submitRateTheAppResponse(response: String): Single<Result<*>> {

		val invite = appRatingRepository.get()
		invite?.response = response

		val observable = invite?.let {
			appRatingRepository.putValue(clientConfigurationRepository.get().getUrl("saveRateTheAppInviteResponseUrl"), it)
		}

		// The cast is unchecked, and the threading transformer decides which schedulers the
		// request runs on.
		return (observable!! as Single<Result<*>>)
			.compose(threadingProvider.singleTransformer())
	}//end of submitRateTheAppResponse()

	/**
	 * Returns false when no key is stored. For example, a key for employee "E2" while the
	 * profile's userId is "E1" gives true.
	 */
	override fun hasTappedNotificationFromOtherEmployee(): Boolean {
		val notificationKey = lastTappedNotificationKeyRepository.getStorageKey()
		return notificationKey != null && notificationKey.getEmployeeId() != userProfileRepository.get().userId
	}//end of hasTappedNotificationFromOtherEmployee()

	override fun getClientConfigurationId(): String? {
		return clientConfigurationRepository.get().clientId
	}

	/**
	 * Clears the session id only when it matches a recent claim whose status is not exactly "In
	 * Process". This check is case-sensitive, but hasClaimInProcess ignores case. For example,
	 * sessionId "42" and claim 42 with status "Paid" clears it.
	 */
	override fun clearSessionIdForClaim() {
		val currentSessionId = currentSessionRepository.get().sessionId
		val recentClaims = this.filterRecentClaims(claimsAndActivityRepository.listSchedules().filterIsInstance<Transaction2>())
		if(currentSessionId != null && recentClaims.isNotEmpty()){//if NOT (null or empty)
			// The string template turns a numeric transactionId into text so it can be compared
			// with the String session id.
			val claim = recentClaims.find {
				"${it.transactionId}"==currentSessionId && it.transactionStatus != "In Process"
			}//end of find()
			claim?.let {
				// Changes the session object returned by get() in place.
				currentSessionRepository.get().sessionId = null
			}//end of let
		}//end of if { valid(currentSessionId) }
	}//end of clearSessionIdForClaim()

	override fun hasClaimInProcess(): Boolean {
		val currentSessionId = currentSessionRepository.get().sessionId
		val recentClaims = this.filterRecentClaims(claimsAndActivityRepository.listSchedules().filterIsInstance<Transaction2>())
		// An empty or null session id returns false. Only claims that pass filterRecentClaims are
		// checked, so an older matching claim is not found.
		if(currentSessionId != null && currentSessionId.isNotEmpty() && recentClaims.isNotEmpty()){//if NOT (null or empty)
			for(claim: Transaction2 in recentClaims) {
				val transactionId = claim.transactionId.toString()
				if(transactionId == currentSessionId && claim.transactionStatus.equals("In Process", ignoreCase = true)){
					return true
				}
			}//end of for loop
		}//end of if { valid(currentSessionId) }
		return false
	}//end of hasClaimInProcess()

	override fun isTwoFaSessionOpen(): Boolean = twoFaAuthRepository.isSessionOpen()

	override fun isTwoFaSessionValid(): Boolean = twoFaAuthRepository.isSessionValid()

	override fun setLoggedIn(loggedIn: Boolean){
		val session = currentSessionRepository.get()
		// Sets the flag on the fetched session and then stores it back with setHolder7.
		session.also { it.isLoggedIn = loggedIn }.also {
			currentSessionRepository.setHolder7(session)
		}//end of also
	}//end of setLoggedIn(boolean)

	/**
	 * Short-circuits in this order: the 2FA check, push, chat, and last the tapped-notification
	 * check, which reads the profile.
	 */
	override fun hasPendingAction(): Boolean = isTwoFaSessionValid() || isFcmPushEnabled()
	|| isFcmChatEnabled() || hasTappedNotificationFromOtherEmployee()

	override fun isFeaturesAvailable(): Boolean = featuresAvailableProvider.isEnabled()

	/**
	 * Looks up the local user record by the login user name and returns its pending flag.
	 */
	override fun isPendingLocalUser(): Boolean = userLocalDataRepository.findRepo(loginRepository.getUserName())
		.pending

	override fun getLastClaimSubmissionStatus(): ClaimSubmissionStatus? {
		return claimsAiRepository.getDetails().submittedClaimAiType
	}

	override fun updateClaimSubmissionStatus(claimStatus: ClaimSubmissionStatus?) {
		claimsAiRepository.getDetails().submittedClaimAiType = claimStatus
	}//end of updateClaimSubmissionStatus(ClaimSubmissionStatus?)

	/**
	 * Asks for "ALL_CLAIMS" with arguments 0 and 1 through updateSchedule. On success, the
	 * transactions list inside the result is replaced by the filtered one, so subscribers get at
	 * most five recent claims. A failed result passes through unchanged.
	 */
	override fun getNewRecentClaimsAndActivity(): Single<Result<*>> = (claimsAndActivityRepository
		.updateSchedule(clientConfigurationRepository.get()
			.getUrl("claimsAndActivityTransactionsURL"), userProfileRepository
			.get().userId, "ALL_CLAIMS", 0, 1) as Single<Result<*>>)
		.compose(threadingProvider.singleTransformer())
		.map { resultEntity ->
			// keep only the recent claims in a successful result
			if (resultEntity.isSuccess()) {
				val activityTransactions = resultEntity.getData() as ActivityTransactions
				activityTransactions.transactions = filterRecentClaims(activityTransactions.transactions)
			}
			resultEntity
		}

	/**
	 * Uses the same URL and profile id with "ALL_NEED_CARD_RECEIPTS" through createSchedule. The
	 * map returns each result unchanged, so nothing is filtered.
	 */
	override fun getCardNeedReceiptCount(): Single<Result<*>> = (claimsAndActivityRepository
		.createSchedule(clientConfigurationRepository.get()
			.getUrl("claimsAndActivityTransactionsURL"), userProfileRepository
			.get().userId, "ALL_NEED_CARD_RECEIPTS", 0, 1) as Single<Result<*>>)
		.compose(threadingProvider.singleTransformer())
		.map {
			it
		}

	/**
	 * Builds the same request as getNewRecentClaimsAndActivity but calls createSchedule instead of
	 * updateSchedule. Successful results are filtered to recent claims in the same way.
	 */
	override fun getRecentProcessedClaimsAndActivityTransactions(): Single<Result<*>> = (claimsAndActivityRepository
		.createSchedule(clientConfigurationRepository.get()
			.getUrl("claimsAndActivityTransactionsURL"), userProfileRepository
			.get().userId, "ALL_CLAIMS", 0, 1) as Single<Result<*>>)
		.compose(threadingProvider.singleTransformer())
		.map { resultEntity ->
			// keep only the recent claims in a successful result
			if (resultEntity.isSuccess()) {
				val activityTransactions = resultEntity.getData() as ActivityTransactions
				activityTransactions.transactions = filterRecentClaims(activityTransactions.transactions)
			}
			resultEntity
		}

	/**
	 * Reads, changes and writes back the settings. Once fourth is false, shouldShowRateTheApp
	 * returns false.
	 */
	override fun clearEmployeeAppSettingsFourth(){
		val settings = employeeAppSettingsRepository.get()
		settings.setFourth(false)
		employeeAppSettingsRepository.setOptions2(settings)
	}//end of clearEmployeeAppSettingsFourth()

	/**
	 * Returns true if any one of the eleven status checks on the profile's spending account holds.
	 */
	override fun hasPendingSpendingAccount(): Boolean {
		val spendingAccount = userProfileRepository.get().spendingAccount
		return  spendingAccount.isSubmitted() ||
				spendingAccount.isApproved() ||
				spendingAccount.isRejected() ||
				spendingAccount.isSuspended() ||
				spendingAccount.isDraft() ||
				spendingAccount.isCancelled() ||
				spendingAccount.isDenied() ||
				spendingAccount.isRequested() ||
				spendingAccount.isArchived() ||
				spendingAccount.isClosed() ||
				spendingAccount.isReviewed()
	}//end of hasPendingSpendingAccount()

	override fun getPasswordString(): String? {
		// Builds a new String from the session's stored password on each call.
		return String(currentSessionRepository.get().password)
	}//end of getPasswordString()

	override fun isTappedNotificationFromCurrentEmployee(): Boolean {
		val notificationKey = lastTappedNotificationKeyRepository.getStorageKey()
		return notificationKey!=null && notificationKey.getEmployeeId()==userProfileRepository.get().userId
	}//end of isTappedNotificationFromCurrentEmployee()

	/**
	 * Unless called from logout, it first unlocks the local user record and saves it. In both
	 * cases it then switches off push and chat in the FCM record and saves it. Unlike setEnabled,
	 * it does not set syncNeeded.
	 */
	override fun resetFcmTokenState(fromLogout: Boolean) {
		if(!fromLogout) {
			val localData = userLocalDataRepository.findRepo(
				loginRepository.getUserName())
			localData.locked = false
			userLocalDataRepository.saveRepo(localData)
		}
		val fcmToken = fcmTokenRepository.getHolder11()
		fcmToken.setPushEnabled(false)
		fcmToken.setChatEnabled(false)
		fcmTokenRepository.setHolder11(fcmToken)
	}//end of resetFcmTokenState()

	/**
	 * A missing settings object gives false because of the == true comparison.
	 */
	override fun isEmployeeNotificationsEnabled(): Boolean =
		employeeSettingsRepository.get()?.isSecond() == true

	override fun isFcmPushEnabled(): Boolean = fcmTokenRepository.getHolder11().isPushEnabled()

	override fun isFcmChatEnabled(): Boolean = fcmTokenRepository.getHolder11().isChatEnabled()

	override fun isLoginFlagSet(): Boolean = loginStatusRepository.isFlag()

	override fun isCurrentSessionLoggedIn(): Boolean = currentSessionRepository.get().isLoggedIn

	override fun isAppChatEnabled(): Boolean {
		// A missing link or a missing setting value gives false. Only the exact, case-sensitive
		// value "YES" enables chat.
		val activeLink = cfmsSettingsRepository.findLink(loginRepository.getUserName())
		val enableAppChatStatus = activeLink?.getSettingValue("ppt_common_ezr_app_chat")
		return "YES" == enableAppChatStatus
	}//end of isAppChatEnabled()

	/**
	 * All four conditions must hold: connectivity is ready, the fourth app setting is on, and an
	 * invite with a non-null path is stored.
	 */
	override fun shouldShowRateTheApp(): Boolean
			= connectivityRepository.isReady()
		&& employeeAppSettingsRepository.get().isFourth()
		&& appRatingRepository.get() != null
		&& appRatingRepository.get()?.path != null

	/**
	 * Goes through the claims in order and keeps those whose service date plus 60 days is later
	 * than timeRepository.getMax(). Claims whose date fails to parse are skipped silently. For
	 * example, with getMax() on 02/15, a claim dated 01/01 (45 days old) is kept and one dated
	 * 12/01 (76 days old) is dropped.
	 */
	private fun filterRecentClaims(claims: List<Transaction2>): ArrayList<Transaction2> {
		val transactions = ArrayList<Transaction2>()
		for(indx: Int in 0 until claims.size){
			try {
				// The size check runs before each claim, so the list never holds more than five
				// and later claims are never examined.
				if(transactions.size >= 5) break
				val thresholdDate = WWDate.fromDateFormat(claims[indx].transactionServiceDate, "MM/dd/yyyy")
				// 60L * 1000 * 60 * 24 * 60 is 60 days in milliseconds, 5,184,000,000. The
				// comparison is strict, so a claim exactly 60 days old is dropped.
				if(timeRepository.getMax() < (thresholdDate.toMillisAssumingPTZ() + 60L
					* 1000L * 60 * 24 * 60)){
					transactions.add(claims[indx])
				}
			} catch (_: ParseException) {
			} //end of try
		} //end of for loop
		return transactions
	}//end of filterRecentClaims()

	@Inject
	lateinit var connectivityRepository: Flag

	@Inject
	lateinit var fcmTokenRepository: Session3

	@Inject
	lateinit var employeeSettingsRepository: Holder10

	@Inject
	lateinit var employeeAppSettingsRepository: Settings2

	@Inject
	lateinit var threadingProvider: ThreadingProvider

	/**
	 * getMax() gives the reference time in milliseconds for both filterRecentClaims and queryTo.
	 */
	@Inject
	lateinit var timeRepository: Range

	@Inject
	lateinit var appRatingRepository: ValueSetter

	@Inject
	lateinit var userLocalDataRepository: Repository

	@Inject
	lateinit var cfmsSettingsRepository: Linker

	@Inject
	lateinit var clientConfigurationRepository: Holder3

	@Inject
	lateinit var loginRepository: LoginSettingsStore

	/**
	 * Several methods read, and some change, the session object this store holds.
	 */
	@Inject
	lateinit var currentSessionRepository: Holder7

	@Inject
	lateinit var claimsAndActivityRepository: ScheduleStore

	@Inject
	lateinit var claimsAiRepository: Assignment

	@Inject
	lateinit var featuresAvailableProvider: FeaturesAvailableProvider

	override fun userName(): String? = loginRepository.getUserName()

	/**
	 * Returns null when no profile is loaded.
	 */
	override fun active(): Boolean? = getUserProfile()?.active

	/**
	 * Returns false when the profile is missing. Because isEmpty negates this, a missing profile
	 * also counts as empty.
	 */
	override fun enrolled(): Boolean = getUserProfile()?.enrolled == true

	/**
	 * Formats getMax() in the local time zone. filterRecentClaims instead converts service dates
	 * with toMillisAssumingPTZ.
	 */
	override fun queryTo(): String =
		WWDate.fromMillisAssumingLocalTimeZone(timeRepository.getMax()).toFormattedDate("MM/dd/yyyy")

	override fun isExpired(): Boolean = currentSessionRepository.get().isExpired

	override fun isEmpty(): Boolean = !enrolled()

	override fun isLoaded(): Boolean = getUserProfile() != null

	override fun isOffline(): Boolean = !connectivityRepository.isReady()

	/**
	 * A null store URL becomes an empty string.
	 */
	override fun getFsaStoreUrl(): String = clientConfigurationRepository.get().fsaStoreUrl ?: ""

	/**
	 * Marks the record as needing sync, so isDirty returns true afterwards. No method in this
	 * class sets it back to false.
	 */
	override fun setEnabled(enabled: Boolean) {
		val fcmToken = fcmTokenRepository.getHolder11()
		fcmToken.setPushEnabled(enabled)
		fcmToken.setSyncNeeded(true)
		fcmTokenRepository.setHolder11(fcmToken)
	}

	override fun isDirty(): Boolean = fcmTokenRepository.getHolder11().isSyncNeeded()

	// Nothing in the program records a selected plan, so none is selected.
	override fun selected(): Int = -1

	// Nothing in the program records a commuter card id for the home screen.
	override fun cardId(): String? = null

	// Nothing in the program records that the notification prompt ran.
	override fun setNotified(notified: Boolean) {}

	// Nothing in the program records a session refresh.
	override fun refresh() {}

}//end of "UserHomeUseCaseImpl" class
