package com.elrifen.b_adapter.repository.ee_settings

import B8.e_2
import B8.h_2
import a8.a_2
import com.elrifen.d_entity.bean.FourToggles
import javax.inject.Inject
import repository.EmployeeSettingsRepository
import result.Result
import settings.SettingsRemoteStorage
import settings.SettingsVolatileStorage
import wrapper.ClaimsResponse
import y8.q_2

class EmployeeSettingsRepositoryImpl : EmployeeSettingsRepository {

  /**
   * Writes the data of a successful fetch into the cache through the repository, null data
   * included.
   */
  private class SaveSettingsConsumer internal constructor(
      private val repository: EmployeeSettingsRepositoryImpl
  ) : e_2<Result<FourToggles?>> {

    override fun accept(
        employeeSettingsEntityResultEntity: Result<FourToggles?>
    ) {
      try {
        if (employeeSettingsEntityResultEntity.isSuccess) {
          repository.set(employeeSettingsEntityResultEntity.data)
        }
      } catch (ignored: MapperException) {
      }
    }

  }

  @Inject lateinit var employeeSettingsRemoteStorage: SettingsRemoteStorage
  @Inject lateinit var employeeSettingsVolatileStorage: SettingsVolatileStorage

  fun getRemoteStorage(): SettingsRemoteStorage? {
    try {
      return employeeSettingsRemoteStorage
    } catch (ignored: RepositoryException) {
      return null
    }

  }

  fun getVolatileStorage(): SettingsVolatileStorage? {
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

  override fun set(toggles: FourToggles?) {
    try {
      getVolatileStorage()!!.set(toggles)
    } catch (ignored: RepositoryException) {
    }

  }

  // Serves the cached settings; when nothing is cached they are fetched and cached.
  override fun get(url: String): q_2<*>? {
    return q_2.k {
      try {
        // The wrapper carries an empty cache as a null entity, which the next step checks.
        return@k ClaimsResponse(getVolatileStorage()!!.get())
      } catch (ignored: RepositoryException) {
        return@k null
      }
    }
        .u(a_2.a())
        .j(object : h_2<ClaimsResponse?, q_2<*>?> {
          override fun apply(employeeSettingsEntityWrap: ClaimsResponse?):
          q_2<*>? {
            try {
              // Nothing is cached, so fetch from the server; SaveSettingsConsumer caches the data
              // only when the result succeeds.
              if (employeeSettingsEntityWrap!!.entity == null) {
                return getRemoteStorage()!!.get(url)
                    .n(a_2.a())
                    .g(
                        SaveSettingsConsumer(this@EmployeeSettingsRepositoryImpl)
                    )
              }
              // A cache hit is wrapped in a Result so both branches yield the same kind of value.
              return q_2.l(Result(employeeSettingsEntityWrap.entity))
            } catch (ignored: MapperException) {
              return null
            }
          }
        })
  }

  /**
   * Goes straight to the server; the result is not cached here.
   */
  override fun load(userToken: String, url: String): q_2<*> {
    return getRemoteStorage()!!.load(userToken, url)
  }

  override fun update(url: String, employeeSettings: FourToggles): q_2<*> {
    // On success the cache takes the settings that were sent, not a copy from the server; a
    // failure leaves it unchanged.
    return getRemoteStorage()!!.update(url, employeeSettings)
        .g(object : e_2<Result<Boolean?>> {
          override fun accept(voidResultEntity: Result<Boolean?>) {
            try {
              if (voidResultEntity.isSuccess) {
                set(employeeSettings)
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
