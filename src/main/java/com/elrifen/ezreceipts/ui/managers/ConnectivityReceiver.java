package com.elrifen.ezreceipts.ui.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.format.NetworkUtils;

/**
 * App-wide receiver of the system connectivity broadcast. It hands each change on inside the app
 * as a local CONNECTIVITY_ACTION broadcast with the "isNetworkReady" extra, which the local
 * listeners (the application, ResourcesManager, the activities) read.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            Intent local = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra("isNetworkReady", NetworkUtils.isNetworkAvailable(context));
            LocalBroadcastManager.getInstance(context).sendBroadcast(local);
        }
    }
}
