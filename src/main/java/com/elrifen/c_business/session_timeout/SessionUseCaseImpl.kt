package com.elrifen.c_business.session_timeout

import io.reactivex.rxjava3.functions.Action
import wrapper.ClaimsResponse
import com.elrifen.d_entity.bean.FlagPair
import instructions.CustomInstructionsRepository
import javax.inject.Inject
import javax.inject.Singleton
import server.ValueSetter
import server.Linker as CfmsSettingsRepository
import server.ScheduleStore
import server.Holder7 as CurrentSessionHolder
import server.Store3 as ExpenseTypesRepository
import server.ReportRunner
import server.LoginSettingsStore
import server.FlagHolder
import server.PairMapper
import server.Resettable
import server.Repository
import server.Holder6 as UserProfileRepo
import com.elrifen.c_business.session_timeout.SessionTimeoutProvider as Timer
import session.SessionUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Primary implementation of SessionUseCase handling session lifecycle and state monitoring.
 * Manages session states and emits flag updates to subscribers.
 */
@Singleton
class SessionUseCaseImpl : NextSessionTimeoutUseCaseImpl, SessionUseCase {

    /**
     * Repository storing CFMS application settings
     * Used to check whether chat is enabled
     */
    @Inject
    lateinit var cfmsSettingsRepository: CfmsSettingsRepository

    /**
     * Repository for login parameters
     * Provides the login user name
     */
    @Inject
    lateinit var loginRepository: LoginSettingsStore

    /**
     * Repository for expense category metadata
     */
    @Inject
    lateinit var expenseTypesRepository: ExpenseTypesRepository

    /**
     * Repository for current user session data
     */
    @Inject
    lateinit var currentSessionRepository: CurrentSessionHolder

    /**
     * Repository for user profile information
     */
    @Inject
    lateinit var userProfileRepository: UserProfileRepo

    /**
     * Repository for user-specific local data
     */
    @Inject
    lateinit var userLocalDataRepository: Repository

    /**
     * Repository for multiple session management
     * Reset on logout
     */
    @Inject
    lateinit var multipleSessionRepositories: Resettable

    /**
     * Repository for file operations
     * Cleared on logout
     */
    @Inject
    lateinit var fileRepository: ReportRunner

    /**
     * Repository for app rating data
     */
    @Inject
    lateinit var appRatingRepository: ValueSetter

    /**
     * Repository for claims and activities data
     */
    @Inject
    lateinit var claimsAndActivityRepository: ScheduleStore

    /**
     * Repository for custom user instructions
     */
    @Inject
    lateinit var customInstructionsRepository: CustomInstructionsRepository

    /**
     * Repository for logout operations
     * Sends the logout request
     */
    @Inject
    lateinit var logoutRepository: PairMapper


    /**
     * Repository for login status flag
     * Manages session state transitions and status updates
     */
    @Inject
    lateinit var loginStatusRepo: FlagHolder

    /**
     * Timer implementation for session timeout management
     * Schedules timeout checks
     */
    private var timer: Timer? = null

    /**
     * With this constructor timer stays null, and every timer call below is null-safe, so nothing
     * is ever scheduled.
     */
    constructor() : super()

    /**
     * Secondary constructor with Timer dependency injection
     * Registers the tick callback on the timer
     */
    @Inject
    constructor(timer: Timer) : this() {
        this.timer = timer
        // Each timer elapse runs handleSessionTick on this instance.
        this.timer?.setCallback(object : Timer.Callback {
            override fun onExpired() {
                handleSessionTick()
            }
        })
    }

    /**
     * Emitters of the subscribers to session status updates
     */
    private val emitters = mutableListOf<ObservableEmitter<FlagPair>>()


    /**
     * Copies the login user name into the current session and saves it
     */
    private fun storeCredentials() {
        currentSessionRepository.get().apply {
            // resumeSession compares the profile login name with the name stored here.
            newPassword = loginRepository.userName.toCharArray()
        }.also { currentSessionRepository.setHolder7(it) }
    }

