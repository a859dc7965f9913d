/*
 * Implements ItemRepository with two remote calls, each guarded by
 * NetworkMonitor.isNetworkAvailable() and returning an ErrorEntity Single when offline. fetchItem
 * fills a URL template with the encoded user name and queries employeeApi.getBenefitTypes;
 * saveItem flattens a ProviderEntity into ProfileData and posts it via
 * notificationApi.updateProfile. Both map responses through DefaultHttpRequest, convert errors
 * into values with RetrofitErrorMapper.mapError, and end with their own result mapper.
 * apiEndpointProvider must be injected before use.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.mapping.ProvidersResultMapper
import app.mapping.TextOptionsCall
import app.format.ConfigHolder as NetworkMonitor
import app.model.ProfileData
import app.model.ProfileUpdate as ProfileUpdateRequest
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.ItemRepository
import com.elrifen.d_entity.bean.ProviderEntity
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ProvidersRemoteStorageImpl : ItemRepository {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    // PROVIDERS
    override fun fetchItem(providerId: Int, userName: String): Single<Result<*>> {
        // -2: no network connection
        return if (!NetworkMonitor.isNetworkAvailable()) {
            Single.just(Result<Any>(ErrorEntity(-2)))
        } else {
            // The template for ResourceIds2.providersUrlTemplate is filled by String.format with
            // the user name after PathEncoder.encodePath; providerId is passed separately as a
            // string.
            val resourceUrl = apiEndpointProvider.employeeApi.getBenefitTypes(providerId.toString(), WageHttpRequest.getUrlTemplate(ResourceIds2.providersUrlTemplate).format(PathEncoder.encodePath(userName)))
            // No subscribeOn is applied here, so the work runs on whatever scheduler the Single
            // from getBenefitTypes or its subscriber supplies.
            resourceUrl.map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError).map(ProvidersResultMapper()) as Single<Result<*>>
        }
    }

    override fun saveItem(url: String, providerEntity: ProviderEntity): Single<Result<*>> {
        // -2: no network connection
        return if (!NetworkMonitor.isNetworkAvailable()) {
            Single.just(Result<Any>(ErrorEntity(-2)))
        } else {
            // Missing group or address fields become empty strings rather than null; the phone is
            // areaCode, prefix and suffix joined, e.g. "555", "123", "4567" give "5551234567", and
            // a null address gives "".
            val profileData = ProfileData(providerEntity.providerId.toString(),
                    providerEntity.name,
                    providerEntity.group?.street1 ?: "",
                    providerEntity.group?.street2 ?: "",
                    providerEntity.group?.city ?: "",
                    providerEntity.group?.state ?: "",
                    providerEntity.group?.zip ?: "",
                    providerEntity.group?.zip4 ?: "",
                    (providerEntity.address?.areaCode ?: "") + (providerEntity.address?.prefix ?: "") + (providerEntity.address?.suffix ?: ""),
                    providerEntity.address?.phoneExtension ?: "")

            // ProfileData is wrapped in ProfileUpdateRequest and the response is finished by
            // TextOptionsCall instead of a provider mapper.
            apiEndpointProvider.notificationApi.updateProfile(url, ProfileUpdateRequest(profileData)).subscribeOn(Schedulers.io()).map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError).map(TextOptionsCall()) as Single<Result<*>>
        }
    }
}
