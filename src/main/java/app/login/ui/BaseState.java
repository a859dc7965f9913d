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
}
