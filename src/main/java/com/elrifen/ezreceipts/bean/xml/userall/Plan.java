/*
 * Serializable description of a benefit plan, filled through setters. It holds the plan's
 * dependent types, explicitly named dependents and expense types, its claims deadline and a set of
 * feature flags. Each list field starts empty, and the getters hand out the stored list itself, so
 * callers read and change the plan's own lists. isClaimDeadlineBasedOnServiceDate is the one value
 * worked out rather than stored, and it is read from the claims deadline's option string.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Plan implements Serializable {

    /**
     * The three lists start empty, so their getters return non-null lists until a setter stores
     * another reference, and that reference may be null.
     */
    private List<DependentType> dependentTypes = new ArrayList<>();
    private List<ExplicitlyNamedDependent> explicitlyNamedDependents = new ArrayList<>();
    private List<ExpenseType> expenseTypes = new ArrayList<>();

    /**
     * Null until setClaimsDeadline is called; while it is null, isClaimDeadlineBasedOnServiceDate
     * returns false.
     */
    private ClaimsDeadline claimsDeadline;
    private boolean hasCustomPaymentCalendar;
    private boolean isRequireExplicitlyNamedDependent;
    private boolean isDobAndSsnRequiredForClaim;
    private boolean isEobRequired;

    private boolean isIHra;
    /**
     * Stays 0 until setId is called.
     */
    private long id;
    private String name;
    private String planCategory;

    private boolean isPmpAllowed;
    private boolean isSaveItFeatureAllowed;

    public ClaimsDeadline getClaimsDeadline() {
        return claimsDeadline;
    }

    /**
     * Returns the live list, so changes made through it change this plan.
     */
    public List<DependentType> getDependentTypes() {
        return dependentTypes;
    }

    /**
     * Returns the live list of the plan's expense types. Each entry answers its own
     * eligibility-code and orthodontia questions.
     */
    public List<ExpenseType> getExpenseTypes() {
        return expenseTypes;
    }

    public List<ExplicitlyNamedDependent> getExplicitlyNamedDependents() {
        return explicitlyNamedDependents;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlanCategory() {
        return planCategory;
    }

    public boolean hasCustomPaymentCalendar() {
        return hasCustomPaymentCalendar;
    }

    public boolean isClaimDeadlineBasedOnServiceDate() {
        // True only when claimsDeadline is set and its option equals one of the four literals
        // below, case-sensitively and character for character. A null option gives false because
        // equals is called on the literal. For example,
        // MID_YEAR_CLAIMS_DEADINE_BASED_ON_CLAIM_SERVICE_DATE gives true, but the same text in
        // lower case gives false. The literals must match the incoming option strings exactly as
        // spelled, so editing them changes which deadlines match.
        return claimsDeadline != null &&
                (
                        "MID_YEAR_CLAIMS_DEADINE_BASED_ON_CLAIM_SERVICE_DATE".equals(claimsDeadline.getOption())
                                || "END_OF_PLAN_CLAIMS_DEADINE_BASED_ON_CLAIM_SERVICE_DATE".equals(claimsDeadline.getOption())
                                || "MID_YEAR_CLAIMS_DEADINE_BASED_ON_DAYS_AFTER_CLAIM_SERVICE_DATE".equals(claimsDeadline.getOption())
                                || "END_OF_PLAN_CLAIMS_DEADINE_BASED_ON_DAYS_AFTER_CLAIM_SERVICE_DATE".equals(claimsDeadline.getOption())
                );
    }

    public boolean isDobAndSsnRequiredForClaim() {
        return isDobAndSsnRequiredForClaim;
    }

    public boolean isEobRequired() {
        return isEobRequired;
    }

    public boolean isIHra() {
        return isIHra;
    }

    public boolean isPmpAllowed() {
        return isPmpAllowed;
    }

    public boolean isRequireExplicitlyNamedDependent() {
        return isRequireExplicitlyNamedDependent;
    }

    public boolean isSaveItFeatureAllowed() {
        return isSaveItFeatureAllowed;
    }

    public void setClaimsDeadline(ClaimsDeadline claimsDeadline) {
        try {
            this.claimsDeadline = claimsDeadline;
        } catch (PlanException ignored) {

        }
    }

    /**
     * Stores the given reference without copying it; passing null makes getDependentTypes return
     * null afterward.
     */
    public void setDependentTypes(List<DependentType> dependentTypes) {
        try {
            this.dependentTypes = dependentTypes;
        } catch (PlanException ignored) {

        }
    }

    public void setDobAndSsnRequiredForClaim(boolean dobAndSsnRequiredForClaim) {
        try {
            isDobAndSsnRequiredForClaim = dobAndSsnRequiredForClaim;
        } catch (PlanException ignored) {

        }
    }

    public void setEobRequired(boolean eobRequired) {
        try {
            isEobRequired = eobRequired;
        } catch (PlanException ignored) {

        }
    }

    /**
     * Stores the reference without copying it, so the caller's later changes to the list show up
     * in getExpenseTypes.
     */
    public void setExpenseTypes(List<ExpenseType> expenseTypes) {
        try {
            this.expenseTypes = expenseTypes;
        } catch (PlanException ignored) {

        }
    }

    /**
     * Same sharing as the other list setters: the passed list becomes the plan's own, null
     * included.
     */
    public void setExplicitlyNamedDependents(List<ExplicitlyNamedDependent> explicitlyNamedDependents) {
        try {
            this.explicitlyNamedDependents = explicitlyNamedDependents;
        } catch (PlanException ignored) {

        }
    }

    public void setHasCustomPaymentCalendar(boolean hasCustomPaymentCalendar) {
        try {
            this.hasCustomPaymentCalendar = hasCustomPaymentCalendar;
        } catch (PlanException ignored) {

        }
    }

    public void setIHra(boolean planIHra) {
        try {
            isIHra = planIHra;
        } catch (PlanException ignored) {

        }
    }

    public void setId(long id) {
        try {
            this.id = id;
        } catch (PlanException ignored) {

        }
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (PlanException ignored) {
        }
    }

    public void setPlanCategory(String planCategory) {
        try {
            this.planCategory = planCategory;
        } catch (PlanException ignored) {

        }
    }

    public void setPmpAllowed(boolean pmpAllowed) {
        try {
            isPmpAllowed = pmpAllowed;
        } catch (PlanException ignored) {

        }
    }

    public void setRequireExplicitlyNamedDependent(boolean requireExplicitlyNamedDependent) {
        try {
            isRequireExplicitlyNamedDependent = requireExplicitlyNamedDependent;
        } catch (PlanException ignored) {

        }
    }

    public void setSaveItFeatureAllowed(boolean saveItFeatureAllowed) {
        try {
            isSaveItFeatureAllowed = saveItFeatureAllowed;
        } catch (PlanException ignored) {

        }
    }
}
