package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.config.ACTConfig
import app.mapping.CfmsSettingsResponseMapper
import app.mapping.ResponseMapper
import app.result.ErrorEntity
import app.result.Result
import app.storage.CfmsSettingsRemoteStorage
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import y8.q_2
import javax.inject.Inject

class CfmsSettingsRemoteStorageImpl() : CfmsSettingsRemoteStorage {
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun fetchCfmsSettings(userToken: String, cfmsSettingsTag: String, url: String): q_2<Result> {
        // When ACTConfig is disabled, no request is made. The caller gets a single Result wrapping
        // ErrorEntity(-2) instead.
        return if (ACTConfig.isEnabled()) {

            apiEndpointProvider
                    .loginApi
                    .getCfmsSettings(userToken, cfmsSettingsTag, url)
                    .m(CfmsSettingsResponseMapper())
                    .o(RetrofitErrorMapper())
                    .m(ResponseMapper())

        } else {
            q_2.l(Result(ErrorEntity(-2)))
        }
    }
}
