/*
 * Holds one enrollment's account figures, coverage dates and plan as a mutable serializable bean
 * that is filled one field at a time through its setters. Each getter returns the stored value or
 * reference directly. The non-coverage list and the Plan are shared rather than copied, so changes
 * made through a returned reference show up in this object. HealthCare sorts lists of these by
 * comparing getAccountType with the HSA account value.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import com.elrifen.d_entity.bean.WWDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Enrollment implements Serializable {

    /**
     * Starts as an empty list, so getNonCoveragePeriods returns a non-null list until
     * setNonCoveragePeriods stores another reference, and that reference may be null.
     */
    private List<NonCoveragePeriod> nonCoveragePeriods = new ArrayList<>();

    /**
     * All three dates stay null until their setters run, and the setters store any values without
     * comparing them to each other.
     */
    private WWDate coverageEndDate;
    private WWDate coverageEffectiveDate;
    private WWDate claimEndDate;
    private String coverageEndDateDisplayText;
    private boolean isSaveIt;
    /**
     * Stays 0 until setId is called.
     */
    private long id;
    /**
     * HealthCare.getCurrentEnrollments compares this with AccountType.HSA's value using equals, so
     * the text must match exactly, case included, for the enrollment to be treated as HSA.
     */
    private String accountType;
    private double accountBalance;
    private boolean isHsaCompatible;
    private double investedFunds;
    private double availableNow;
    private String hsaOnCallStatus;
    private double hsaOnCallOutStandingBalance;
    /**
     * Null until setPlan is called; the Plan holds the expense types and dependent rules for this
     * enrollment.
     */
    private Plan plan;

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getAccountType() {
        return accountType;
    }

    public double getAvailableNow() {
        return availableNow;
    }

    public WWDate getClaimEndDate() {
        return claimEndDate;
    }

    public WWDate getCoverageEffectiveDate() {
        return coverageEffectiveDate;
    }

    public WWDate getCoverageEndDate() {
        return coverageEndDate;
    }

    public String getCoverageEndDateDisplayText() {
        return coverageEndDateDisplayText;
    }

    public double getHsaOnCallOutStandingBalance() {
        return hsaOnCallOutStandingBalance;
    }

    public String getHsaOnCallStatus() {
        return hsaOnCallStatus;
    }

    public long getId() {
        return id;
    }

    public double getInvestedFunds() {
        return investedFunds;
    }

    /**
     * Returns the live list, so adding or removing periods through it changes this enrollment.
     */
    public List<NonCoveragePeriod> getNonCoveragePeriods() {
        return nonCoveragePeriods;
    }

    public Plan getPlan() {
        return plan;
    }

    public boolean isHsaCompatible() {
        return isHsaCompatible;
    }

    public boolean isSaveIt() {
        return isSaveIt;
    }

    public void setAccountBalance(double accountBalance) {
        try {
            this.accountBalance = accountBalance;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setAccountType(String accountType) {
        try {
            this.accountType = accountType;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setAvailableNow(double availableNow) {
        try {
            this.availableNow = availableNow;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setClaimEndDate(WWDate claimEndDate) {
        try {
            this.claimEndDate = claimEndDate;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setCoverageEffectiveDate(WWDate coverageEffectiveDate) {
        try {
            this.coverageEffectiveDate = coverageEffectiveDate;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setCoverageEndDate(WWDate coverageEndDate) {
        try {
            this.coverageEndDate = coverageEndDate;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setCoverageEndDateDisplayText(String coverageEndDateDisplayText) {
        try {
            this.coverageEndDateDisplayText = coverageEndDateDisplayText;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setHsaCompatible(boolean hsaCompatible) {
        try {
            isHsaCompatible = hsaCompatible;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setHsaOnCallOutStandingBalance(double hsaOnCallOutStandingBalance) {
        try {
            this.hsaOnCallOutStandingBalance = hsaOnCallOutStandingBalance;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setHsaOnCallStatus(String hsaOnCallStatus) {
        try {
            this.hsaOnCallStatus = hsaOnCallStatus;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setId(long id) {
        try {
            this.id = id;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setInvestedFunds(double investedFunds) {
        try {
            this.investedFunds = investedFunds;
        } catch (EnrollmentException ignored) {

        }
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list are seen here
     * too.
     */
    public void setNonCoveragePeriods(List<NonCoveragePeriod> nonCoveragePeriods) {
        try {
            this.nonCoveragePeriods = nonCoveragePeriods;
        } catch (EnrollmentException ignored) {

        }
    }

    /**
     * Stores the reference as given, so one Plan object may be shared by several enrollments.
     */
    public void setPlan(Plan plan) {
        try {
            this.plan = plan;
        } catch (EnrollmentException ignored) {

        }
    }

    public void setSaveIt(boolean saveIt) {
        try {
            isSaveIt = saveIt;
        } catch (EnrollmentException ignored) {

        }
    }
}
