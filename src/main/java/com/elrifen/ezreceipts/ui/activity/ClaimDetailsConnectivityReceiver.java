/*
 * Reloads the claim screen when the network comes back. After the base receiver's handling, it
 * calls loadData for a CONNECTIVITY_CHANGE broadcast whose "isNetworkReady" extra is true, but
 * only while the owner's needsSessionCheck flag is set.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.content.Context;
import android.content.Intent;

class ClaimDetailsConnectivityReceiver
        extends BaseActivity.ConnectivityReceiver {

    final ClaimDetailsActivity owner;

    ClaimDetailsConnectivityReceiver(ClaimDetailsActivity owner) {
        // A qualified superclass constructor call binds the inner base receiver to this activity.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();

        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            if (intent.getBooleanExtra("isNetworkReady", false)) {
                if (owner.needsSessionCheck) {
                    ClaimDetailsActivity.refreshAfterConnectivity(owner);
                }
            }
        }
    }
}
