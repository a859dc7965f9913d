/*
 * Adapts the UserLocalDataStore from ServiceLocator to the UserPersistentStorage interface,
 * converting between stored UserLocalData records keyed by user name and UserLocalDataEntity
 * objects. getUser and getAllUsers build a new entity from twelve local fields. updateUser copies
 * eleven entity values back onto the stored record and persists them with modify.
 * createUserIfAbsent adds a record that holds only the name. The store reference is the only state
 * and is fetched once per instance.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import com.elrifen.d_entity.bean.UserLocalDataEntity
import com.elrifen.ezreceipts.bean.UserLocalData
import com.elrifen.ezreceipts.bean.store.UserLocalDataStore
import locator.ServiceLocator
import userstorage.UserPersistentStorage
import javax.inject.Inject

public class UserPersistentStorageImpl @Inject constructor(): UserPersistentStorage {

  /**
   * Inside this class the name NullPointerException resolves to this nested type, so the catch in
   * getUser matches only this type.
   */
  open class NullPointerException: RuntimeException()

  /**
   * Resolved when the instance is constructed, so UserLocalDataStore must already be registered
   * with ServiceLocator by then.
   */
  private var userLocalDataStore: UserLocalDataStore = ServiceLocator.getService(UserLocalDataStore::class.java)

  override fun getUser(userName: String): UserLocalDataEntity? {
    try {
      val localData: UserLocalData = userLocalDataStore.get(userName)
      // The entity is built positionally, and the three import-instruction flags are read per
      // ImportReceiptType in the order take photo, pick photo, add PDF.
      return UserLocalDataEntity(
          localData.userName,
          localData.employeeId,
          localData.fcmRegistrationTokenId,
          localData.isPnFirstTimeLoginDialogNeeded,
          localData.isFcmEnabled,
          localData.wasHealthEquityInfoShown(),
          localData.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.TAKE_PHOTO),
          localData.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO),
          localData.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.ADD_PDF),
          localData.isFirstTimeUser,
          localData.isCrashReportsEnabled,
          localData.isAppDiagnosticsReportingEnabled
      )
    } catch (e: NullPointerException) {
    }
    /**
     * Reached only after the catch fires, so the caller gets null instead of a partial entity.
     */
    return null
  }

  override fun createUserIfAbsent(username: String?) {
    // When a record already exists for the name, nothing changes, so repeated calls with one name
    // add at most one record.
    if (null == userLocalDataStore.get(username)) {
      val newUserLocalData: UserLocalData = UserLocalData()
      newUserLocalData.userName = username
      userLocalDataStore.add(newUserLocalData)
    }
  }

  override fun updateUser(user: UserLocalDataEntity?) {
    // A null entity passes a null name to the lookup. Nothing is written unless both the stored
    // record and the entity are non-null.
    val updateUser: UserLocalData? = userLocalDataStore.get(user?.username)
    if (null != updateUser && null != user) {
      updateUser.employeeId = user.id
      updateUser.fcmRegistrationTokenId = user.planExpenseTypeId
      updateUser.isPnFirstTimeLoginDialogNeeded = user.locked
      updateUser.isFcmEnabled = user.primary
      updateUser.setWasHealthEquityInfoShown(user.eligible)
      updateUser.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.TAKE_PHOTO, user.enabled)
      updateUser.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO, user.verified)
      updateUser.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.ADD_PDF, user.active)
      updateUser.isFirstTimeUser = user.pending
      updateUser.isCrashReportsEnabled = user.expired
      updateUser.isAppDiagnosticsReportingEnabled = user.admin
      // The setters only change the fetched record, and modify persists them. The user name itself
      // is never rewritten.
      userLocalDataStore.modify(updateUser)
    }
  }

  override fun getAllUsers(): List<UserLocalDataEntity> {
    val users: MutableList<UserLocalDataEntity> = ArrayList()
    // Builds one entity per stored item in the store's iteration order, so an empty store yields
    // an empty list.
    for (data: UserLocalData in userLocalDataStore.items) {
      users.add(
          UserLocalDataEntity(
              data.userName,
              data.employeeId,
              data.fcmRegistrationTokenId,
              data.isPnFirstTimeLoginDialogNeeded,
              data.isFcmEnabled,
              data.wasHealthEquityInfoShown(),
              data.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.TAKE_PHOTO),
              data.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO),
              data.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.ADD_PDF),
              data.isFirstTimeUser,
              data.isCrashReportsEnabled,
              data.isAppDiagnosticsReportingEnabled
          ))
    }
    return users
  }
}
