package contract;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;

/**
 * State of the online access screen: the switch value (read by the presenter as "enabled"), the
 * loading flag and the message of a failed load or update.
 */
public class OnlineAccessViewState extends BaseViewState {

    private boolean loading;
    private boolean onlineAccessEnabled;
    private DialogMessage dialogMessage;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getOnlineAccessEnabled() {
        return onlineAccessEnabled;
    }

    public void setOnlineAccessEnabled(boolean onlineAccessEnabled) {
        this.onlineAccessEnabled = onlineAccessEnabled;
    }

    public boolean isEnabled() {
        return onlineAccessEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.onlineAccessEnabled = enabled;
    }

    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    public void setError(DialogMessage error) {
        this.dialogMessage = error;
    }
}
