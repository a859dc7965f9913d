package notifications;

import app.presenter.BaseViewState;

/**
 * State of the login preferences screen: whether biometric login can be offered (the login
 * option) and whether it is turned on.
 */
public class BankAccountDetail extends BaseViewState {

    private boolean biometricAvailable;
    private boolean biometricEnabled;

    public boolean isBiometricAvailable() {
        return biometricAvailable;
    }

    public void showLoginOption(boolean available) {
        this.biometricAvailable = available;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    public void showLoginEnabled(boolean enabled) {
        this.biometricEnabled = enabled;
    }
}
