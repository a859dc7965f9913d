package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.TextOptionsCall
import result.ErrorEntity
import result.Result
import P8.a_2
import logout.LogoutRemoteStorage
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import y8.q_2

class LogoutRemoteStorageImpl: LogoutRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun logout(userToken: String, url: String): q_2<Result> {
        // When disabled, no request is sent and the caller gets a Result holding ErrorEntity(-2),
        // the same code the MFA calls return.
        return if(DateFormatter.ConfigHolder.isEnabled()){
            apiEndpointProvider.getSessionApi().getSessionDetails(userToken, url)
                    .u(a_2.d())
                    .m(DefaultHttpRequest())
                    .o(RetrofitErrorMapper())
                    .m(TextOptionsCall())
        } else {
            q_2.l(Result(ErrorEntity(-2)))
        }
    }
}
