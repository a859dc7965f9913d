/*
 * Main view contract: home and login screens, session access, back navigation, settings and sync
 * pause and resume.
 */
package app.ui.contract;

import app.presenter.BaseView;

public interface MainView extends BaseView {
    void showHome();

    void showLogin();

    Session getSession();

    void navigateBack();

    void openSettings();

    void pauseSync();

    void resumeSync();
}
