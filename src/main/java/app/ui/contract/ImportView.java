/*
 * Extends UiPresenter with gallery, camera, error, finish-import and detach calls.
 */
package app.ui.contract;

import app.presenter.UiPresenter;

public interface ImportView extends UiPresenter {
    void showGallery();

    void finishImport();

    void openCamera();

    void showError();

    void detachView();
}
