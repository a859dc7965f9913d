/*
 * Declares the two-factor server calls: PIN delivery, PIN check, activation link check and reading
 * or updating the person's identity. Each takes an endpoint URL and a token and answers once with
 * a Result through a Single.
 */
package repository

import com.elrifen.d_entity.bean.PersonIdentityEntity
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions
import io.reactivex.rxjava3.core.Single
import result.Result

interface TwoFaAuthRemoteStorage {
    fun requestPinDelivery(twoFaPinDeliveryOptionEntity: TwoFaDeliveryOptions, url: String, token: String): Single<Result<*>>
    fun validateSelfId(url: String, token: String, selfIdEntity: PersonIdentityEntity): Single<Result<*>>
    fun verifyActivationLink(url: String, token: String, verifyActivationLinkRequestDeliveryOptionEntity: TwoFaDeliveryOptions): Single<Result<*>>
    /**
     * The entered PIN travels with the choice to remember this device.
     */
    fun verifyPin(enteredPin: String, rememberThisDevice: Boolean, verifyPinUrl: String, token: String): Single<Result<*>>
    /**
     * Takes the same PersonIdentityEntity as validateSelfId; only the call differs.
     */
    fun updateSelfId(url: String, token: String, selfIdEntity: PersonIdentityEntity): Single<Result<*>>
}
