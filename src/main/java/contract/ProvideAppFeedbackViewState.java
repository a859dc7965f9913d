package contract;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;

/**
 * State of the app feedback screen: the loading flag and the message of a failed submit.
 */
public class ProvideAppFeedbackViewState extends BaseViewState {

    private boolean loading;
    private DialogMessage dialogMessage;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    public void setError(DialogMessage error) {
        this.dialogMessage = error;
    }
}
