/*
 * Handles the reply to the messages request from requestMessages. On status 0 it stores the
 * fetched notifications, clears the last-tapped key and removes the entry by storage key, then
 * looks it up again: missing or FCM-only shows the error dialog, otherwise the transaction fetch
 * may follow. Other statuses go to handleResponse; progress is dismissed first and exceptions are
 * swallowed.
 */
package com.elrifen.ezreceipts.ui.activity;

import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.comm.net.http.request.NotificationsRequest;
import com.elrifen.ezreceipts.fcm.PnsSyncManager;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Response;

import java.util.Collections;

class SyncHandler extends BaseActivity.FinishAwareResponseListener {
	final NotificationDetailsActivity notificationActivity;

	SyncHandler(NotificationDetailsActivity activity, EventType eventType) {
		// FinishAwareResponseListener is an inner class of BaseActivity, so the activity is passed
		// as its enclosing instance.
		activity.super(eventType);
		this.notificationActivity = activity;
	}

	@Override
	public void onResponse(Response response) {
		try {
			notificationActivity.dismissProgress();
			if (response.getStatus() == 0) {
				PnsSyncManager.getInstance().saveNotifications(
						((NotificationsRequest.NotificationsResponse) response).getNotifications());
				notificationActivity.lastTappedNotificationKeyRepository.setStorageKey(null);
				PnsSyncManager.getInstance().removeNotifications(Collections.singletonList
						(notificationActivity.storageKey));
				Notification notification = PnsSyncManager.getInstance().findNotification(notificationActivity.storageKey);
				if (notification == null || notification.isFromFcm()) {
					notificationActivity.showErrorDialog();
				} else {
					notificationActivity.fetchTransactionsIfNeeded();
				}
			} else {
				this.notificationActivity.handleResponse(response,
						3, true);
			}
		} catch (Exception e) {
			// ignored
		}
	}
}
