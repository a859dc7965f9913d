/*
 * Reads and changes auto-pay options through the notification API of the injected ApiRegistry,
 * each call returning a Single of Result. Both methods return an ErrorEntity(-2) result without a
 * request when DateFormatter.isEnabled() is false. Otherwise they run on the io scheduler and map
 * through DefaultHttpRequest. Stream errors are converted with RetrofitErrorMapper, and the result
 * finishes in TextOptionsCall or AccountResultMapper.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.AutoPayOption
import app.format.DateFormatter
import mapper.AccountResultMapper
import app.mapping.TextOptionsCall
import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.AccountService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PnpAutoPayOptionsRemoteStorageImpl : AccountService {

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun updateAccount(url: String, option: AutoPayOptionChangeEntity): Single<Result<*>> {
        if (!DateFormatter.isEnabled()) {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        } else {
            // Only the type id and effective date go in the body; the option itself travels in the
            // URL.
            val params = AutoPayOption()
            params.setProgramOptionTypeId(option.programOptionTypeId)
            params.setEffectiveDate(option.effectiveDate)
            // Every occurrence is replaced: with option "on", "opts/{selectedOption}/set" becomes
            // "opts/on/set", and a URL without the placeholder is sent unchanged.
            return apiEndpointProvider.notificationApi.updateSettings(url.replace("{selectedOption}", option.option), params)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(TextOptionsCall()) as Single<Result<*>>
        }
    }

    override fun fetchAccount(url: String): Single<Result<*>> {
        if (!DateFormatter.isEnabled()) {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        } else {
            return apiEndpointProvider.notificationApi.fetchAccount(url)
                .subscribeOn(Schedulers.io())
                .map(DefaultHttpRequest())
                .onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(AccountResultMapper()) as Single<Result<*>>
        }
    }
}
