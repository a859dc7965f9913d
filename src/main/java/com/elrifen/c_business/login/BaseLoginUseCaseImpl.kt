/*
 * Runs the post-login steps and manages saved login settings. Each fetch method takes a Result
 * whose data is a ClaimBundle and reads the client config URL from its source and an endpoint URL
 * from its header. It calls one repository, applies the threading provider's transformer, and
 * flat-maps the reply into a handler built with the original result. Several fetches return the
 * input unchanged when a feature flag or account flag rules them out, so a chain keeps going.
 * applyLoginResponse then pushes the gathered bundle into the repositories, fills the current
 * session and clears cached data. The remaining methods handle biometrics, remember-me and the
 * setup flags kept in the login repository.
 */
package com.elrifen.c_business.login

import io.reactivex.rxjava3.functions.Function
import provider.FeaturesAvailableProvider
import threading.ThreadingProvider
import result.Result
import com.elrifen.d_entity.bean.ActiveVisibleFlags
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.FourToggles
import com.elrifen.d_entity.bean.LoginSettingsEntity
import java.text.ParseException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import repositories.ChangePasswordRepository
import server.Holder3 as ClientConfigurationRepository
import server.Context2
import server.Holder7 as CurrentSessionHolder
import server.Settings2 as EmployeeAppSettingsRepository
import server.Holder10 as EmployeeSettingsRepository
import server.Store3 as ExpenseTypesRepository
import server.Importer
import server.IndexStore
import server.ItemHolder
import server.Labeled
import server.Linker
import server.ListHolder
import server.LoginSettingsStore
import server.Session2
import server.Notifier
import server.Range
import server.RecordHolder
import server.RecordWriter
import server.ReportRunner
import server.Repository
import server.Resolver
import server.ScheduleStore
import server.SessionManager
import server.SessionProvider
import server.StateLoader
import server.TextHolder
import server.Toggle
import server.Holder6
import server.ValueSetter
import server.Holder8 as WellnessHolder
import instructions.CustomInstructionsRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

/**
 * Each fetch step reads a ClaimBundle from peer.data and needs its source and header to be
 * non-null, otherwise it throws before any request is made.
 */
open class BaseLoginUseCaseImpl : BaseLoginUseCase {
  @Inject
  protected lateinit var appMessagesRepository: RecordHolder

  @Inject
  protected lateinit var appRatingRepository: ValueSetter

  @Inject
  internal lateinit var appRepository: TextHolder

  @Inject
  internal lateinit var cfmsSettingsRepository: Linker

  @Inject
  protected lateinit var changePasswordRepository: ChangePasswordRepository

  @Inject
  protected lateinit var claimsAndActivityRepository: ScheduleStore

  @Inject
  protected lateinit var clientConfigurationRepository: ClientConfigurationRepository

  @Inject
  protected lateinit var commuterRepository: Context2

  @Inject
  internal lateinit var currentSessionRepository: CurrentSessionHolder

  @Inject
  protected lateinit var customInstructionsRepository: CustomInstructionsRepository

  @Inject
  protected lateinit var employeeAppSettingsRepository: EmployeeAppSettingsRepository

  @Inject
  protected lateinit var employeeSettingsRepository: EmployeeSettingsRepository

  @Inject
  protected lateinit var enrolledPlansRepository: ListHolder

  @Inject
  protected lateinit var expenseTypesRepository: ExpenseTypesRepository

  /**
   * Gates the current commuter benefits and employee settings fetches, and supplies the session's
   * isLoggedIn value in saveCredentials.
   */
  @Inject
  protected lateinit var featuresAvailableProvider: FeaturesAvailableProvider

  @Inject
  protected lateinit var fileRepository: ReportRunner

  @Inject
  protected lateinit var healthPlanCarriersRepository: SessionProvider

  @Inject
  protected lateinit var intercomRepository: StateLoader

