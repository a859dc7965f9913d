package contract;

import app.presenter.BaseViewState;

/**
 * State of the start-up loading screen: a load that failed waits for the connection to return
 * (reload pending), then runs after a delay (reload delayed); once that delayed reload has started,
 * a resume does not start another one.
 */
public class LoadingViewState extends BaseViewState {

    private boolean reloadPending;
    private boolean reloadDelayed;
    private boolean reloadStarted;

    /**
     * A resume loads unless a reload is waiting for the connection or already under way.
     */
    public boolean shouldLoadOnResume() {
        return !reloadPending && !reloadStarted;
    }

    public boolean isReloadPending() {
        return reloadPending;
    }

    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    public boolean isReloadDelayed() {
        return reloadDelayed;
    }

    public void setReloadDelayed(boolean reloadDelayed) {
        this.reloadDelayed = reloadDelayed;
    }

    public void setReloadStarted(boolean reloadStarted) {
        this.reloadStarted = reloadStarted;
    }
}
