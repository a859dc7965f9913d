/*
 * Exposes logo, pay and app-state queries through three injected stores, passing the stored user
 * name into each logo lookup. Every call that reaches a store catches only the nested
 * ParseException and turns it into null, false or a silent no-op, so any other exception still
 * reaches the caller. The lateinit fields must be injected before any call, or the first access
 * throws.
 */
package com.elrifen.c_business.login

import com.elrifen.d_entity.bean.LogoEntity
import javax.inject.Inject
import server.AppStateRepository
import server.LoginSettingsStore
import server.PayCalculator

class LogosUseCaseImpl : LogosUseCase {

    @Inject
    lateinit var logosRepository: PayCalculator

    @Inject
    lateinit var appStateRepository: AppStateRepository

    @Inject
    lateinit var loginRepository: LoginSettingsStore

    override fun getLogos(calculate: Boolean, hours: Int): LogoEntity? {
        try {
            // The user name is read on each call, so a change in the login store shows up in the
            // next lookup.
            return logosRepository.calculateBonus(calculate, hours, loginRepository.userName)
        } catch (ignored: LogosUseCaseImpl.ParseException) {
            return null
        }

    }

    override fun getLogosBySize(calculate: Int, hours: Int): LogoEntity? {
        try {
            return logosRepository.calculatePay(calculate, hours, loginRepository.userName)
        } catch (ignored: LogosUseCaseImpl.ParseException) {
            return null
        }

    }

    override val isLogosAvailable: Boolean
        get() {
            try {
                return logosRepository.isValid(loginRepository.userName)
            } catch (ignored: LogosUseCaseImpl.ParseException) {
                return false
            }

        }

    override val isAppStateReady: Boolean
        get() {
            try {
                return appStateRepository.isReady
            } catch (ignored: LogosUseCaseImpl.ParseException) {
                return false
            }

        }

    override fun resetAppState() {
        try {
            // Failures are swallowed here, so the caller cannot tell whether the ready flag was
            // cleared.
            appStateRepository.setReady(false)
        } catch (ignored: LogosUseCaseImpl.ParseException) {
        }

    }

    open class ParseException : RuntimeException()

    // Nothing in the program records a logo per client plan; logos are stored per user only.
    override fun findLogo(clientId: String?, planId: Long): LogoEntity? = null
}
