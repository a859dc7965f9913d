package app.obtaro.claims;

import app.presenter.BaseView;

/**
 * The hidden claims screen as its presenter sees it: the state it fills and a redraw.
 */
public interface ObtaRoView2 extends BaseView {

    default ObtaRoState2 state() {
        return (ObtaRoState2) getViewState();
    }

    void onStateChanged();

    default void renderState() {
        onStateChanged();
    }
}
