/*
 * Drives the two-factor sign-in steps by calling the two-factor repository and keeping its shared
 * session state up to date. The main entry holds the token, the PIN delivery options and the
 * chosen method. Choosing an option either records a delivery method, which makes a PIN check
 * possible, or stores the reply as the self-ID step. Saving a self-ID swaps that step for one that
 * carries activation delivery options, and verifying the activation link puts a self-ID step back.
 * PIN and self-ID replies go through the shared post-login chain before their success handlers
 * run.
 */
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
        get() = twoFaAuthRepository.sessionState.mainTwoFaAuth.pinDeliveryOptions

    override val isPinEnabled: Boolean
        get() = twoFaAuthRepository.sessionState.mainTwoFaAuth.selfVerificationRequired

    /**
     * Returns the first option whose selected flag is set and throws when no option is selected.
     */
    override val selectedDeliveryOption: TwoFaDeliveryOptionsEntity
        get() {
            twoFaAuthRepository.sessionState.mainTwoFaAuth.pinDeliveryOptions.forEach {
                if (it.selected) return it
            }
            throw RuntimeException("No option selected")
        }

    override fun hasSelfIdUrl(): Boolean {
        return twoFaAuthRepository.sessionState.secondTwoFaAuth != null
    }

    /**
     * Read this only after hasDeliveryOptions returns true, because a missing third entry makes
     * the cast to a non-null list throw.
     */
    override val deliveryOptions: List<TwoFaDeliveryOptionsEntity>
        get() = twoFaAuthRepository.sessionState.thirdTwoFaAuth?.pinDeliveryOptions as List<TwoFaDeliveryOptionsEntity>

    override fun hasDeliveryOptions(): Boolean {
        return twoFaAuthRepository.sessionState.thirdTwoFaAuth != null
    }

    override fun hasPinCode(): Boolean {
        // An empty method string means no PIN delivery has been chosen yet; selectDeliveryOption
        // sets or clears this value.
        return twoFaAuthRepository.sessionState.mainTwoFaAuth.selectedDeliveryMethod.isNotEmpty()
    }

    /**
     * Runs a sign-in reply of the two-factor steps through the post-login fetches.
     */
    private fun findResponse(response: Single<*>): Single<Result<ClaimBundle>> =
        chainLoginResult(response as Single<Result<*>>) as Single<Result<ClaimBundle>>

    /**
     * Sends the PIN with the chosen delivery method and the main token, then runs the post-login
     * chain.
     */
    override fun verifyPin(enteredPin: String, flag: Boolean): Single<Result<ClaimBundle>> {
        return findResponse(
            twoFaAuthRepository.openFlagged(
                enteredPin,
                flag,
                twoFaAuthRepository.sessionState.mainTwoFaAuth.selectedDeliveryMethod,
                twoFaAuthRepository.sessionState.mainTwoFaAuth.token
            ).compose(threadingProvider.singleTransformer<Any>())
        ).doOnSuccess {
            if (it.isSuccess && it.data.source != null) {
                // The flag is stored only when the main entry requires self-verification.
                if (isPinEnabled) twoFaAuthRepository.setSessionFlag(flag)
                // The non-null assertion holds because the condition above has just checked the
                // reply's source.
                clearLoginIfUsernameChanged(it.data.source?.username!!)
            }
        }
    }

    override fun validateSelfId(selfIdEntity: PersonIdentityEntity): Single<Result<ClaimBundle>> {
        // A missing self-ID step throws right here, before any Single is created, so the caller
        // gets no error emission.
        val selfIdUrl = twoFaAuthRepository.sessionState.secondTwoFaAuth
            ?: throw RuntimeException("SelfId url missing")
        return findResponse(
            twoFaAuthRepository.openWithOptions(
                selfIdUrl.linkEntity.url,
                twoFaAuthRepository.sessionState.mainTwoFaAuth.token,
                selfIdEntity
            ).compose(threadingProvider.singleTransformer<Any>())
        ).doOnSuccess {
            if (it.isSuccess && it.data.source != null) {
                if (isPinEnabled) twoFaAuthRepository.setSessionFlag(selfIdEntity.isVerified)
                // An absent username falls back to an empty string instead of failing.
                clearLoginIfUsernameChanged(it.data.source?.username ?: "")
            }
        }
    }

    override fun verifyActivationLink(verifyActivationLinkRequestEntity: TwoFaDeliveryOptionsEntity): Single<Result<SingleStatusHolder>> {
        val user = twoFaAuthRepository.sessionState.thirdTwoFaAuth
        // Uses the third entry's link and token; both assertions throw if saveSelfIdEntity has not
        // stored that entry.
        return (twoFaAuthRepository.openAs(
            user!!.linkEntity.url, twoFaAuthRepository.sessionState.thirdTwoFaAuth!!.token, verifyActivationLinkRequestEntity
        ) as Single<Result<SingleStatusHolder>>).doOnSuccess {
            if (it.isSuccess && it.data.status != null) {
                with(twoFaAuthRepository.sessionState) {
                    // Storing the returned status as the self-ID step makes hasSelfIdUrl true
                    // again.
                    secondTwoFaAuth = it.data.status
                    twoFaAuthRepository.sessionState = this
                }
            }
        }
    }

    override fun saveSelfIdEntity(selfIdEntity: PersonIdentityEntity): Single<Result<TwoFactorAuthEntity>> {
        return (twoFaAuthRepository.openAlternate(
            twoFaAuthRepository.sessionState.mainTwoFaAuth.linkEntity.url,
            twoFaAuthRepository.sessionState.mainTwoFaAuth.token,
            selfIdEntity
        ) as Single<Result<TwoFactorAuthEntity>>).compose(threadingProvider.singleTransformer<Result<TwoFactorAuthEntity>>()).doOnSuccess {
            if (it.isSuccess) {
                with(twoFaAuthRepository.sessionState) {
                    // The reply becomes the delivery-options step, and the self-ID step is dropped
                    // so that only one of the two is active.
                    thirdTwoFaAuth = it.data
                    secondTwoFaAuth = null
                    twoFaAuthRepository.sessionState = this
                }
            }
        }
    }

    override fun selectDeliveryOption(twoFaPinDeliveryOptionEntity: TwoFaDeliveryOptionsEntity): Single<Result<TwoFactorAuthEntity>> {
        return (twoFaAuthRepository.openSession2(
            twoFaPinDeliveryOptionEntity,
            twoFaAuthRepository.sessionState.mainTwoFaAuth.linkEntity.url,
            twoFaAuthRepository.sessionState.mainTwoFaAuth.token
        ) as Single<Result<TwoFactorAuthEntity>>).doOnSuccess {
            if (it.isSuccess) {
                with(twoFaAuthRepository.sessionState) {
                    // A non-empty method in the reply means a PIN was sent; an empty one means the
                    // server wants a self-ID step instead.
                    if (it.data.selectedDeliveryMethod.isNotEmpty()) {
                        this.mainTwoFaAuth.selectedDeliveryMethod = it.data.selectedDeliveryMethod
                        secondTwoFaAuth = null
                        // only the chosen option stays selected
                        this.mainTwoFaAuth.pinDeliveryOptions.forEach {
                            (it == twoFaPinDeliveryOptionEntity).apply {
                                // Inside apply, this is the result of comparing the option with
                                // the chosen one, so that option is marked selected and every
                                // other option is unmarked.
                                it.selected = this
                            }
                        }
                    } else {
                        // The whole reply is kept as the self-ID step, and clearing the method
                        // makes hasPinCode false.
                        secondTwoFaAuth = it.data
                        this.mainTwoFaAuth.selectedDeliveryMethod = ""
                    }
                    // The changed state is assigned back to the repository's sessionState so the
                    // later getters read the new values.
                    twoFaAuthRepository.sessionState = this
                }
            }
        }
    }
}
