/*
 * View state on top of BaseViewState. It pairs two ObtaRoAutoPayOptions values, one for the
 * provider and one as the default, with a DialogMessage detail, a label, and visible and ready
 * flags. References start null and flags start false until the matching setter runs.
 */
package app.obtaro.claims;

import app.presenter.model.DialogMessage;
import app.presenter.BaseViewState;

import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSettingsPresenterContract$NullPointerException;

public final class SettingsState extends BaseViewState {

    /**
     * The two settings fields are separate references, so setting one never changes the other.
     */
    private ObtaRoAutoPayOptions providerSettings;
    private ObtaRoAutoPayOptions defaultSettings;
    private DialogMessage detail;
    private String label;
    private boolean visible;
    private boolean ready;

    public ObtaRoAutoPayOptions getProviderSettings() {
        return providerSettings;
    }

    public ObtaRoAutoPayOptions getDefaultSettings() {
        return defaultSettings;
    }

    public String getLabel() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Each setter's catch of ObtaRoSettingsPresenterContract$NullPointerException is empty, so a
     * thrown exception leaves the field unchanged and is not reported.
     */
    public void setVisible(boolean visible) {
        try {
            this.visible = visible;
        } catch (ObtaRoSettingsPresenterContract$NullPointerException e) {
        }
    }

    public void setProviderSettings(ObtaRoAutoPayOptions providerSettings) {
        try {
            this.providerSettings = providerSettings;
        } catch (ObtaRoSettingsPresenterContract$NullPointerException e) {
        }
    }

    public void setDetail(DialogMessage detail) {
        try {
            this.detail = detail;
        } catch (ObtaRoSettingsPresenterContract$NullPointerException e) {
        }
    }

    public void setDefaultSettings(ObtaRoAutoPayOptions defaultSettings) {
        try {
            this.defaultSettings = defaultSettings;
        } catch (ObtaRoSettingsPresenterContract$NullPointerException e) {
        }
    }

    public void setReady(boolean ready) {
        try {
            this.ready = ready;
        } catch (ObtaRoSettingsPresenterContract$NullPointerException e) {
        }
    }

    public void setLabel(String label) {
        try {
            this.label = label;
        } catch (ObtaRoSettingsPresenterContract$NullPointerException e) {
        }
    }
}
