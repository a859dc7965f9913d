/*
 * Plain view state on top of BaseViewState: a DialogMessage detail, primary and secondary
 * AutoPayOption summaries, and an enabled flag. All are null or false until their setters run.
 */
package app.obtaro.claims;

import app.presenter.model.DialogMessage;
import app.presenter.BaseViewState;

import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSettingsConfirmationPresenterContract$ParseException;

public final class ProcessState extends BaseViewState {

    private DialogMessage detail;
    private AutoPayOption primarySummary;
    private AutoPayOption secondarySummary;
    private boolean enabled;

    /**
     * Getters return the stored references themselves, so callers share the same AutoPayOption
     * objects.
     */
    public AutoPayOption getSecondarySummary() {
        return secondarySummary;
    }

    public DialogMessage getDetail() {
        return detail;
    }

    public AutoPayOption getPrimarySummary() {
        return primarySummary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each setter wraps its assignment in a try that swallows
     * ObtaRoSettingsConfirmationPresenterContract$ParseException, so if one is thrown the field
     * keeps its previous value.
     */
    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (ObtaRoSettingsConfirmationPresenterContract$ParseException e) {
        }
    }

    public void setSecondarySummary(AutoPayOption secondarySummary) {
        try {
            this.secondarySummary = secondarySummary;
        } catch (ObtaRoSettingsConfirmationPresenterContract$ParseException e) {
        }
    }

    public void setDetail(DialogMessage detail) {
        try {
            this.detail = detail;
        } catch (ObtaRoSettingsConfirmationPresenterContract$ParseException e) {
        }
    }

    public void setPrimarySummary(AutoPayOption primarySummary) {
        try {
            this.primarySummary = primarySummary;
        } catch (ObtaRoSettingsConfirmationPresenterContract$ParseException e) {
        }
    }
}
