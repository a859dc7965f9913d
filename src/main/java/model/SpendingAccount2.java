/*
 * Holds the spending-account section of a user profile as a plain serializable bean: fourteen
 * independent boolean flags, a per-submission item limit, a list of dependents, and the health
 * care and dependent care parts. Each flag and the limit have a plain getter and setter that store
 * the value as given, with no checks and no links between them. The dependents list has no setter,
 * so callers fill it through the list that getDependents returns.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The spending account part of the user profile: which claim kinds the account allows, its
 * dependents and its health care and dependent care enrollments.
 */
public class SpendingAccount2 implements Serializable {

    /**
     * Each of these flags starts false and changes only through its own setter; none depends on
     * another.
     */
    private boolean ohcPmbAllowed;
    private boolean ohcPmpAllowed;
    private boolean odcPmbAllowed;
    private boolean odcPmpAllowed;
    private boolean ezrAllowed;
    private boolean hcPfaAllowed;
    private boolean dcPfaAllowed;
    private boolean hmrAllowed;
    private boolean ocommPmbAllowed;
    private boolean owellPmbAllowed;
    private boolean payMeAllowed;
    private boolean shfCardAllowed;
    private boolean shfPassAllowed;
    private boolean obtaRoAllowed;
    /**
     * Zero until set; setMaximumClaimItemsPerSubmission stores any int, negatives included,
     * without a check.
     */
    private int maximumClaimItemsPerSubmission;
    /**
     * Final and created empty, so it is never null and stays the same list object for the life of
     * this account.
     */
    private final List<Dependent2> dependents = new ArrayList<>();
    /**
     * Null until setHealthCare is called, so getHealthCare may return null.
     */
    private HealthCare2 healthCare;
    /**
     * Null until setDependentCare is called, so getDependentCare may return null.
     */
    private DependentCare2 dependentCare;

    public boolean isOhcPmbAllowed() {
        return ohcPmbAllowed;
    }

    public void setOhcPmbAllowed(boolean ohcPmbAllowed) {
        this.ohcPmbAllowed = ohcPmbAllowed;
    }

    public boolean isOhcPmpAllowed() {
        return ohcPmpAllowed;
    }

    public void setOhcPmpAllowed(boolean ohcPmpAllowed) {
        this.ohcPmpAllowed = ohcPmpAllowed;
    }

    public boolean isOdcPmbAllowed() {
        return odcPmbAllowed;
    }

    public void setOdcPmbAllowed(boolean odcPmbAllowed) {
        this.odcPmbAllowed = odcPmbAllowed;
    }

    public boolean isOdcPmpAllowed() {
        return odcPmpAllowed;
    }

    public void setOdcPmpAllowed(boolean odcPmpAllowed) {
        this.odcPmpAllowed = odcPmpAllowed;
    }

    public boolean isEzrAllowed() {
        return ezrAllowed;
    }

    public void setEzrAllowed(boolean ezrAllowed) {
        this.ezrAllowed = ezrAllowed;
    }

    public boolean isHcPfaAllowed() {
        return hcPfaAllowed;
    }

    public void setHcPfaAllowed(boolean hcPfaAllowed) {
        this.hcPfaAllowed = hcPfaAllowed;
    }

    public boolean isDcPfaAllowed() {
        return dcPfaAllowed;
    }

    public void setDcPfaAllowed(boolean dcPfaAllowed) {
        this.dcPfaAllowed = dcPfaAllowed;
    }

    public boolean isHmrAllowed() {
        return hmrAllowed;
    }

    public void setHmrAllowed(boolean hmrAllowed) {
        this.hmrAllowed = hmrAllowed;
    }

    public boolean isOcommPmbAllowed() {
        return ocommPmbAllowed;
    }

    public void setOcommPmbAllowed(boolean ocommPmbAllowed) {
        this.ocommPmbAllowed = ocommPmbAllowed;
    }

    public boolean isOwellPmbAllowed() {
        return owellPmbAllowed;
    }

    public void setOwellPmbAllowed(boolean owellPmbAllowed) {
        this.owellPmbAllowed = owellPmbAllowed;
    }

    public boolean isPayMeAllowed() {
        return payMeAllowed;
    }

    public void setPayMeAllowed(boolean payMeAllowed) {
        this.payMeAllowed = payMeAllowed;
    }

    public boolean isShfCardAllowed() {
        return shfCardAllowed;
    }

    public void setShfCardAllowed(boolean shfCardAllowed) {
        this.shfCardAllowed = shfCardAllowed;
    }

    public boolean isShfPassAllowed() {
        return shfPassAllowed;
    }

    public void setShfPassAllowed(boolean shfPassAllowed) {
        this.shfPassAllowed = shfPassAllowed;
    }

    public boolean isObtaRoAllowed() {
        return obtaRoAllowed;
    }

    public void setObtaRoAllowed(boolean obtaRoAllowed) {
        this.obtaRoAllowed = obtaRoAllowed;
    }

    public int getMaximumClaimItemsPerSubmission() {
        return maximumClaimItemsPerSubmission;
    }

    public void setMaximumClaimItemsPerSubmission(int maximumClaimItemsPerSubmission) {
        this.maximumClaimItemsPerSubmission = maximumClaimItemsPerSubmission;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing the result changes this
     * account's dependents.
     */
    public List<Dependent2> getDependents() {
        return dependents;
    }

    public HealthCare2 getHealthCare() {
        return healthCare;
    }

    /**
     * Replaces the whole health care part; passing null clears it.
     */
    public void setHealthCare(HealthCare2 healthCare) {
        this.healthCare = healthCare;
    }

    public DependentCare2 getDependentCare() {
        return dependentCare;
    }

    /**
     * Replaces the whole dependent care part; passing null clears it.
     */
    public void setDependentCare(DependentCare2 dependentCare) {
        this.dependentCare = dependentCare;
    }
}
