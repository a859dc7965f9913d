/*
 * Keeps member options in step between a remote service and an in-memory holder. Server calls go
 * through the ApiService. When a returned Result reports success, the ValueHolder is updated
 * inside doOnSuccess, so the cache only changes once a caller subscribes and the call succeeds.
 * get and setOptions2 touch only the holder. Both injected fields must be set before any method is
 * used.
 */
package com.elrifen.b_adapter.repository.ee_app_settings

import io.reactivex.rxjava3.functions.Consumer
import app.service.ApiService
import app.service.ValueHolder
import com.elrifen.d_entity.bean.FourFlags as MemberPlan
import javax.inject.Inject
import server.Settings2
import result.Result
import io.reactivex.rxjava3.core.Single

class EmployeeAppSettingsRepositoryImpl : Settings2 {

  @Inject lateinit var employeeAppSettingsRemoteStorage: ApiService
  @Inject lateinit var employeeAppSettingsVolatileStorage: ValueHolder

  fun getRemoteStorage(): ApiService? {
    try {
      return employeeAppSettingsRemoteStorage
    } catch (npe: RepositoryException) {
      return null
    }

  }

  fun getVolatileStorage(): ValueHolder? {
    try {
      return employeeAppSettingsVolatileStorage
    } catch (npe: RepositoryException) {
      return null
    }

  }

  // Once the server accepts the change, the cached settings get the new option too.
  override fun setOption(
      url: String, b: Boolean
  ): Single<Result<Boolean>>? {
    try {
      // The cast assumes request emits Result<Boolean>. The caller gets the remote Single back
      // with the cache step chained on.
      return (getRemoteStorage()!!.request(url, b) as Single<Result<Boolean>>)
          .doOnSuccess(object : Consumer<Result<Boolean>> {
            override fun accept(result: Result<Boolean>) {
              try {
                // A failed Result leaves the cached entity untouched, so get() keeps returning the
                // old first flag.
                if (result.isSuccess) {
                  val entity = getVolatileStorage()!!.get()
                  // Only the first flag changes and the other fields of the cached entity are
                  // kept. The entity is then passed back to set.
                  entity.setFirst(b)
                  getVolatileStorage()!!.set(entity)
                }
              } catch (ignored: ConsumerException) {
              }
            }
          })
    } catch (npe: RepositoryException) {
      return null
    }
  }

  override fun findOption(
      userToken: String?, employeeAppSettingsUrl: String
  ): Single<Result<MemberPlan>>? {
    return (getRemoteStorage()!!
        .submit(userToken, employeeAppSettingsUrl) as Single<Result<MemberPlan>>)
        .doOnSuccess(object : Consumer<Result<MemberPlan>> {
          override fun accept(result: Result<MemberPlan>) {
            try {
              if (result.isSuccess) {
                // The whole fetched entity replaces the cache, overwriting any flag stored earlier
                // by setOption.
                getVolatileStorage()!!.set(result.data)
              }
            } catch (ignored: ConsumerNullException) {
            }
          }
        })
  }

  override fun get(): MemberPlan? {
    try {
      return getVolatileStorage()!!.get()
    } catch (npe: RepositoryException) {
      return null
    }

  }

  /**
   * Writes straight to the holder with no server call, so the server is not told of this change.
   */
  override fun setOptions2(employeeAppSettingsEntity: MemberPlan) {
    try {
      getVolatileStorage()!!.set(employeeAppSettingsEntity)
    } catch (ignored: RepositoryException) {
    }

  }

  class RepositoryException : RuntimeException()

  class ConsumerException : RuntimeException()

  class ConsumerNullException : RuntimeException()
}
