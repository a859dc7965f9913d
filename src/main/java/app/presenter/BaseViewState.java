package app.presenter;

import java.io.Serializable;

/**
 * State of a view that survives recreation. A restored state is marked so the presenter can tell
 * it from a new one.
 */
public class BaseViewState implements Serializable {

    private boolean restored;

    public boolean isRestored() {
        return restored;
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    /**
     * Marks a state read back from saved state as restored (or not).
     */
    public void restore(boolean checkBaseState) {
        this.restored = checkBaseState;
    }
}