  /**
   * Holds the saved login settings, the security policy flags, the stored timeout and the lock
   * state read by the login-settings methods below.
   */
  @Inject
  internal lateinit var loginRepository: LoginSettingsStore

  @Inject
  protected lateinit var notificationMessagesRepository: Importer

  @Inject
  protected lateinit var notificationSettingsRepository: Session2

  @Inject
  protected lateinit var providerRepository: IndexStore

  @Inject
  protected lateinit var resourcesRepository: RecordWriter

  /**
   * Read through isOn() by clearSessionData; canResumeSession reads the separate
   * resumeSessionRepository field through isActive().
   */
  @Inject
  protected lateinit var resumeSessionRepo: Toggle

  @Inject
  protected lateinit var resumeSessionRepository: Toggle

  @Inject
  protected lateinit var serverRepository: Labeled

  @Inject
  protected lateinit var statesRepository: Resolver

  @Inject
  protected lateinit var submissionServiceRepository: Notifier

  @Inject
  protected lateinit var tempUserRepository: ItemHolder

  /**
   * Supplies the transformer that every fetch composes onto its repository Single before the reply
   * reaches a handler.
   */
  @Inject
  internal lateinit var threadingProvider: ThreadingProvider

  @Inject
  protected lateinit var timeRepository: Range

  @Inject
  internal lateinit var twoFaAuthRepository: SessionManager

  @Inject
  internal lateinit var userLocalDataRepository: Repository

  @Inject
  protected lateinit var userProfileRepository: Holder6

  @Inject
  protected lateinit var wellnessRepository: WellnessHolder

  /**
   * Skips the request and passes the input through when the user has neither commuter products nor
   * comPmbAllowed. Otherwise it looks up commuterBenefitsURL and lets CommuterBenefitsHandler,
   * which also receives this use case, process the reply.
   */
  internal fun fetchCommuterBenefits(peer: Result<*>): Single<Result<*>> {
    val source = peer.data!! as ClaimBundle
    if (!source.source!!.productEnrollmentProfile.hasCommuterProducts && !source.source!!.spendingAccount.comPmbAllowed) {
      return Single.just<Result<*>>(peer)
    }
    val depth = source.source!!.clientConfigUrl
    val conn = source.header!!.getUrl("commuterBenefitsURL")
    return (commuterRepository.lookupContext(depth, conn) as Single<Result<*>>).compose(threadingProvider.singleTransformer()).flatMap(CommuterBenefitsHandler(peer, this))
  }

  /**
   * The feature check comes before peer.data is read, so when the feature is off, null data is
   * passed through without being dereferenced.
   */
  internal fun fetchCurrentCommuterBenefits(peer: Result<*>): Single<Result<*>> {
    if (!featuresAvailableProvider.isCommuterCurrentBenefitsAvailable()) return Single.just<Result<*>>(peer)

    val response = peer.data!! as ClaimBundle
    val source = response.source!!.clientConfigUrl
    val context = response.header!!
    return (commuterRepository.bindContext(source, context.getUrl("commuterCurrentBenefits")) as Single<Result<*>>).compose(threadingProvider.singleTransformer()).flatMap(CommuterBenefitCardsHandler(peer))
  }

  internal fun fetchEmployeeAppSettings(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    val token = response.source!!.clientConfigUrl
    val key = response.header!!.getUrl("getEmployeeAppSettingsUrl")
    return (employeeAppSettingsRepository.findOption(token, key) as Single<Result<*>>).compose(threadingProvider.singleTransformer()).flatMap(EmployeeAppSettingsHandler(peer, this))
  }

  /**
   * When the feature is off, it installs a default FourToggles on the bundle if data is present
   * and passes the input through; applyLoginResponse later stores these toggles. The ?. call
   * leaves null data untouched.
   */
  internal fun fetchEmployeeSettings(peer: Result<*>): Single<Result<*>> {
    if (!featuresAvailableProvider.isEmployeeSettingsAvailable()) {
      (peer.data as ClaimBundle?)?.toggles = FourToggles()
      return Single.just<Result<*>>(peer)
    }

    val response = peer.data!! as ClaimBundle
    val depth = response.source!!.clientConfigUrl
    val conn = response.header!!
    return (employeeSettingsRepository.findHolder10Pair(depth, conn.getUrl("getEmployeeSettingsUrl")) as Single<Result<*>>).compose(threadingProvider.singleTransformer()).flatMap(EmployeeSettingsHandler(peer))
  }

