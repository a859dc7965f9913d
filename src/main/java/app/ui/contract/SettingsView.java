/*
 * Presenter callbacks for scanner events, torch, manual entry, permission and detaching.
 */
package app.ui.contract;

import app.presenter.UiPresenter;

public interface SettingsView extends UiPresenter {
    void onBarcodeDetected();

    void onClose();

    void onManualEntry();

    void onTorch();

    void showSettingsPermission();

    void detachView();
}
