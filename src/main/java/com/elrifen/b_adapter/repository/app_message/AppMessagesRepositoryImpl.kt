/*
 * Fetches app messages remotely and holds a copy in volatile storage, but the two never meet here:
 * the fetched Single is returned as it is, and get returns only what setRecord stored.
 */
package com.elrifen.b_adapter.repository.app_message

import appmessagesstorage.AppMessagesVolatileStorage
import com.elrifen.d_entity.bean.AppMessagesEntity
import io.reactivex.rxjava3.core.Single
import messages.AppMessagesRemoteStorage
import server.RecordHolder
import javax.inject.Inject

class AppMessagesRepositoryImpl : RecordHolder {

    @Inject
    lateinit var appMessagesRemoteStorage: AppMessagesRemoteStorage

    @Inject
    lateinit var appMessagesVolatileStorage: AppMessagesVolatileStorage

    /**
     * key and key1 go to fetchAppMessages in that order.
     */
    override fun findRecord(key: String, key1: String): Single<*> {
        return appMessagesRemoteStorage.fetchAppMessages(key, key1)
    }

    override fun get(): AppMessagesEntity? {
        return appMessagesVolatileStorage.get()
    }

    override fun setRecord(value: AppMessagesEntity) {
        appMessagesVolatileStorage.setAppMessage(value)
    }
}
