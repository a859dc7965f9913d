/*
 * Sends a password change for one user to the user API and returns the outcome as a Result. The
 * target URL is built from a configured resource URL template with the encoded username
 * substituted. The request runs on the IO scheduler, and Retrofit errors become error values
 * instead of failing the Single.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.mapping.TextOptionsCall
import result.Result
import app.storage.ChangePasswordRemoteStorage
import com.elrifen.d_entity.bean.NewPasswordEntity
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ChangePasswordRemoteStorageImpl @Inject constructor() : ChangePasswordRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun changePassword(newPassword: NewPasswordEntity): Single<Result<*>> {
        // The username is path-encoded before it is substituted, so characters such as slashes or
        // spaces cannot change the URL path.
        val ssoApi: String = String.format(WageHttpRequest.getResourceUrl(ResourceIds.changePasswordUrl), PathEncoder.encodePath(newPassword.username))

        return apiEndpointProvider
                .userApi
                .changePassword(
                        newPassword.username,
                        newPassword.oldPassword,
                        newPassword.newPassword,
                        newPassword.confirmPassword,
                        ssoApi
                ).subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall()) as Single<Result<*>>
    }
}
