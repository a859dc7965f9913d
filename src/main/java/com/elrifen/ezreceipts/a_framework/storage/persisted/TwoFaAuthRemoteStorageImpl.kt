/*
 * Sends two-factor authentication requests through the submission API: PIN delivery, activation
 * link verification, PIN verification, and self-identification validation and update. Each method
 * runs its call only while DateFormatter.configHolder.isEnabled() is true, and otherwise returns a
 * Single already holding a Result with ErrorEntity(-2). A network chain runs on the io scheduler
 * and passes the response through TwoFaAuthErrorParser. RetrofitErrorMapper then turns a failure
 * into a value, and a method-specific mapper builds the final Result. validateSelfId and verifyPin
 * share the userToken field: they read it from a Set-Cookie header and copy it into the mapped
 * profile.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.SelfIdDTO
import app.dto.SelfIdWrapperDTO
import app.format.DateFormatter
import app.mapping.ActivationLinkResponseMapper
import app.mapping.PinDeliveryResponseMapper
import app.mapping.SelfIdUpdateResponseMapper
import app.mapping.LoginResultMapper
import app.mapping.TwoFaAuthErrorParser
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.translators.UserProfileMapper
import app.twofactor.TwoFaOptionsDTO
import app.twofactor.TwoFaOptionsWrapperDTO
import app.twofactor.TwoFaVerifyPinWrapperDTO
import app.twofactor.TwoFactorAthenticationVerificationDTO as TwoFactorAuthenticationVerificationDTO
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.PersonIdentityEntity
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions
import com.elrifen.ezreceipts.a_framework.api.parser.UserProfileParser as UserProfileXmlParser
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import com.elrifen.framework.comm.ExtendedMessage
import java.io.ByteArrayInputStream
import java.util.Locale
import javax.inject.Inject
import model.UserProfile
import repository.TwoFaAuthRemoteStorage
import retrofit2.Response

class TwoFaAuthRemoteStorageImpl : TwoFaAuthRemoteStorage {

    /**
     * Injected from outside, so it must be set before any enabled method is called; reading it
     * earlier throws UninitializedPropertyAccessException because it is lateinit.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * Holds the text of the last matching cookie up to its first semicolon. It is never reset
     * between calls, so a response without such a cookie leaves the value from an earlier call, or
     * the empty start value, in the profile.
     */
    private var userToken: String = ""

    /**
     * Posts the chosen delivery method and contact, with the token, to url via submitDraft;
     * PinDeliveryResponseMapper gives the final Result.
     */
    override fun requestPinDelivery(twoFaPinDeliveryOptionEntity: TwoFaDeliveryOptions, url: String, token: String): Single<Result<*>> {
        if (DateFormatter.configHolder.isEnabled()) {
            var deliveryOptionsDto = TwoFaOptionsDTO(token,
                    twoFaPinDeliveryOptionEntity.deliveryMethodType,
                    twoFaPinDeliveryOptionEntity.contact)
            // onErrorReturn sits after PinDeliveryResultMapper, so a failure of the request or
            // of that mapper is replaced by what RetrofitErrorMapper yields before
            // PinDeliveryResponseMapper runs. A failure in the last map is not caught here.
            return apiEndpointProvider.getSubmissionApi().submitDraft(
                    url, TwoFaOptionsWrapperDTO(deliveryOptionsDto))
                    .subscribeOn(Schedulers.io())
                    .map(TwoFaAuthErrorParser())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(PinDeliveryResponseMapper()) as Single<Result<*>>
        } else {
            // The disabled path makes no request and emits its error Result as soon as it is
            // subscribed.
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    /**
     * Sends first name, last name, ssn and the verified flag as "YES" or "NO"; on success it
     * returns the parsed user profile, tagged with the captured cookie.
     */
    override fun validateSelfId(url: String, token: String, selfIdEntity: PersonIdentityEntity): Single<Result<*>> {
        if (DateFormatter.configHolder.isEnabled()) {
            val selfIdDTO = SelfIdDTO(token, selfIdEntity.firstName,
                    selfIdEntity.lastName, selfIdEntity.ssn, if (selfIdEntity.isVerified) "YES" else "NO")
            return apiEndpointProvider.getSubmissionApi().validateSubmission(url, SelfIdWrapperDTO(selfIdDTO))
                    .subscribeOn(Schedulers.io())
                    .map({requestResult: Response<*> ->
                        // Remember the user token cookie for the profile built below
                        val cookieHeader = requestResult.headers().values("Set-Cookie")
                        for (cookie in cookieHeader) {
                            // The match ignores case and may sit anywhere in the cookie, so
                            // "UserToken=abc; Path=/" stores "UserToken=abc". When several cookies
                            // match, the last one wins.
                            if (cookie.lowercase(Locale.US).contains("usertoken", true)) {
                                userToken = cookie.substring(0, cookie.indexOf(";")).trim()
                            }
                        }
                        // The response is passed on unchanged so TwoFaAuthErrorParser still sees
                        // it; this step only records the cookie.
                        requestResult
                    })
                    .map(TwoFaAuthErrorParser())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .cast(ResponseResult::class.java)
                    .map({userCallExecutor: ResponseResult ->
                        return@map if (userCallExecutor.isSuccess) {
                            // A successful body is expected to be XML text; it is turned into
                            // bytes and parsed into a UserProfile, which UserProfileMapper then
                            // turns into the entity.
                            val newProfile = UserProfileXmlParser(ByteArrayInputStream((userCallExecutor.data as String).toByteArray())).parse() as UserProfile
                            val profileEntity = UserProfileMapper.mapUserProfile(newProfile)

                            // The cookie text captured above is stored in clientConfigUrl, so the
                            // profile carries it to LoginResultMapper.
                            profileEntity.clientConfigUrl = userToken
                            ResponseResult(ClaimBundle(profileEntity))
                        } else {
                            // The failure is expected to carry an ExtendedMessage, whose code
                            // picks between the two branches.
                            val detailsError = userCallExecutor.error as ExtendedMessage
                            // Code 419 is passed on as a result carrying true
                            if (detailsError.code == 419) {
                                ResponseResult(ClaimBundle(true))
                            } else {
                                // Any other code is passed on as the error itself for
                                // LoginResultMapper.
                                ResponseResult(userCallExecutor.error as ExtendedMessage)
                            }
                        }
                    })
                    .map(LoginResultMapper()) as Single<Result<*>>
        }
        // Reached only when the gate is off, because the enabled branch always returns.
        return Single.just(Result<Any>(ErrorEntity(-2)))
    }

    override fun verifyActivationLink(url: String, token: String, verifyActivationLinkRequestDeliveryOptionEntity: TwoFaDeliveryOptions): Single<Result<*>> {
        // The DTO is built before the gate is checked, so it is also made when the method then
        // returns the disabled error.
        val deliveryOptionsDto = TwoFaOptionsDTO(token, verifyActivationLinkRequestDeliveryOptionEntity.deliveryMethodType,
                verifyActivationLinkRequestDeliveryOptionEntity.contact)
        if (DateFormatter.configHolder.isEnabled()) {
            // Uses the same submitDraft request as requestPinDelivery, but
            // ActivationLinkResponseMapper interprets the result.
            return apiEndpointProvider.getSubmissionApi().submitDraft(url,
                    TwoFaOptionsWrapperDTO(deliveryOptionsDto))
                    .subscribeOn(Schedulers.io())
                    .map(TwoFaAuthErrorParser())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(ActivationLinkResponseMapper()) as Single<Result<*>>
        }
        return Single.just(Result<Any>(ErrorEntity(-2)))
    }

    /**
     * Sends the entered PIN with the token, and rememberThisDevice as "YES" or "NO", through
     * updateSubmission; the rest of the chain matches validateSelfId.
     */
    override fun verifyPin(enteredPin: String, rememberThisDevice: Boolean, verifyPinUrl: String, token: String): Single<Result<*>> {
        if (DateFormatter.configHolder.isEnabled()) {
            return apiEndpointProvider.getSubmissionApi().updateSubmission(verifyPinUrl, TwoFaVerifyPinWrapperDTO(
                    TwoFactorAuthenticationVerificationDTO(token, enteredPin,
                            if (rememberThisDevice) "YES" else "NO")))
                    .subscribeOn(Schedulers.io())
                    .map({ requestResult: Response<*> ->
                        // Remember the user token cookie for the profile built below
                        val cookieHeader = requestResult.headers().values("Set-Cookie")
                        for (cookie in cookieHeader) {
                            if (cookie.lowercase(Locale.US).contains("usertoken", true)) {
                                // This is the same cookie capture as in validateSelfId, and it
                                // writes the same shared field.
                                userToken = cookie.substring(0, cookie.indexOf(";")).trim()
                            }
                        }
                        requestResult
                    })
                    .map(TwoFaAuthErrorParser())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .cast(ResponseResult::class.java)
                    .map( { userCallExecutor: ResponseResult ->
                        return@map if (userCallExecutor.isSuccess) {
                            val newProfile = UserProfileXmlParser(ByteArrayInputStream((userCallExecutor.data as String).toByteArray())).parse() as UserProfile

                            val profileEntity = UserProfileMapper.mapUserProfile(newProfile)

                            // The profile gets whichever cookie userToken holds at this point,
                            // which may come from an earlier call if this response set none.
                            profileEntity.clientConfigUrl = userToken
                            ResponseResult(ClaimBundle(profileEntity))
                        } else {
                            val detailsError = userCallExecutor.error as ExtendedMessage
                            // Code 419 is passed on as a result carrying true
                            if (detailsError.code == 419) {
                                ResponseResult(ClaimBundle(true))
                            } else {
                                ResponseResult(userCallExecutor.error as ExtendedMessage)
                            }
                        }
                    })
                    .map(LoginResultMapper()) as Single<Result<*>>
        } else return Single.just(Result<Any>(ErrorEntity(-2)))

    }

    /**
     * Sends the same self-identification fields as validateSelfId, but through saveDraft. It does
     * not capture a cookie, and SelfIdUpdateResponseMapper maps the result instead of a profile
     * being built.
     */
    override fun updateSelfId(url: String, token: String, selfIdEntity: PersonIdentityEntity): Single<Result<*>> {
        if (DateFormatter.configHolder.isEnabled()) {
            val selfIdDTO = SelfIdDTO(token, selfIdEntity.firstName,
                    selfIdEntity.lastName, selfIdEntity.ssn, if (selfIdEntity.isVerified) "YES" else "NO")
            return apiEndpointProvider.getSubmissionApi().saveDraft(url, SelfIdWrapperDTO(selfIdDTO))
                    .subscribeOn(Schedulers.io())
                    .map(TwoFaAuthErrorParser())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(SelfIdUpdateResponseMapper()) as Single<Result<*>>
        } else {
            // The disabled path again emits ErrorEntity(-2) without a request.
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    companion object
}