  /**
   * Private, and reached only through downloadEnrolledPlansAndDependencies; it sends the source's
   * userId along with the config URL.
   */
  private fun fetchEverEnrolledPlans(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    val depth = response.source!!.clientConfigUrl
    val backoffMs = response.source!!.userId
    val tok = response.header!!
    return (enrolledPlansRepository.findInList(depth, backoffMs, tok.getUrl("everEnrolledPlansURL")) as Single<Result<*>>).compose(threadingProvider.singleTransformer()).flatMap(EnrolledPlansHandler(peer))
  }

  /**
   * Fetches wellness benefits only after the enrolled-plans step reports success, then maps that
   * result through EnrolledPlansPassThrough built with peer. On failure it emits the original peer
   * instead of the failed result.
   */
  internal fun downloadEnrolledPlansAndDependencies(peer: Result<*>): Single<Result<*>> {
    val source = fetchEverEnrolledPlans(peer)
    return source.flatMap(object : Function<Result<*>, SingleSource<Result<*>>> {
      override fun apply(loginResponseEntityResultEntity: Result<*>): SingleSource<Result<*>> {
        return if (loginResponseEntityResultEntity.isSuccess()) fetchWellnessBenefits(peer).map(EnrolledPlansPassThrough(peer))
        else Single.just<Result<*>>(peer)
      }
    })
  }

  internal fun fetchPushNotificationSettings(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    val ctx = response.header!!
    val ref = ctx.getUrl("getPushNotificationSettingsURL")
    val value = response.source!!.clientConfigUrl
    return (notificationSettingsRepository.openSessionWith(value, ref) as Single<Result<*>>).compose(threadingProvider.singleTransformer())
        .flatMap(NotificationSettingsHandler(peer))
  }

  internal fun fetchPushNotificationMessages(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    val hctx = response.header!!
    val url = hctx.getUrl("getPushNotificationMessagesURL")
    return (notificationMessagesRepository.importFile(response.source!!.clientConfigUrl, url) as Single<Result<*>>).compose(threadingProvider.singleTransformer())
        .flatMap(NotificationsHandler(peer))
  }

  /**
   * Calls the wellness endpoint only when wellPmbAllowed is set; otherwise it passes the input
   * through unchanged.
   */
  private fun fetchWellnessBenefits(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    if (response.source!!.spendingAccount.wellPmbAllowed) {
      val key = response.source!!.clientConfigUrl
      val conn = response.header!!.getUrl("wellnessBenefitsURL")
      return (wellnessRepository.findHolder8(key, conn) as Single<Result<*>>).compose(threadingProvider.singleTransformer()).flatMap(WellnessHandler(peer))
    } else {
      return Single.just<Result<*>>(peer)
    }
  }

  /**
   * Sends the username as well as the config URL, matching the per-username findLink and setLink
   * calls in applyLoginResponse.
   */
  private fun fetchCfmsSettings(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    val wrapPeer = response.source!!.clientConfigUrl
    val wrapUsername = response.source!!.username
    val tok = response.header!!
    return (cfmsSettingsRepository.createLink(wrapPeer, wrapUsername, tok.getUrl("cfmsSettings")) as Single<Result<*>>).compose(threadingProvider.singleTransformer())
        .flatMap(CfmsSettingsMapper(peer))
  }

  /**
   * Runs the CFMS fetch, then hands its result to LoginResponseHandler, which receives this use
   * case along with the original peer.
   */
  internal fun fetchCfmsSettingsChain(peer: Result<*>): Single<Result<*>> {
    val upstream = fetchCfmsSettings(peer)
    return upstream.flatMap(LoginResponseHandler(peer, this))
  }

