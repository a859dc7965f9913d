/*
 * Handles the reply to the transaction request from fetchTransactionsIfNeeded. On status 0 the
 * first returned transaction, if any, is stored on the activity and the views are rebound so a
 * VIEW action button can appear; other statuses go to handleResponse. Progress is dismissed first
 * in both cases.
 */
package com.elrifen.ezreceipts.ui.activity;

import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.comm.net.http.request.TransactionsRequest;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Response;

import java.util.List;

class TransactionHandler extends BaseActivity.FinishAwareResponseListener {
	final NotificationDetailsActivity notificationActivity;

	TransactionHandler(NotificationDetailsActivity activity, EventType eventType) {
		activity.super(eventType);
		this.notificationActivity = activity;
	}

	@Override
	public void onResponse(Response response) {
		notificationActivity.dismissProgress();
		if (response.getStatus() == 0) {
			List transactions = ((TransactionsRequest.TransactionsResponse) response).getTransactions();
			if (!transactions.isEmpty()) {
				// Only the first item is kept; an empty list leaves transaction null, so no VIEW
				// button appears.
				notificationActivity.transaction = (Transaction) transactions.get(0);
			}
			notificationActivity.bindNotificationViews();
		} else {
			notificationActivity.handleResponse(response, 3, true);
		}
	}
}
