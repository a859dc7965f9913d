package com.elrifen.ezreceipts;

import app.format.AppPreferences;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Runs once at start-up, after the data stores are registered. When the app's version code differs
 * from the one stored at the last start (-1 on a first start), the new version code is stored, so
 * the next start sees no change. The database's own upgrade steps live in AppDatabaseHelper.
 */
public class PersistedDataCleaner {

    private final Logger logger = LoggerFactory.getInstance().getLogger(getClass());

    public void clean(int lastAppVersionCode) {
        int versionCode = EzReceiptsApp.getInstance().getVersionCode();
        if (lastAppVersionCode != versionCode) {
            logger.info(new StringBuilder()
                    .append("App version changed from ")
                    .append(lastAppVersionCode)
                    .append(" to ")
                    .append(versionCode)
                    .toString());
            AppPreferences.getInstance().putInt("lastAppVersionCode", versionCode);
        }
    }
}
