package app.obtaro.claims;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;

import java.util.List;

/**
 * State of the participating health plans screen: the plans (partner summaries) found, an error to
 * show once, the auto-pay and eligibility flags copied from the use cases, and whether the screen
 * should move on. Flags start false and references null.
 */
public class ParticipatingHealthPlansViewModelState extends BaseViewState {

    private boolean loading;
    private boolean loaded;
    private DialogMessage error;
    private List<PartnerSummary> healthPlans;
    private boolean shouldNavigate;
    private boolean canProceed;
    private boolean canProceedAlternatively;
    private boolean canOpenNextStep;
    private boolean submitEnabled;
    private boolean autoPaySubmitted;
    private boolean autoPayReadOnly;
    private boolean eligible;

    public boolean isLoading() {
        return loading;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public DialogMessage getError() {
        return error;
    }

    public void setError(DialogMessage error) {
        this.error = error;
    }

    /**
     * The presenter's name for the error shown once by the screen.
     */
    public void setErrorMessage(DialogMessage errorMessage) {
        this.error = errorMessage;
    }

    public List<PartnerSummary> getHealthPlans() {
        return healthPlans;
    }

    /**
     * The presenter's name for the plans listed by the screen.
     */
    public void setPartnerSummaries(List<PartnerSummary> partnerSummaries) {
        this.healthPlans = partnerSummaries;
    }

    public boolean getShouldNavigate() {
        return shouldNavigate;
    }

    public void setShouldNavigate(boolean shouldNavigate) {
        this.shouldNavigate = shouldNavigate;
    }

    public boolean getCanProceed() {
        return canProceed;
    }

    public boolean getCanProceedAlternatively() {
        return canProceedAlternatively;
    }

    public boolean getCanOpenNextStep() {
        return canOpenNextStep;
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
    }

    public void setAutoPaySubmitted(boolean autoPaySubmitted) {
        this.autoPaySubmitted = autoPaySubmitted;
    }

    public void setAutoPayReadOnly(boolean autoPayReadOnly) {
        this.autoPayReadOnly = autoPayReadOnly;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }
}