  /**
   * Unlike the other fetches, the endpoint comes from the source's findClientConfigurationsLink()
   * rather than from the header, and it must be non-null.
   */
  internal fun fetchClientConfigurationValue(peer: Result<*>): Single<Result<*>> {
    val response = peer.data!! as ClaimBundle
    val ref = response.source!!.clientConfigUrl
    val tok = response.source!!.findClientConfigurationsLink()!!
    return (clientConfigurationRepository.findHolder3(ref, tok) as Single<Result<*>>).compose(threadingProvider.singleTransformer())
        .flatMap(ClientConfigurationHandler(peer))
  }

  /**
   * AppMessagesMapper receives both the unwrapped bundle and the wrapping result.
   */
  internal fun fetchAppMessages(peer: Result<*>): Single<Result<*>> {
    val response = (peer.data as ClaimBundle?)!!
    val depth = response.source!!.clientConfigUrl
    val ctx = response.header!!
    return (appMessagesRepository.findRecord(depth, ctx.getUrl("appMessagesURL")) as Single<Result<*>>).compose(threadingProvider.singleTransformer())
        .flatMap(AppMessagesMapper(response, peer))
  }

  /**
   * Every !! here (source, header, indicators, pairInfo, itemsA and the user) throws a
   * NullPointerException if that part of the bundle is null. In that case the stores before the
   * failing line have already been written.
   */
  @Throws(ParseException::class)
  internal fun applyLoginResponse(peer: ClaimBundle) {
    userProfileRepository.setHolder6(peer.source!!)
    clientConfigurationRepository.setHolder3(peer.header!!)
    employeeSettingsRepository.setHolder10(peer.toggles)
    employeeAppSettingsRepository.setOptions2(peer.indicators!!)
    appMessagesRepository.setRecord(peer.pairInfo!!)
    // When no CFMS detail is present, it re-stores the link already held for this username, so
    // setLink is still called for the current user.
    if (peer.detail != null) {
      cfmsSettingsRepository.setLink(peer.detail, peer.source!!.username)
    } else {
      val link = cfmsSettingsRepository.findLink(peer.source!!.username)
      cfmsSettingsRepository.setLink(link, peer.source!!.username)
    }
    // Notification settings and messages are optional and are only stored when present.
    val settingsList = peer.itemsC
    if (settingsList != null) notificationSettingsRepository.attachItems(settingsList)
    val messagesList = peer.itemsB
    if (messagesList != null) notificationMessagesRepository.parseRecords(messagesList)
    enrolledPlansRepository.setList(peer.itemsA!!)
    wellnessRepository.setHolder8(peer.summary)
    commuterRepository.setPreferences(peer.settings)
    // Both saveCredentials and clearSessionData read userProfileRepository.get(), so they must run
    // after setHolder6 has stored the new source.
    saveCredentials(peer.source!!.username, peer.source!!.clientConfigUrl)
    clearSessionData()
    val user = peer.source
    val items = user?.benefitAccount?.headers
    val wellness = peer.summary
    // For example, two benefit account headers and one wellness benefit give a three-entry map
    // with values 6, 6 and 8.
    val value = buildEntityMap(items, wellness?.wellBenefits)
    val userId = user?.username
    val password = user!!.clientConfigUrl
    resourcesRepository.writeRecord(userId, password, peer.detail, value, peer.header!!)
    submissionServiceRepository.notifyUser(user.username, user.clientConfigUrl)
  }

