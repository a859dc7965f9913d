package com.elrifen.ezreceipts.a_framework.storage.persisted

import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import app.api.ApiRegistry
import app.format.DateFormatter
import app.mapping.WellnessBenefitsMapper
import results.ErrorEntity
import results.Result
import wellness.WellnessRemoteStorage
import y8.q_2
import javax.inject.Inject

public class WellnessRemoteStorageImpl: WellnessRemoteStorage {

  /**
   * This field is injected, so fetchWellnessData must not run on the enabled path before injection
   * has filled it.
   */
  @Inject lateinit var apiEndpointProvider: ApiRegistry

  override fun fetchWellnessData(userToken: String, url: String): q_2<Result>? {
    // When wellness is off, no request is made and the result carries error code -2 instead of
    // null.
    if (DateFormatter.config.isWellnessEnabled) {
      return apiEndpointProvider.getLoginApi()
          .getWellnessBenefits(userToken, url)
          .u(P8.a_2.d())
          .m(DefaultHttpRequest())
          .o(RetrofitErrorMapper())
          .m(WellnessBenefitsMapper())
    } else {
      // feature turned off: answer with error code -2
      return q_2.l(Result(ErrorEntity(-2)))
    }
  }
}
