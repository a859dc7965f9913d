/*
 * Extends UiPresenter with preview display, progress hiding and view detaching.
 */
package app.ui.contract;

import app.presenter.UiPresenter;

public interface PhotoScanView extends UiPresenter {
    void showPreview();

    void hideProgress();

    void detachView();
}