    /**
     * time elapsed to perform Logout action
     */
    private fun performLogout() {
        // Cancel any existing timer first
        timer?.cancelSessionTimeout()
        
        // The logout request is sent only while logged in; the flag is cleared below, so a second
        // call skips it.
        if (loginStatusRepo.isFlag()) {
            logoutRepository.mapPair(
                String(currentSessionRepository.get().confirmChars),
                clientConfigurationRepository.get().getUrl("logoutURL")
            ).subscribe()
        }

        // Clear the pending flag on the user's local data
        userLocalDataRepository.findRepo(loginRepository.userName).apply {
            pending = false
        }.also { userLocalDataRepository.saveRepo(it) }

        // Reset base session state
        loginStatusRepo.setFlag(false)

        // Re-stores the user name so the resume check can still match the profile after logout.
        storeCredentials()
        multipleSessionRepositories.resetState()
        // Changed in place without set(); isSessionActive reads this flag.
        currentSessionRepository.get().apply { isExpired = false }
        fileRepository.closeRunner()
        fileRepository.resetRunner()

    }

    /**
     * Resets the session timer
     */
    private fun refreshTimer() {
        // Idle time is measured from this moment.
        sessionTimeoutRepo.setCount(timeRepo.min)

        // Only reschedule while logged in
        if (loginStatusRepo.isFlag()) {
            timer?.scheduleSessionTimeout(getSessionTimeout())
        }
    }

    /**
     * Handles a tick of the session timer.
     * Logs out if the session has expired, otherwise reschedules the timer,
     * then notifies the subscribers.
     */
    private fun handleSessionTick() {

        // Ticks after logout do nothing and notify no subscriber.
        if (loginStatusRepo.isFlag()) {
            // Check if session has expired
            if (isSessionExpired()) {
                // performLogout cancels the timer, so nothing is rescheduled until the next login.
                performLogout()
            }
            // Calculate time remaining until timeout
            else {
                // Use time until timeout for scheduling
                val timeUntilTimeout = getTimeUntilTimeout()

                timer?.scheduleSessionTimeout(timeUntilTimeout)
            }
                // Runs after either branch, so subscribers see the logged-out state right after an
                // expiry.
                notifyEmitters(emitters)
        }

    }

    /**
     * Updates session status using current time from repository
     * Handles timeout logic and session expiration
     */
    override fun refreshSessionStatus() {
        if (loginStatusRepo.isFlag()) {
            when {
                // Expiry covers both the idle limit and the session length since login.
                isSessionExpired() -> performLogout()
                else -> {
                    // In the warning window, wait until the idle limit; before it, wait until the
                    // window opens.
                    val delay = if (isInWarningWindow()) getTimeUntilTimeout()
                    else getWarningDelay()

                    timer?.scheduleSessionTimeout(delay)
                }

            }
        }
        // Notifies even when logged out.
        notifyEmitters(emitters)
    }

    private fun isSessionExpired():Boolean {
        return loginStatusRepo.isFlag() && (isSessionTimedOut() || isWarningThresholdReached())
    }

    /**
     * Determines whether the time since login has reached the configured session length
     */
    private fun isWarningThresholdReached(): Boolean {
        val elapsedTime = timeRepo.min - loginMomentRepo.getTimeMillis()
        // E.g. warningMinutes 30 expires once 1,800,000 ms have passed since login.
        return elapsedTime >= clientConfigurationRepository.get().absoluteSessionTimeOut * 60000L
    }
    private fun isSessionTimedOut(): Boolean = getIdleTime() >= getMaxIdleMillis()
    /**
     * E.g. timeout 15 and grace 2 gives 1,020,000.
     */
    private fun getMaxIdleMillis(): Long = (clientConfigurationRepository.get().clientSessionTimeOut +
            clientConfigurationRepository.get().selectToContinueTimeOut) * 60000L
    private fun isInWarningWindow(): Boolean {
        // Window is [timeout, timeout + grace): with 15 and 2, idle 16 minutes is inside, 17 is
        // not.
        return getIdleTime() >= clientConfigurationRepository.get().clientSessionTimeOut * 60000L && getIdleTime() < getMaxIdleMillis()
    }
    private fun getIdleTime(): Long {
        return timeRepo.min - sessionTimeoutRepo.getCount()
    }

