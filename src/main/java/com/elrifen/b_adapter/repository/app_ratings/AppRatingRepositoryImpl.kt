/*
 * Sends the app rating invitation status to the remote storage and separately holds one in
 * volatile storage. putValue never touches the held copy, so callers keep it current with
 * setValueRecord and clearValue.
 */
package com.elrifen.b_adapter.repository.app_ratings

import appratingstorage.AppRatingVolatileStorage
import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity
import io.reactivex.rxjava3.core.Single
import rating.AppRatingRemoteStorage
import server.ValueSetter
import javax.inject.Inject

class AppRatingRepositoryImpl : ValueSetter {

    @Inject
    lateinit var appRatingRemoteStorage: AppRatingRemoteStorage

    @Inject
    lateinit var appRatingVolatileStorage: AppRatingVolatileStorage

    /**
     * The key goes to sendInvitationStatus together with the status, and its untyped Single is
     * returned unchanged.
     */
    override fun putValue(key: String, value: AppRatingInvitationStatusEntity): Single<*> {
        return appRatingRemoteStorage.sendInvitationStatus(key, value)
    }

    override fun clearValue() {
        appRatingVolatileStorage.clear()
    }

    override fun get(): AppRatingInvitationStatusEntity? {
        return appRatingVolatileStorage.get()
    }

    override fun setValueRecord(value: AppRatingInvitationStatusEntity) {
        appRatingVolatileStorage.setAppRatingsInvitationStatus(value)
    }
}
