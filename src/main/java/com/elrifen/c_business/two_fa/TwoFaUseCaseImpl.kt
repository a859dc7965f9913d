package com.elrifen.c_business.two_fa

import twofa.TwoFaUseCase
import result.Result
import io.reactivex.rxjava3.core.Single
import com.elrifen.c_business.login.BaseLoginUseCaseImpl
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.PersonIdentityEntity
import com.elrifen.d_entity.bean.SingleStatusHolder
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions as TwoFaDeliveryOptionsEntity
import com.elrifen.d_entity.bean.TwoFactorAuthEntity

import javax.inject.Inject

class TwoFaUseCaseImpl @Inject constructor() : BaseLoginUseCaseImpl(), TwoFaUseCase {

    override val pinDeliveryOptions: List<TwoFaDeliveryOptionsEntity>
        get() = sessionRepository.sessionState.mainTwoFaAuth.pinDeliveryOptions

    override val isPinEnabled: Boolean
        get() = sessionRepository.sessionState.mainTwoFaAuth.isSelfVerificationRequired

    override val selectedDeliveryOption: TwoFaDeliveryOptionsEntity
        get() {
            // Returns the first option marked isSelected; throws when none is, as before a
            // successful selection.
            sessionRepository.sessionState.mainTwoFaAuth.pinDeliveryOptions.forEach {
                if (it.isSelected) return it
            }
            throw RuntimeException("No option selected")
        }

    override fun hasSelfIdUrl(): Boolean {
        // True once verifyActivationLink or selectDeliveryOption has stored secondTwoFaAuth;
        // validateSelfId throws without it.
        return sessionRepository.sessionState.secondTwoFaAuth != null
    }

    override val deliveryOptions: List<TwoFaDeliveryOptionsEntity>
        get() = sessionRepository.sessionState.thirdTwoFaAuth?.pinDeliveryOptions as List<TwoFaDeliveryOptionsEntity>

    override fun hasDeliveryOptions(): Boolean {
        // Check this before reading deliveryOptions, which reads thirdTwoFaAuth, set by
        // saveSelfIdEntity.
        return sessionRepository.sessionState.thirdTwoFaAuth != null
    }

    override fun hasPinCode(): Boolean {
        return sessionRepository.sessionState.mainTwoFaAuth.selectedDeliveryMethod.isNotEmpty()
    }

    override fun verifyPin(enteredPin: String, flag: Boolean): Single<Result<ClaimBundle>> {
        return findResponse(
            sessionRepository.openFlagged(
                enteredPin,
                flag,
                sessionRepository.sessionState.mainTwoFaAuth.selectedDeliveryMethod,
                sessionRepository.sessionState.mainTwoFaAuth.token
            ).compose(threadingProvider.singleTransformer())
        ).doOnSuccess {
            // Flag and token are stored only for a successful reply with a user, the flag only
            // when self-verification is required.
            if (it.isSuccess && it.data.user != null) {
                if (isPinEnabled) sessionRepository.sessionFlag = flag
                storeSessionToken(it.data.user?.username!!)
            }
        }
    }

    override fun validateSelfId(selfIdEntity: PersonIdentityEntity): Single<Result<ClaimBundle>> {
        val selfIdUrl = sessionRepository.sessionState.secondTwoFaAuth
            ?: throw RuntimeException("SelfId url missing")
        return findResponse(
            sessionRepository.openWithOptions(
                selfIdUrl.linkEntity.url,
                sessionRepository.sessionState.mainTwoFaAuth.token,
                selfIdEntity
            ).compose(threadingProvider.singleTransformer())
        ).doOnSuccess {
            if (it.isSuccess && it.data.user != null) {
                // Here the stored flag is the entity's isVerified, not a caller value.
                if (isPinEnabled) sessionRepository.sessionFlag = selfIdEntity.isVerified
                storeSessionToken(it.data.user?.username ?: "")
            }
        }
    }

    override fun verifyActivationLink(verifyActivationLinkRequestEntity: TwoFaDeliveryOptionsEntity): Single<Result<SingleStatusHolder>> {
        val user = sessionRepository.sessionState.thirdTwoFaAuth
        // Both non-null assertions throw if saveSelfIdEntity has not yet stored thirdTwoFaAuth.
        return sessionRepository.openAs(
            user!!.linkEntity.url, sessionRepository.sessionState.thirdTwoFaAuth!!.token, verifyActivationLinkRequestEntity
        ).doOnSuccess {
            if (it.isSuccess && it.data.status != null) {
                with(sessionRepository.sessionState) {
                    // The returned status makes hasSelfIdUrl true and lets validateSelfId proceed.
                    secondTwoFaAuth = it.data.status
                    sessionRepository.sessionState = this
                }
            }
        }
    }

    override fun saveSelfIdEntity(selfIdEntity: PersonIdentityEntity): Single<Result<TwoFactorAuthEntity>> {
        return sessionRepository.openAlternate(
            sessionRepository.sessionState.mainTwoFaAuth.linkEntity.url,
            sessionRepository.sessionState.mainTwoFaAuth.token,
            selfIdEntity
        ).compose(threadingProvider.singleTransformer()).doOnSuccess {
            if (it.isSuccess) {
                with(sessionRepository.sessionState) {
                    thirdTwoFaAuth = it.data
                    // Clearing the earlier self-id link keeps hasSelfIdUrl false until
                    // verifyActivationLink sets it again.
                    secondTwoFaAuth = null
                    sessionRepository.sessionState = this
                }
            }
        }
    }

    override fun selectDeliveryOption(twoFaPinDeliveryOptionEntity: TwoFaDeliveryOptionsEntity): Single<Result<TwoFactorAuthEntity>> {
        return sessionRepository.openSession2(
            twoFaPinDeliveryOptionEntity,
            sessionRepository.sessionState.mainTwoFaAuth.linkEntity.url,
            sessionRepository.sessionState.mainTwoFaAuth.token
        ).doOnSuccess {
            if (it.isSuccess) {
                with(sessionRepository.sessionState) {
                    // A non-empty method means a pin delivery was chosen; otherwise the reply is
                    // kept as secondTwoFaAuth.
                    if (it.data.selectedDeliveryMethod.isNotEmpty()) {
                        this.mainTwoFaAuth.selectedDeliveryMethod = it.data.selectedDeliveryMethod
                        secondTwoFaAuth = null
                        // only the chosen option stays selected
                        this.mainTwoFaAuth.pinDeliveryOptions.forEach {
                            (it == twoFaPinDeliveryOptionEntity).apply {
                                // Inside apply, this is the equality result and it is the option,
                                // so only options equal to the chosen one stay selected.
                                it.isSelected = this
                            }
                        }
                    } else {
                        secondTwoFaAuth = it.data
                        // Clearing the method makes hasPinCode return false.
                        this.mainTwoFaAuth.selectedDeliveryMethod = ""
                    }
                    sessionRepository.sessionState = this
                }
            }
        }
    }
}
