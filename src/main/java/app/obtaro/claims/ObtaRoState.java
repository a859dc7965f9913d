/*
 * Holds the auto-pay and rollover screen's state as private fields with plain getters and setters
 * and no other logic, so every reader of the same instance sees the latest value. Booleans start
 * false and both option lists start null. Only loading uses an is-prefixed getter, so Kotlin reads
 * it as isLoading, while the other booleans read as showSummary, rolloverEnabled and so on.
 */
package app.obtaro.claims;

import app.presenter.BaseViewState;
import java.util.List;

/**
 * State of the auto-pay and rollover screen: the auto-pay options, what was submitted or enabled, and the sections and one-shot navigations the screen shows.
 */
public class ObtaRoState extends BaseViewState {

    private boolean loading;
    private boolean showSummary;
    private boolean showFirstSection;
    private boolean showSecondSection;
    /**
     * The two lists have different element types and separate setters; setting one leaves the
     * other unchanged.
     */
    private List<AutoPayOption> payOptions;
    private List<ObtaRoAutoPayOptions> options;
    /**
     * The submitted flags are kept apart from autoPayEnabled and rolloverEnabled, so a state can
     * record a submission without marking the option as enabled, or the other way round.
     */
    private boolean rolloverSubmitted;
    private boolean autoPaySubmitted;
    /**
     * Stored on its own; nothing here stops autoPaySubmitted or autoPayEnabled from being set
     * while it is true.
     */
    private boolean autoPayReadOnly;
    private boolean autoPayEnabled;
    private boolean rolloverEnabled;
    /**
     * Like every flag here, it stays true until it is set back to false.
     */
    private boolean shouldNavigate;
    private boolean shouldOpenClaims;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getShowSummary() {
        return showSummary;
    }

    public void setShowSummary(boolean showSummary) {
        this.showSummary = showSummary;
    }

    public boolean getShowFirstSection() {
        return showFirstSection;
    }

    public void setShowFirstSection(boolean showFirstSection) {
        this.showFirstSection = showFirstSection;
    }

    public boolean getShowSecondSection() {
        return showSecondSection;
    }

    public void setShowSecondSection(boolean showSecondSection) {
        this.showSecondSection = showSecondSection;
    }

    public List<AutoPayOption> getPayOptions() {
        return payOptions;
    }

    public void setPayOptions(List<AutoPayOption> payOptions) {
        this.payOptions = payOptions;
    }

    public List<ObtaRoAutoPayOptions> getOptions() {
        return options;
    }

    public void setOptions(List<ObtaRoAutoPayOptions> options) {
        this.options = options;
    }

    public boolean getRolloverSubmitted() {
        return rolloverSubmitted;
    }

    public void setRolloverSubmitted(boolean rolloverSubmitted) {
        this.rolloverSubmitted = rolloverSubmitted;
    }

    public boolean getAutoPaySubmitted() {
        return autoPaySubmitted;
    }

    public void setAutoPaySubmitted(boolean autoPaySubmitted) {
        this.autoPaySubmitted = autoPaySubmitted;
    }

    public boolean getAutoPayReadOnly() {
        return autoPayReadOnly;
    }

    public void setAutoPayReadOnly(boolean autoPayReadOnly) {
        this.autoPayReadOnly = autoPayReadOnly;
    }

    public boolean getAutoPayEnabled() {
        return autoPayEnabled;
    }

    public void setAutoPayEnabled(boolean autoPayEnabled) {
        this.autoPayEnabled = autoPayEnabled;
    }

    public boolean getRolloverEnabled() {
        return rolloverEnabled;
    }

    public void setRolloverEnabled(boolean rolloverEnabled) {
        this.rolloverEnabled = rolloverEnabled;
    }

    public boolean getShouldNavigate() {
        return shouldNavigate;
    }

    public void setShouldNavigate(boolean shouldNavigate) {
        this.shouldNavigate = shouldNavigate;
    }

    public boolean getShouldOpenClaims() {
        return shouldOpenClaims;
    }

    public void setShouldOpenClaims(boolean shouldOpenClaims) {
        this.shouldOpenClaims = shouldOpenClaims;
    }
}
