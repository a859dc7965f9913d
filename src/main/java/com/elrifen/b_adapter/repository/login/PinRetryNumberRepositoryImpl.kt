/*
 * Keeps the PIN retry number by delegating get, setValue and reset to the injected storage, which
 * holds all the state.
 */
package com.elrifen.b_adapter.repository.login

import pinretry.PinRetryNumberStorage
import server.IntHolder
import javax.inject.Inject

class PinRetryNumberRepositoryImpl : IntHolder {

    @Inject
    lateinit var pinRetryNumberVolatileStorage: PinRetryNumberStorage

    override fun get(): Int {
        return try {
            // The fallback of 0 looks the same as a stored count of 0.
            pinRetryNumberVolatileStorage.get()
        } catch (ignore: Exception) {
            0
        }
    }

    override fun setValue(int: Int) {
        try {
            pinRetryNumberVolatileStorage.setRetryNumber(int)
        } catch (ignore: Exception) {
        }
    }

    override fun reset() {
        try {
            pinRetryNumberVolatileStorage.reset()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Shadows Kotlin's Exception here, so each catch matches only this nested type and other
     * failures propagate.
     */
    class Exception : RuntimeException()
}
