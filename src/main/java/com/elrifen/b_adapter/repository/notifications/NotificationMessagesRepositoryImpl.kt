package com.elrifen.b_adapter.repository.notifications

import notificationstorage.AttrRes
import storage.NotificationMessagesRemoteStorage
import com.elrifen.d_entity.bean.NotificationMessageEntity
import java.text.ParseException
import javax.inject.Inject
import server.Importer

/**
 * Fetching goes through remote storage and parsing through volatile storage. This class only
 * delegates and keeps no state of its own.
 */
class NotificationMessagesRepositoryImpl : Importer {

    @Inject
    lateinit var notificationMessagesRemoteStorage: NotificationMessagesRemoteStorage

    @Inject
    lateinit var notificationMessagesVolatileStorage: AttrRes

    override fun importFile(userToken: String, url: String) =
        notificationMessagesRemoteStorage.fetchNotificationMessages(userToken, url)

    /**
     * Declared so Java callers must handle ParseException. Parse errors from volatile storage
     * propagate unchanged because nothing is caught here.
     */
    @Throws(ParseException::class)
    override fun parseRecords(notificationMessageEntity: List<NotificationMessageEntity>) {
        notificationMessagesVolatileStorage.parseRecords(notificationMessageEntity)
    }
}
