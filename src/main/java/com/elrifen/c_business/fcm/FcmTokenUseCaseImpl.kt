package com.elrifen.c_business.fcm

import fcm.FcmTokenUseCase
import server.Session3
import javax.inject.Inject

/**
 * The device's push token and push flags, kept by the FCM token repository: the token itself, the
 * stored availability flag, and the push state (push enabled, prompt dismissed, sync needed,
 * registration needed) on its FcmTokenDataEntity. With no push state stored, the flag setters do
 * nothing and the flags read false.
 */
class FcmTokenUseCaseImpl @Inject constructor() : FcmTokenUseCase {

    @Inject
    lateinit var fcmTokenRepository: Session3

    override fun getFcmToken(): String? = fcmTokenRepository.key

    override fun hasToken(): Boolean = !fcmTokenRepository.key.isNullOrEmpty()

    override fun isFcmAvailable(): Boolean = fcmTokenRepository.isActive3()

    override fun isRegistrationNeeded(): Boolean =
        fcmTokenRepository.holder11?.isRegistrationNeeded == true

    /**
     * Fetches the current token and stores it; a failed fetch keeps the stored one.
     */
    override fun refreshToken() {
        fcmTokenRepository.session3
            ?.subscribe({ token -> if (token is String) fcmTokenRepository.key = token }, {})
    }

    override fun setEnabled(enabled: Boolean) {
        updateState { it.setPushEnabled(enabled) }
    }

    override fun setPromptDismissed(dismissed: Boolean) {
        updateState { it.setPromptDismissed(dismissed) }
    }

    override fun setSyncNeeded(syncNeeded: Boolean) {
        updateState { it.setSyncNeeded(syncNeeded) }
    }

    private fun updateState(change: (com.elrifen.d_entity.bean.FcmTokenDataEntity) -> Unit) {
        val state = fcmTokenRepository.holder11 ?: return
        change(state)
        fcmTokenRepository.holder11 = state
    }
}
