package com.elrifen.c_business.session_timeout

import javax.inject.Inject
import kotlin.math.min
import server.Holder3 as ClientConfigurationRepository
import server.TimeHolder as LoginTimeRepository
import server.CountHolder as SessionTimeoutRepository
import server.Range
import session.NextSessionTimeoutUseCase

/**
 * Implementation for managing session timeout scheduling.
 * Base timeout use case implementation
 */
open class NextSessionTimeoutUseCaseImpl : NextSessionTimeoutUseCase {

    @Inject
    lateinit var clientConfigurationRepository: ClientConfigurationRepository

    @Inject
    lateinit var loginMomentRepo: LoginTimeRepository

    @Inject
    lateinit var sessionTimeoutRepo: SessionTimeoutRepository

    @Inject
    lateinit var timeRepo: Range

    /**
     * Returns the smaller of the remaining session time and the configured timeout
     */
    override fun getSessionTimeout(): Long {
        val remainingTime = getRemainingSessionTime()
        // Minutes to milliseconds, e.g. 15 minutes gives 900,000.
        val timeoutDuration = clientConfigurationRepository.get().clientSessionTimeOut * 60000L
        // E.g. 5 minutes of session left with a 15 minute timeout gives 300,000.
        return min(remainingTime, timeoutDuration)
    }

    /**
     * Calculates the time left until the configured session length, counted from the login moment
     */
    protected fun getRemainingSessionTime(): Long {
        // E.g. login at 1,000,000 with warningMinutes 30 ends at 2,800,000; read at 2,000,000 this
        // gives 800,000. It is zero or negative once that end has passed.
        return (loginMomentRepo.getTimeMillis() +
                clientConfigurationRepository.get().absoluteSessionTimeOut * 60000L) -
                timeRepo.min
    }
}
