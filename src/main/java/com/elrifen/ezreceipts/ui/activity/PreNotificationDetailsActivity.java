/*
 * Opens notification details without requiring authentication. It first points the last-tapped
 * notification repository at the "notificationKey" from the intent, then lets the parent restore
 * its state.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.os.Bundle;

import com.elrifen.d_entity.bean.NotificationMessageEntity;

public class PreNotificationDetailsActivity extends NotificationDetailsActivity {
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        lastTappedNotificationKeyRepository.setStorageKey((NotificationMessageEntity.StorageKey)getIntent()
                .getSerializableExtra("notificationKey"));
        super.restoreState(savedInstanceState);
    }

    @Override
    protected boolean requiresAuthentication() {
        return false;
    }
}
