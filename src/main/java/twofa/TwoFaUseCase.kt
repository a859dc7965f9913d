/*
 * Drives two-factor verification. It exposes PIN delivery options, the selected option and the PIN
 * state, checks for a self-ID URL, a PIN code and delivery options, and runs the asynchronous
 * steps. verifyPin and validateSelfId emit a ClaimBundle, verifyActivationLink emits a
 * SingleStatusHolder, and saving self-ID or choosing a delivery option emits a
 * TwoFactorAuthEntity, each wrapped in a Result.
 */
package twofa

import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.PersonIdentityEntity
import com.elrifen.d_entity.bean.SingleStatusHolder
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions as TwoFaDeliveryOptionsEntity
import com.elrifen.d_entity.bean.TwoFactorAuthEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface TwoFaUseCase {
    val pinDeliveryOptions: List<TwoFaDeliveryOptionsEntity>
    val isPinEnabled: Boolean
    /**
     * Typed non-null, so an implementation must have a selected option to return whenever this is
     * read.
     */
    val selectedDeliveryOption: TwoFaDeliveryOptionsEntity
    fun hasSelfIdUrl(): Boolean
    val deliveryOptions: List<TwoFaDeliveryOptionsEntity>
    fun hasDeliveryOptions(): Boolean
    fun hasPinCode(): Boolean
    fun verifyPin(enteredPin: String, flag: Boolean): Single<Result<ClaimBundle>>
    fun validateSelfId(selfIdEntity: PersonIdentityEntity): Single<Result<ClaimBundle>>
    fun verifyActivationLink(verifyActivationLinkRequestEntity: TwoFaDeliveryOptionsEntity): Single<Result<SingleStatusHolder>>
    fun saveSelfIdEntity(selfIdEntity: PersonIdentityEntity): Single<Result<TwoFactorAuthEntity>>
    fun selectDeliveryOption(twoFaPinDeliveryOptionEntity: TwoFaDeliveryOptionsEntity): Single<Result<TwoFactorAuthEntity>>
}
