/*
 * View state holding one boolean, false until setEnabled is called; ReceiptListView exposes it
 * through getToggleState.
 */
package app.ui.contract;

import app.presenter.BaseViewState;

public final class ToggleState extends BaseViewState {
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
