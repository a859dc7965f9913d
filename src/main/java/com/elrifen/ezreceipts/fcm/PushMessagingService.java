/*
 * Each push message's data map is parsed into one notification and passed on as a one-item list; a
 * message whose data fails to parse is logged by its error text and dropped, with nothing stored.
 */
package com.elrifen.ezreceipts.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elrifen.ezreceipts.bean.xml.parsers.FcmNotificationParser;

import java.text.ParseException;
import java.util.Collections;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Receives push messages: each one's data becomes a Notification (FcmNotificationParser), which
 * PnsSyncManager stores and announces to its listeners.
 */
public class PushMessagingService extends FirebaseMessagingService {

    private static final Logger logger = LoggerFactory.getInstance().getLogger(PushMessagingService.class);

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only ParseException is caught; any other exception from parsing or saving leaves this
        // method.
        try {
            PnsSyncManager.getInstance().saveNotifications(
                    Collections.singletonList(new FcmNotificationParser(message.getData()).parse()));
        } catch (ParseException e) {
            logger.error("Push message not read: " + e.getMessage());
        }
    }
}