    /**
     * Calculates warning display delay
     */
    private fun getWarningDelay(): Long {
        val remainingSessionTime = getRemainingSessionTime()
        val timeoutDuration = clientConfigurationRepository.get().clientSessionTimeOut * 60000L
        // E.g. 600,000 session left, timeout 900,000, idle 400,000 gives 500,000.
        return minOf(remainingSessionTime, timeoutDuration - getIdleTime())
    }

    /**
     * Calculates time until timeout
     */
    private fun getTimeUntilTimeout(): Long {
        val remainingSessionTime = getRemainingSessionTime()
        val maxIdleTime = getMaxIdleMillis()
        // E.g. idle 950,000 with limit 1,020,000 waits 70,000, unless the session ends sooner.
        return minOf(remainingSessionTime, maxIdleTime - getIdleTime())
    }

    /**
     * Returns the flag stored on the current session
     */
    override fun isSessionActive(): Boolean {
        // Returns the expired flag that performLogout resets to false.
        return currentSessionRepository.get().isExpired

    }

    /**
     * Resets the idle timer and notifies the subscribers
     */
    override fun touchSession() {
        refreshTimer()
        notifyEmitters(emitters)
    }

    /**
     * Provides observable for session status changes
     * @return Observable emitting session state updates
     */
    override fun observeSessionStatus(): Observable<FlagPair> {
        // Create a wrapper to hold the emitter
        val emitterWrap = ClaimsResponse()

        val impl = this

        // Each subscriber registers its own emitter and receives the current state at once.
        return Observable.create(ObservableOnSubscribe<FlagPair> { emitter ->
            registerEmitter(emitterWrap, impl, emitter)
        }).doFinally(Action {
            // Removes this subscriber's emitter so later notifications skip it.
            unregisterEmitter(impl, emitterWrap)
        })
    }

    /**
     * Checks if chat functionality is enabled
     * @return true when chat service is available
     */
    override fun isChatEnabled(): Boolean {
        val appChatSetting = cfmsSettingsRepository.findLink(loginRepository.userName)
        // Only the exact value "YES" enables chat; a missing setting disables it.
        return loginStatusRepo.isFlag() && appChatSetting != null &&
               appChatSetting.getSettingValue("ppt_common_ezr_app_chat") == "YES"
    }

    /**
     * Handles user login event
     * Marks the user as logged in and records the login moment
     */
    override fun onLoginSuccess() {
        loginStatusRepo.setFlag(true)
        // The login moment must be set before refreshTimer, since session length is counted from
        // it.
        loginMomentRepo.setTimeMillis(timeRepo.min)
        // Initialize timer state
        refreshTimer()
        notifyEmitters(emitters)
    }

    /**
     * Processes user logout action
     * Clears sensitive data and resets session state
     */
    override fun logout() {
        performLogout()
    }

    companion object {
        private fun registerEmitter(
            emitterWrap: ClaimsResponse,
            impl: SessionUseCaseImpl,
            emitter: ObservableEmitter<FlagPair>
        ) {
            // The wrapper keeps the emitter so the finally action removes this same one.
            emitterWrap.emitter = emitter
            impl.emitters.add(emitter)
            // Only the new subscriber gets this initial value.
            impl.notifyEmitters(listOf(emitterWrap.emitter))
        }

        private fun unregisterEmitter(
            impl: SessionUseCaseImpl,
            emitterWrap: ClaimsResponse
        ) {
            impl.emitters.remove(emitterWrap.emitter)
        }

        private fun SessionUseCaseImpl.notifyEmitters(list: List<ObservableEmitter<FlagPair>>) {
            list.forEach { emitter ->
                FlagPair().apply {
                    setActive(loginStatusRepo.isFlag())
                    // The warning shows only while logged in and inside the warning window.
                    setVisible(loginStatusRepo.isFlag() && isInWarningWindow())
                }.also { emitter.onNext(it) }
            }
        }
    }

    /**
     * Resets the idle timer unless the timeout warning window has been reached
     */
    override fun onUserInteraction() {
        // Inside the warning window interaction no longer resets idle time, so the timeout still
        // runs out.
        if (loginStatusRepo.isFlag() && !isInWarningWindow()) {
            refreshTimer()
        }
    }
}
