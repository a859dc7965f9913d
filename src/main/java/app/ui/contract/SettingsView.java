/*
 * Extends UiPresenter with save dialog, saved message, field clearing, loading and retry display.
 */
package app.ui.contract;

import app.presenter.UiPresenter;

public interface SettingsView extends UiPresenter {
    void showSaveDialog();

    void showSavedMessage();

    void clearFields();

    void showLoading();

    void showRetry();
}
