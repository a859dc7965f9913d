package app.login.ui;

import app.presenter.BaseViewState;

/**
 * View state of the login-side screens: on top of the restored flag it holds the error text the
 * screen shows in its error dialog. A field rather than a property, so the screen states that keep
 * their own errorMessage (EnterCodeState) declare it without clashing.
 */
public class BaseState extends BaseViewState {

    public String errorMessage;

    /**
     * Sets the error text; null clears it once the error dialog is dismissed.
     */
    public void setError(String error) {
        this.errorMessage = error;
    }

    /** Whether a session was open when the confirm-dialog screen started (its exit transition). */
    public boolean isLoggedIn;

    /** The address the confirm dialog opens; empty falls back to the server's URL. */
    public String email;

    /** The answer to the save dialog. */
    public boolean saveSelected;

    public void setSaveSelected(boolean saveSelected) {
        this.saveSelected = saveSelected;
    }
}
