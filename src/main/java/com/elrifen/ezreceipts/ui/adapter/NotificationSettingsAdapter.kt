package com.elrifen.ezreceipts.ui.adapter

/**
 * Holds the exception that the notification rows' setters guard against; nothing else is named by
 * its callers.
 */
interface NotificationSettingsAdapter {
    class IOException : RuntimeException()
}
