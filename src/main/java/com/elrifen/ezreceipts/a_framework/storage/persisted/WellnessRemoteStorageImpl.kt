/*
 * Fetches wellness data through the login API as an Rx Single when the wellness config flag is on,
 * and otherwise returns an already-completed error result. Errors from the call are turned into
 * result values rather than Rx errors.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.WellnessBenefitsMapper
import result.ErrorEntity
import result.Result
import wellness.WellnessRemoteStorage
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

public class WellnessRemoteStorageImpl: WellnessRemoteStorage {

  /**
   * Field-injected, so it must be set before fetchWellnessData runs or the lateinit access throws.
   */
  @Inject lateinit var apiEndpointProvider: ApiRegistry

  override fun fetchWellnessData(userToken: String, url: String): Single<Result<*>>? {
    if (DateFormatter.config.isWellnessEnabled) {
      // onErrorReturn sits before the final map, so mapped error results also pass through
      // WellnessBenefitsMapper. With no observeOn, the mapping runs on the io scheduler.
      return apiEndpointProvider.getLoginApi()
          .getLoginInfo(userToken, url)
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .map(DefaultHttpRequest())
          .onErrorReturn(RetrofitErrorMapper()::mapError)
          .map(WellnessBenefitsMapper()) as Single<Result<*>>
    } else {
      // feature turned off: answer with error code -2
      return Single.just(Result<Any>(ErrorEntity(-2)))
    }
  }
}
