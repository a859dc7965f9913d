package app.obtaro.claims;

import app.presenter.BaseView;

/**
 * The auto-pay and rollover screen as its presenter sees it. A refresh redraws it from its state.
 */
public interface ObtaRoView extends BaseView {

    default ObtaRoState getState() {
        return (ObtaRoState) getViewState();
    }

    void onConnectionRestored();

    default void refresh() {
        onConnectionRestored();
    }
}
