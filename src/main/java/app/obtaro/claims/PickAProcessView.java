package app.obtaro.claims;

import app.presenter.BaseView;

/**
 * The pick-a-process screen as its presenter sees it. The presenter reads the state and asks for a
 * refresh; the screen redraws from the state in onStateChanged.
 */
public interface PickAProcessView extends BaseView {

    @Override
    PickAProcessState getViewState();

    default PickAProcessState getState() {
        return getViewState();
    }

    void onStateChanged();

    default void refresh() {
        onStateChanged();
    }
}
