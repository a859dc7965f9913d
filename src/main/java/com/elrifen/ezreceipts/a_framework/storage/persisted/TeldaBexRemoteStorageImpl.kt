package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.ConfigHolder
import app.mapping.FsaConsentResultMapper
import app.mapping.SsoFsaStoreResultMapper
import app.mapping.TextOptionsCall
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import fsadirectpaystorage.TeldaBexRemoteStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import loginstorage.ClientConfigurationVolatileStorage
import result.ErrorEntity
import result.Result
import javax.inject.Inject

/**
 * FSA direct pay: the user's consent (null while the user has not chosen, then true or false), the
 * change of that consent, and the single sign-on URL of the FSA store. The URLs are the client
 * configuration's links. Offline, no request is sent and an error result with code -2 is returned.
 */
class TeldaBexRemoteStorageImpl @Inject constructor() : TeldaBexRemoteStorage {

    companion object {
        private const val CONSENT_URL = "getFsaConsentURL"
        private const val SET_CONSENT_URL = "setFsaConsentURL"
        private const val SSO_FSA_STORE_URL = "ssoFsaStoreURL"
    }

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    @Inject
    lateinit var clientConfigurationVolatileStorage: ClientConfigurationVolatileStorage

    private fun url(name: String): String? = clientConfigurationVolatileStorage.get().getUrl(name)

    /** The consent flag, as a Boolean? (FsaConsentResultMapper). */
    @Suppress("UNCHECKED_CAST")
    override fun load(): Single<Result<*>> {
        return if (ConfigHolder.isNetworkAvailable()) {
            apiEndpointProvider.passwordApi.getPreferences(url(CONSENT_URL))
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(FsaConsentResultMapper()) as Single<Result<*>>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    /** Stores the consent given by the flag; the result holds no data of use. */
    @Suppress("UNCHECKED_CAST")
    override fun loadWithFlag(flag: Boolean): Single<Result<*>> {
        return if (ConfigHolder.isNetworkAvailable()) {
            apiEndpointProvider.passwordApi.setConsent(url(SET_CONSENT_URL), flag)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall()) as Single<Result<*>>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    /** The FSA store URL that signs the user in, as a String (SsoFsaStoreResultMapper). */
    @Suppress("UNCHECKED_CAST")
    override fun refresh(): Single<Result<*>> {
        return if (ConfigHolder.isNetworkAvailable()) {
            apiEndpointProvider.passwordApi.getPreferenceText(url(SSO_FSA_STORE_URL))
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(SsoFsaStoreResultMapper()) as Single<Result<*>>
        } else {
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }
}
