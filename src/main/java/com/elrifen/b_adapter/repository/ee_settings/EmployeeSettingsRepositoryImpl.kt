/*
 * Serves employee toggles from an in-memory store first and from remote storage second, caching
 * what the server returns. findHolder10 reads the store on an io scheduler. Only when the store
 * holds no value does it fall through to fetchSettings, and a successful Result is then written
 * back by SaveSettingsConsumer through setHolder10. saveHolder10 follows the same pattern, caching
 * the sent toggles once the server reports success. findHolder10Pair goes to the server without
 * touching the store. Both injected storages must be set before any method is called.
 */
package com.elrifen.b_adapter.repository.ee_settings

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.FourToggles
import javax.inject.Inject
import server.Holder10
import result.Result
import employeesettings.EmployeeSettingsRemoteStorage
import employeesettingsstorage.EmployeeSettingsVolatileStorage
import wrapper.ClaimsResponse
import io.reactivex.rxjava3.core.Single

class EmployeeSettingsRepositoryImpl : Holder10 {

  /**
   * Stores a successful fetch through the repository's setHolder10, so fetched toggles take the
   * same path into the store as direct updates.
   */
  private class SaveSettingsConsumer internal constructor(
      private val repository: EmployeeSettingsRepositoryImpl
  ) : Consumer<Result<FourToggles?>> {

    override fun accept(
        employeeSettingsEntityResultEntity: Result<FourToggles?>
    ) {
      try {
        if (employeeSettingsEntityResultEntity.isSuccess) {
          // A successful Result may still carry null data, and it is stored as is.
          repository.setHolder10(employeeSettingsEntityResultEntity.data)
        }
      } catch (ignored: MapperException) {
      }
    }

  }

  @Inject lateinit var employeeSettingsRemoteStorage: EmployeeSettingsRemoteStorage
  @Inject lateinit var employeeSettingsVolatileStorage: EmployeeSettingsVolatileStorage

  fun getRemoteStorage(): EmployeeSettingsRemoteStorage? {
    try {
      return employeeSettingsRemoteStorage
    } catch (ignored: RepositoryException) {
      return null
    }

  }

  fun getVolatileStorage(): EmployeeSettingsVolatileStorage? {
    try {
      return employeeSettingsVolatileStorage
    } catch (ignored: RepositoryException) {
      return null
    }

  }

  override fun get(): FourToggles? {
    try {
      return getVolatileStorage()!!.get()
    } catch (ignored: RepositoryException) {
      return null
    }

  }

  override fun setHolder10(toggles: FourToggles?) {
    try {
      getVolatileStorage()!!.setEmployeeSettings(toggles)
    } catch (ignored: RepositoryException) {
    }

  }

  // Serves the cached settings; when nothing is cached they are fetched and cached.
  override fun findHolder10(url: String): Single<*>? {
    return Single.fromCallable {
      try {
        // Wraps the stored value because a Single cannot emit null. An empty store therefore
        // yields a wrapper whose value is null instead of an error.
        return@fromCallable ClaimsResponse(getVolatileStorage()!!.get())
      } catch (ignored: RepositoryException) {
        return@fromCallable null
      }
    }
        .subscribeOn(AppSchedulers.io())
        .flatMap(object : Function<ClaimsResponse?, Single<*>?> {
          override fun apply(employeeSettingsEntityWrap: ClaimsResponse?):
          Single<*>? {
            try {
              // Example: on a first call the store is empty, so value is null and the server is
              // asked, with a successful result cached. A later call then takes the Single.just
              // branch.
              if (employeeSettingsEntityWrap!!.value == null) {
                return (getRemoteStorage()!!.fetchSettings(url) as Single<Result<FourToggles?>>)
                    .observeOn(AppSchedulers.io())
                    .doOnSuccess(
                        SaveSettingsConsumer(this@EmployeeSettingsRepositoryImpl)
                    )
              }
              // A cache hit is wrapped in a Result without any network call.
              return Single.just(Result(employeeSettingsEntityWrap.value))
            } catch (ignored: MapperException) {
              return null
            }
          }
        })
  }

  override fun findHolder10Pair(userToken: String, url: String): Single<*> {
    // Returns the remote Single unchanged, so nothing here writes this result to the store.
    return getRemoteStorage()!!.fetchSettingsForUser(userToken, url)
  }

  override fun saveHolder10(url: String, employeeSettings: FourToggles): Single<*> {
    return (getRemoteStorage()!!.saveSettings(url, employeeSettings) as Single<Result<Boolean?>>)
        .doOnSuccess(object : Consumer<Result<Boolean?>> {
          override fun accept(voidResultEntity: Result<Boolean?>) {
            try {
              if (voidResultEntity.isSuccess) {
                // The toggles that were sent are cached, not anything from the response, and only
                // when the server reports success.
                setHolder10(employeeSettings)
              }
            } catch (ignored: UpdateException) {
            }
          }
        })
  }

  class RepositoryException : RuntimeException()

  class MapperException : RuntimeException()

  class UpdateException : RuntimeException()

}
