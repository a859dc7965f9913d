/*
 * Extends UiPresenter with sync status display and a retry call.
 */
package app.ui.contract;

import app.presenter.UiPresenter;

public interface SyncView extends UiPresenter {
    void showSyncStatus();

    void retrySync();
}