  /**
   * Removes the stored key for this username, then fills the current session from the arguments
   * and the login options' secret, clearing sessionId. If the saved login settings carry the same
   * username, they are re-saved so they take the new session values. Finally, the user's local
   * record is tagged with the profile userId.
   */
  private fun saveCredentials(username: String, password: String) {
    val options = loginRepository.getLoginOptions()
    loginRepository.removeKey(username)
    val currentSession = currentSessionRepository.get()
    currentSession.passwordChars = username.toCharArray()
    currentSession.userId = username
    currentSession.confirmChars = password.toCharArray()
    currentSession.password = options.getSecret()
    currentSession.isLoggedIn = featuresAvailableProvider.isSessionFeatureEnabled()
    currentSession.sessionId = null
    currentSessionRepository.setHolder7(currentSession)
    val existing = loginRepository.getLoginSettings()
    // With no saved settings the name is empty; even if that matches, the second read returns null
    // and nothing is saved.
    val savedUsername = existing?.getUsername() ?: CharArray(0)
    if (username == String(savedUsername)) {
      val current = loginRepository.getLoginSettings()
      if (current != null) saveLoginSettings(current)
    }
    val urlKey = userLocalDataRepository.findRepo(username)
    urlKey.id = userProfileRepository.get().userId
    userLocalDataRepository.saveRepo(urlKey)
  }

  /**
   * A timeout of -1 clears the cache here even though isLoginExpired never reports -1 as expired.
   */
  private fun clearExpiredLogin() {
    val timeout = loginRepository.getTimeout() == -1L
    if (timeout || isLoginExpired()) {
      loginRepository.clearCache()
    }
  }

  private fun clearSessionData() {
    // Each subscribe() starts the returned stream for its side effect and ignores the emitted
    // value.
    intercomRepository.getLoadState().subscribe()
    healthPlanCarriersRepository.getSessionHandle().subscribe()
    statesRepository.getResolver().subscribe()
    appRatingRepository.clearValue()
    claimsAndActivityRepository.schedule.subscribe()
    claimsAndActivityRepository.refreshSchedule()
    // Cached data is kept only when resuming the session of the same user.
    if (!resumeSessionRepo.isOn() || userProfileRepository.get().username != String(currentSessionRepository.get().newPassword)) {
      providerRepository.clearIndex()
      expenseTypesRepository.clearStore()
      customInstructionsRepository.clearInstructions()
    }
    fileRepository.closeRunner()
    fileRepository.resetRunner()
  }

  /**
   * Does nothing when no settings are saved; otherwise it clears them when the saved username
   * differs. For example, with "a" saved and "b" passed in, the settings become null.
   */
  internal fun clearLoginIfUsernameChanged(username: String) {
    if (loginRepository.getLoginSettings() == null) return

    val savedUsername = loginRepository.getLoginSettings()?.getUsername() ?: CharArray(0)
    if (String(savedUsername) != username) loginRepository.updateLoginSettings(null)
  }

  /**
   * For example, with a stored time 200 days before getMax(), toDays gives 200, which is above
   * 182, so the login is expired. At exactly 182 days it is not. A timeout of -1 skips the check
   * and returns false.
   */
  override fun isLoginExpired(): Boolean {
    if (loginRepository.getTimeout() != -1L) {
      // A saved login older than 182 days counts as expired.
      val storedDays = TimeUnit.MILLISECONDS.toDays(timeRepository.getMax() - loginRepository.getTimeout())
      if (storedDays > 182L) return true
    }
    return false
  }

  /**
   * Username and password are kept only when biometrics or a non-empty PIN are in use; otherwise
   * both are blanked. The kept values come from the current session: its password field (the login
   * options secret written in saveCredentials) and its passwordChars (the username's chars).
   */
  fun saveLoginSettings(loginSettingsEntity: LoginSettingsEntity) {
    val isBiometricsUsed = loginSettingsEntity.isBiometricsEnabled()
    if (!isBiometricsUsed && loginSettingsEntity.getPin().isEmpty()) {
      loginSettingsEntity.setPassword(CharArray(0))
      loginSettingsEntity.setUsername(CharArray(0))
    } else {
      val passwordChars = currentSessionRepository.get().password
      loginSettingsEntity.setPassword(passwordChars)
      loginSettingsEntity.setUsername(currentSessionRepository.get().passwordChars)
    }
    loginRepository.updateLoginSettings(loginSettingsEntity)
  }

