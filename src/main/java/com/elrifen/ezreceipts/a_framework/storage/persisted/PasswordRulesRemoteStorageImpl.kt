/*
 * Fetches the password rules for a username from userApi, gated by
 * DateFormatter.ConfigHolder.isEnabled(), and maps the response to a Result of
 * PasswordRulesEntity.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.format.DateFormatter
import javax.inject.Inject
import mapping.PasswordRulesResultMapper
import password.PasswordRulesEntity
import password.PasswordRulesRemoteStorage
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers

class PasswordRulesRemoteStorageImpl @Inject constructor() : PasswordRulesRemoteStorage {

    /**
     * This field is set by field injection even though the constructor is also injectable, and it
     * must be filled before getPasswordRules runs.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun getPasswordRules(username: String): Single<Result<PasswordRulesEntity>> {
        return if (DateFormatter.ConfigHolder.isEnabled()) {
            // The URL comes from formatting the passwordRulesUrl template with the
            // PathEncoder-encoded username. Unlike the other remote calls in these files, this one
            // moves subscription to the io scheduler.
            apiEndpointProvider.userApi.getPasswordRules(
                String.format(
                    WageHttpRequest.getUrlTemplate(ResourceIds.passwordRulesUrl),
                    PathEncoder.encodePath(username)
                )
            )
                .subscribeOn(Schedulers.io())
                .map(
                    DefaultHttpRequest()
                )
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(PasswordRulesResultMapper()) as Single<Result<PasswordRulesEntity>>
        } else {
            // With the toggle off the Single returns a failed Result with code -2 at once, without
            // a request.
            Single.just(Result<PasswordRulesEntity>(ErrorEntity(-2)))
        }
    }
}
