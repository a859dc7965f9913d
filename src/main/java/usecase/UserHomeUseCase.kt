package usecase

/**
 * Queries and updates backing the user home screen; calls that fetch by URL return Single streams.
 */
interface UserHomeUseCase {

 fun shouldShowRateTheApp(): Boolean
 fun submitRateTheAppResponse(response: String): io.reactivex.rxjava3.core.Single<result.Result<*>>

 fun resetTimer()
 fun getTimer(): java.util.Timer?
 fun isFeaturesAvailable(): Boolean
 fun isEmployeeNotificationsEnabled(): Boolean

 fun getUserProfile(): com.elrifen.d_entity.bean.UserProfileEntity?

 fun isAppChatEnabled(): Boolean
 /**
  * False when no tapped notification key is stored. True only when the stored key's employee id
  * differs from the profile's user id.
  */
 fun hasTappedNotificationFromOtherEmployee(): Boolean

 fun isFcmPushEnabled(): Boolean
 fun isFcmChatEnabled(): Boolean
 fun isTappedNotificationFromCurrentEmployee(): Boolean
 fun clearLastTappedNotificationKey()

 fun isLoginFlagSet(): Boolean
 fun isTwoFaSessionOpen(): Boolean

 fun hasPendingAction(): Boolean
 fun clearSessionIdForClaim()
 fun getClientConfigurationId(): String?

 fun setLoggedIn(loggedIn: Boolean)

 fun isTwoFaSessionValid(): Boolean
 fun clearTwoFaSession()
 fun isCurrentSessionLoggedIn(): Boolean
 fun getPasswordString(): String?

 fun isPendingLocalUser(): Boolean
 fun hasClaimInProcess(): Boolean
 fun hasPendingSpendingAccount(): Boolean
 /**
  * When flag is false, the stored local user record is also unlocked before push and chat are
  * disabled.
  */
 fun resetFcmTokenState(flag: Boolean)

 fun getCardNeedReceiptCount(): io.reactivex.rxjava3.core.Single<result.Result<*>>
 fun getNewRecentClaimsAndActivity(): io.reactivex.rxjava3.core.Single<result.Result<*>>
 fun getRecentProcessedClaimsAndActivityTransactions(): io.reactivex.rxjava3.core.Single<result.Result<*>>

 fun getLastClaimSubmissionStatus(): com.elrifen.d_entity.bean.ClaimSubmissionStatus?
 fun updateClaimSubmissionStatus(status: com.elrifen.d_entity.bean.ClaimSubmissionStatus?)
 fun clearEmployeeAppSettingsFourth()

 /**
  * The user's login name, the profile's active and enrolled flags, and the date (MM/dd/yyyy) that
  * the home screen's claims query runs to.
  */
 fun userName(): String?
 fun active(): Boolean?
 fun enrolled(): Boolean
 fun queryTo(): String

 /**
  * The home screen's state: the current session has expired, the user holds no enrolment, the
  * profile is loaded, the device is offline.
  */
 fun isExpired(): Boolean
 fun isEmpty(): Boolean
 fun isLoaded(): Boolean
 fun isOffline(): Boolean

 /**
  * The client configuration's FSA store link; empty when it has none.
  */
 fun getFsaStoreUrl(): String

 /**
  * Turns push on or off in the stored FCM token record, which then needs syncing (dirty) until
  * the token is synced again.
  */
 fun setEnabled(enabled: Boolean)
 fun isDirty(): Boolean
 /**
  * The home screen's selected plan index (-1 for none), the commuter card id, whether the
  * notification prompt ran, and a session refresh.
  */
 fun selected(): Int
 fun cardId(): String?
 fun setNotified(notified: Boolean)
 fun refresh()
}
