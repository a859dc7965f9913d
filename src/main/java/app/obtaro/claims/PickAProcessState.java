/*
 * Keeps the pick-a-process screen's state as fields with getter and setter pairs.
 * loadProviderOptions is the one method that does more than store a given value, and it only sets
 * providerFlow. Numbers start at 0.0 and flags at false. Lists, strings and claim types stay null
 * until their setters are called.
 */
package app.obtaro.claims;

import app.presenter.BaseViewState;
import java.util.List;
import com.elrifen.d_entity.bean.ClaimType3;

/**
 * State of the pick-a-process screen: the rollover claims, the claim types offered, the one chosen, and the flags the screen acts on once.
 */
public class PickAProcessState extends BaseViewState {

    private boolean loading;
    /**
     * type and selectedClaimType are two separate fields, and setting one leaves the other
     * unchanged.
     */
    private ClaimType3 type;
    private boolean valid;
    private boolean enabled;
    private List<ClaimItem2> claims;
    /**
     * entries and claimTypes are raw Lists, so any element type is accepted and readers must cast
     * what they take out.
     */
    private List entries;
    /**
     * Stored as given, because setEntries does not update it. It and entries must be set together
     * to agree.
     */
    private boolean emptyEntries;
    private String note;
    private double balance;
    private boolean noResults;
    private boolean flagged;
    /**
     * A separate list from claims. Nothing here keeps it a subset of claims or in step with
     * selectedClaimsInfo.
     */
    private List<ClaimItem2> selectedClaims;
    /**
     * A double set on its own, not computed from selectedClaims. Like balance, it is 0.0 until
     * set.
     */
    private double selectedClaimsInfo;
    private List claimTypes;
    private String cardReceiptPrefix;
    /**
     * shouldNavigate and shouldShowAlert stay true until reset through their setters.
     */
    private boolean shouldNavigate;
    private ClaimType3 selectedClaimType;
    /**
     * Turned on by setProviderFlow(true) or loadProviderOptions. Only setProviderFlow(false) turns
     * it off again.
     */
    private boolean providerFlow;
    private boolean shouldShowAlert;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public ClaimType3 getType() {
        return type;
    }

    public void setType(ClaimType3 type) {
        this.type = type;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<ClaimItem2> getClaims() {
        return claims;
    }

    public void setClaims(List<ClaimItem2> claims) {
        this.claims = claims;
    }

    public List getEntries() {
        return entries;
    }

    public void setEntries(List entries) {
        this.entries = entries;
    }

    public boolean isEmptyEntries() {
        return emptyEntries;
    }

    public void setEmptyEntries(boolean emptyEntries) {
        this.emptyEntries = emptyEntries;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isNoResults() {
        return noResults;
    }

    public void setNoResults(boolean noResults) {
        this.noResults = noResults;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public List<ClaimItem2> getSelectedClaims() {
        return selectedClaims;
    }

    public void setSelectedClaims(List<ClaimItem2> selectedClaims) {
        this.selectedClaims = selectedClaims;
    }

    public double getSelectedClaimsInfo() {
        return selectedClaimsInfo;
    }

    public void setSelectedClaimsInfo(double selectedClaimsInfo) {
        this.selectedClaimsInfo = selectedClaimsInfo;
    }

    public List getClaimTypes() {
        return claimTypes;
    }

    public void setClaimTypes(List claimTypes) {
        this.claimTypes = claimTypes;
    }

    public String getCardReceiptPrefix() {
        return cardReceiptPrefix;
    }

    public void setCardReceiptPrefix(String cardReceiptPrefix) {
        this.cardReceiptPrefix = cardReceiptPrefix;
    }

    public boolean getShouldNavigate() {
        return shouldNavigate;
    }

    public void setShouldNavigate(boolean shouldNavigate) {
        this.shouldNavigate = shouldNavigate;
    }

    public ClaimType3 getSelectedClaimType() {
        return selectedClaimType;
    }

    public void setSelectedClaimType(ClaimType3 selectedClaimType) {
        this.selectedClaimType = selectedClaimType;
    }

    public boolean isProviderFlow() {
        return providerFlow;
    }

    public void setProviderFlow(boolean providerFlow) {
        this.providerFlow = providerFlow;
    }

    public boolean getShouldShowAlert() {
        return shouldShowAlert;
    }

    public void setShouldShowAlert(boolean shouldShowAlert) {
        this.shouldShowAlert = shouldShowAlert;
    }

    /**
     * PMP and health care claims go through a provider, so asking for provider options puts the
     * screen on the provider flow.
     */
    public void loadProviderOptions() {
        // Only the flag changes; the claim types, the selected type and the selection are left as
        // they were. A second call has no further effect.
        this.providerFlow = true;
    }
}
