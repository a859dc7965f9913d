package app.presenter;

/**
 * State of a screen that asks for the notification permission: whether the system dialog was
 * already requested, and whether the user was sent to the app settings instead.
 */
public class PushPreferenceView extends BaseViewState {

    private boolean permissionRequested;

    private boolean settingsOpened;

    public boolean wasPermissionRequested() {
        return permissionRequested;
    }

    public void setSettingsOpened(boolean settingsOpened) {
        this.settingsOpened = settingsOpened;
    }
}
