/*
 * Gets CFMS settings by tag through the injected login API and maps the reply to a Result. When
 * the ACTConfig check is off, it returns an error Result right away.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter.ConfigHolder as ACTConfig
import app.mapping.CfmsSettingsResponseMapper
import app.mapping.ResponseMapper
import result.ErrorEntity
import result.Result
import app.storage.CfmsSettingsRemoteStorage
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CfmsSettingsRemoteStorageImpl() : CfmsSettingsRemoteStorage {
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchCfmsSettings(userToken: String, cfmsSettingsTag: String, url: String): Single<Result<*>> {
        return if (ACTConfig.isEnabled()) {

            apiEndpointProvider
                    .loginApi
                    .getSettingsByTag(userToken, cfmsSettingsTag, url)
                    .map(CfmsSettingsResponseMapper())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(ResponseMapper()) as Single<Result<*>>

        } else {
            // No request is sent here. The Single wraps ErrorEntity(-2).
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }
}
