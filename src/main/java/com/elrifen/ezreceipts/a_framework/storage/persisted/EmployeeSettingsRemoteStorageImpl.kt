/*
 * Fetches employee settings, either by url alone or for a given user token, and saves one flag
 * back, all through the profile API. None of the three methods checks a readiness flag. Each
 * always builds the network chain: subscribed on the IO scheduler, passed through
 * DefaultHttpRequest, with errors turned into values by RetrofitErrorMapper, then a final mapper.
 * Both fetches end in EmployeeSettingsMapper, so they emit results of the same shape.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.UserFlags
import app.mapping.EmployeeSettingsMapper
import app.mapping.TextOptionsCall
import employeesettings.EmployeeSettingsRemoteStorage
import com.elrifen.d_entity.bean.FourToggles
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Storage implementation designed for fetching and persisting employee settings
 */
class EmployeeSettingsRemoteStorageImpl : EmployeeSettingsRemoteStorage {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    class StorageException : RuntimeException()

    override fun fetchSettings(url: String): Single<*> {
        return apiEndpointProvider.getProfileApi().getProfileSummary(url)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(EmployeeSettingsMapper())
    }

    /**
     * userToken is passed to getProfile alongside url.
     */
    override fun fetchSettingsForUser(userToken: String, url: String): Single<*> {
        return apiEndpointProvider.getProfileApi().getProfile(userToken, url)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(EmployeeSettingsMapper())
    }

    override fun saveSettings(url: String, employeeSettingsEntity: FourToggles): Single<*> {

        // Only isFirst from the entity reaches the request; no other property is read here.
        val userFlags = UserFlags(employeeSettingsEntity.isFirst)
        // The save result goes through TextOptionsCall instead of EmployeeSettingsMapper.
        return apiEndpointProvider.getProfileApi().saveProfile(url, userFlags)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall())
    }
}
