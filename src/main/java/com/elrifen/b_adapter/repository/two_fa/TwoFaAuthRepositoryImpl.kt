package com.elrifen.b_adapter.repository.two_fa

import com.elrifen.d_entity.bean.PersonIdentityEntity
import com.elrifen.d_entity.bean.TwoFaAuthWrapper
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions
import com.elrifen.d_entity.bean.TwoFactorAuthEntity
import twofa.TwoFaAuthPersistentStorage
import repository.TwoFaAuthRemoteStorage
import twofa.TwoFaAuthVolatileStorage
import server.SessionManager
import javax.inject.Inject

/**
 * 2FA requests go straight to remote storage, session state lives in volatile storage and the
 * session flag in persistent storage. The caught NullPointerException throughout is the nested
 * class, not the standard one.
 */
class TwoFaAuthRepositoryImpl : SessionManager {

    @Inject
    lateinit var twoFaAuthPersistentStorage: TwoFaAuthPersistentStorage
    @Inject
    lateinit var twoFaAuthRemoteStorage: TwoFaAuthRemoteStorage
    @Inject
    lateinit var twoFaAuthVolatileStorage: TwoFaAuthVolatileStorage

    override fun openSession2(twoFaPinDeliveryOptionEntity: TwoFaDeliveryOptions, url: String, token: String) =
            twoFaAuthRemoteStorage.sendPin(twoFaPinDeliveryOptionEntity, url, token)

    override fun openWithOptions(url: String, token: String, selfIdEntity: PersonIdentityEntity) =
            twoFaAuthRemoteStorage.verifySelfId(url, token, selfIdEntity)

    override fun openAs(url: String, token: String, verifyActivationLinkRequestEntity: TwoFaDeliveryOptions) =
            twoFaAuthRemoteStorage.verifyActivationLink(url, token, verifyActivationLinkRequestEntity)

    /**
     * Only this remote call is guarded. When the nested exception is thrown the result becomes
     * null, which the caller must handle.
     */
    override fun openFlagged(enteredPin: String, flagged: Boolean, verifyPinUrl: String, token: String) =
            try {
                twoFaAuthRemoteStorage.verifyPin(enteredPin, flagged, verifyPinUrl, token)
            } catch (cause: NullPointerException) {
                null
            }

    override fun openAlternate(url: String, token: String, selfIdEntity: PersonIdentityEntity) =
            twoFaAuthRemoteStorage.submitSelfId(url, token, selfIdEntity)

    override fun getSessionState(): TwoFaAuthWrapper? {
        return try {
            twoFaAuthVolatileStorage.get()
        } catch (exception: NullPointerException) {
            null
        }
    }

    override fun isSessionOpen(): Boolean {
        return try {
            // Validity is checked first, so the persistent flag is read only for a valid session.
            // Comparing with true makes a null flag count as closed.
            isSessionValid() && twoFaAuthPersistentStorage.getSessionFlag() == true
        } catch (cause: NullPointerException) {
            false
        }
    }

    override fun isSessionValid(): Boolean {
        return try {
            twoFaAuthPersistentStorage.isSessionValid()
        } catch (exception: NullPointerException) {
            false
        }
    }


    override fun setSessionState(twoFaAuth: TwoFaAuthWrapper) {
        try {
            twoFaAuthVolatileStorage.setTwoFaAuthWrapper(twoFaAuth)
        } catch (e: NullPointerException) {
        }
    }

    override fun setSessionFlag(flag: Boolean?) {
        try {
            twoFaAuthPersistentStorage.setSessionFlag(flag)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Reset stores a wrapper holding an empty entity and two nulls rather than removing the entry.
     */
    override fun reset() {
        try {
            twoFaAuthVolatileStorage.setTwoFaAuthWrapper(TwoFaAuthWrapper(TwoFactorAuthEntity(), null, null))
        } catch (e: NullPointerException) {
        }
    }

    class NullPointerException : RuntimeException()
}
