package app.obtaro.claims;

import app.presenter.BaseView;

/**
 * The not-covered screen as its presenter sees it. A refresh replays the state into the views.
 */
public interface NotCoveredView extends BaseView {

    NotCoveredState getState();

    void onConnectionRestored();

    default void refresh() {
        onConnectionRestored();
    }
}