  /**
   * With no saved settings it creates new ones and turns remember-me on first. setRememberMe then
   * finds no stored settings, so it only sets the visible flag. The setup active flag is reset to
   * false at the end in every case.
   */
  override fun enableBiometrics(isEnabled: Boolean) {
    var biometricsEnabled: LoginSettingsEntity
    if (isLoginSettingsMissing()) {
      biometricsEnabled = LoginSettingsEntity()
      setRememberMe(true)
    } else {
      biometricsEnabled = loginRepository.getLoginSettings()!!
    }
    val enabled = isEnabled
    biometricsEnabled.setBiometricsEnabled(enabled)
    saveLoginSettings(biometricsEnabled)
    // Only enabling biometrics clears the login cache, and only when the timeout is -1 or the
    // login is expired.
    if (isEnabled) {
      clearExpiredLogin()
    }
    updateLoginSetup(false)
  }

  /**
   * Remembering clears any PIN and re-saves the settings, after which saveLoginSettings keeps the
   * username and password only if biometrics are on. The setup method's visible flag always
   * follows the argument.
   */
  override fun setRememberMe(isRemembered: Boolean) {
    if (isRemembered) {
      val settings = loginRepository.getLoginSettings()
      if (settings != null) {
        settings.setPin(CharArray(0))
        saveLoginSettings(settings)
      }
    }
    val cfg = getLoginSetupMethod()
    val v = cfg
    val rem = isRemembered
    v.setVisible(rem)
    saveLoginSetupMethod(v)
  }

  override fun isLoginSettingsMissing(): Boolean {
    val v = loginRepository.getLoginSettings()
    return v == null
  }

  override fun getLoginSettings(): LoginSettingsEntity? {
    return loginRepository.getLoginSettings()
  }

  override fun getLoginSetupMethod(): ActiveVisibleFlags {
    return loginRepository.getSecurityPolicy()
  }

  override fun hasSavedLogin(): Boolean {
    val v = loginRepository.isLocked()
    return v
  }

  /**
   * Reads from the configuration that applyLoginResponse stores from the bundle header.
   */
  override fun getClientConfigurationValue(): String? {
    return clientConfigurationRepository.get().getValue()
  }

  /**
   * LoginResponseMapper is built with this use case, so its handling can call back into these
   * methods.
   */
  protected fun chainLoginResult(resultEntitySingle: Single<Result<*>>): Single<Result<*>> {
    val mapper = LoginResponseMapper(this)
    return resultEntitySingle.flatMap(mapper)
  }

  override fun canResumeSession(): Boolean {
    val v = resumeSessionRepository.isActive()
    return v
  }

  /**
   * Reads the stored flags, sets only active and writes them back, leaving visible as it was.
   */
  override fun updateLoginSetup(isEnabled: Boolean) {
    val cfg = getLoginSetupMethod()
    val v = cfg
    val enabled = isEnabled
    v.setActive(enabled)
    saveLoginSetupMethod(v)
  }

  /**
   * Open; both updateLoginSetup and setRememberMe write through this method, so an override
   * affects both.
   */
  open fun saveLoginSetupMethod(loginSetupMethod: ActiveVisibleFlags) {
    loginRepository.setSecurityPolicy(loginSetupMethod)
  }

  companion object {
    // Tags the accounts with 6 and the wellness items with 8.
    @JvmStatic
    internal fun buildEntityMap(accounts: List<*>?, items: List<*>?): Map<Any?, Int> {
      // Accounts are written first, so a key that also appears in items ends with 8. A null list
      // adds nothing, and two null lists give an empty map.
      val map = HashMap<Any?, Int>()
      if (accounts != null) {
        for (account in accounts) {
          map[account] = 6
        }
      }
      if (items != null) {
        for (item in items) {
          map[item] = 8
        }
      }
      return map
    }
  }
}
