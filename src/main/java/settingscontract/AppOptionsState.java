/*
 * Keeps the app options screen's state in five private fields, several reachable under two names.
 * setSwitchChecked and setCrashReportsEnabled write the same switchChecked flag, which
 * getSwitchChecked and isCrashReportsChecked both read. showSwitch is set only through
 * setMemberPlanEnabled and showAction only through setNotificationsEnabled.
 */
package settingscontract;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;

/**
 * State of the app options screen. The switch is the crash-reports setting; it is shown when the
 * member plan allows it, and the theme action when notifications are enabled.
 */
public class AppOptionsState extends BaseViewState {

    private boolean loading;
    private boolean switchChecked;
    private boolean showSwitch;
    private boolean showAction;
    private DialogMessage dialogMessage;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getSwitchChecked() {
        return switchChecked;
    }

    public void setSwitchChecked(boolean switchChecked) {
        this.switchChecked = switchChecked;
    }

    public boolean isCrashReportsChecked() {
        return switchChecked;
    }

    public void setCrashReportsEnabled(boolean enabled) {
        this.switchChecked = enabled;
    }

    public boolean getShowSwitch() {
        return showSwitch;
    }

    public void setMemberPlanEnabled(boolean enabled) {
        this.showSwitch = enabled;
    }

    public boolean getShowAction() {
        return showAction;
    }

    public void setNotificationsEnabled(boolean enabled) {
        this.showAction = enabled;
    }

    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    /**
     * The stored message is what getDialogMessage returns; null stores null.
     */
    public void setErrorMessage(DialogMessage errorMessage) {
        this.dialogMessage = errorMessage;
    }

    /**
     * Forwards to setRestored, inherited from BaseViewState.
     */
    public void markRestored(boolean restored) {
        setRestored(restored);
    }
}
