package app.obtaro.claims;

import app.presenter.BaseView;

/**
 * Gives access to the current SettingsState for this view.
 */
public interface SettingsStateHolder extends BaseView {
    SettingsState getState();

    void onConnectionRestored();

    /**
     * The presenter's name for replaying the state into the screen.
     */
    default void refresh() {
        onConnectionRestored();
    }
}
