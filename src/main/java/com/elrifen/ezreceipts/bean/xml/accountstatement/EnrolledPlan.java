package com.elrifen.ezreceipts.bean.xml.accountstatement;

import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.bean.Benefit;
import com.elrifen.ezreceipts.comm.ProgramType;

import java.io.Serializable;

/**
 * A plan the user is enrolled in, as the account statements and the plan summary show it
 * (EnrolledPlanTranslator builds it). A plan without a coverage end date runs on (perpetual).
 */
public class EnrolledPlan extends Benefit implements Serializable {

    /**
     * Where the plan's coverage stands today.
     */
    public enum State {
        PAST,
        CURRENT,
        FUTURE
    }

    private long id;
    private String name = "";
    private long benefitTypeID;
    private long memberAccountID;
    private String claimBy = "";
    private WWDate claimByDate;
    private WWDate coverageStartDate;
    private WWDate coverageEndDate;
    private String planType = "";
    private String hsaCompatible = "";
    private double availableBalance;
    private boolean displayBalance;
    private boolean expired;
    private int paymentOrder;
    private boolean v5Plan;

    public long getId() { return id; }
    public String getName() { return name; }
    public long getBenefitTypeID() { return benefitTypeID; }
    public long getMemberAccountID() { return memberAccountID; }
    public String getClaimBy() { return claimBy; }
    public WWDate getClaimByDate() { return claimByDate; }
    public WWDate getCoverageStartDate() { return coverageStartDate; }
    public WWDate getCoverageEndDate() { return coverageEndDate; }
    public String getPlanType() { return planType; }
    public String getHsaCompatible() { return hsaCompatible; }
    public double getAvailableBalance() { return availableBalance; }
    public boolean isDisplayBalance() { return displayBalance; }
    public int getPaymentOrder() { return paymentOrder; }
    public boolean isV5Plan() { return v5Plan; }

    public void setId(long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setBenefitTypeID(long benefitTypeID) { this.benefitTypeID = benefitTypeID; }
    public void setMemberAccountID(long memberAccountID) { this.memberAccountID = memberAccountID; }
    public void setClaimBy(String claimBy) { this.claimBy = claimBy; }
    public void setClaimByDate(WWDate claimByDate) { this.claimByDate = claimByDate; }
    public void setCoverageStartDate(WWDate coverageStartDate) { this.coverageStartDate = coverageStartDate; }
    public void setCoverageEndDate(WWDate coverageEndDate) { this.coverageEndDate = coverageEndDate; }
    public void setPlanType(String planType) { this.planType = planType; }
    public void setHsaCompatible(String hsaCompatible) { this.hsaCompatible = hsaCompatible; }
    public void setAvailableBalance(double availableBalance) { this.availableBalance = availableBalance; }
    public void setDisplayBalance(boolean displayBalance) { this.displayBalance = displayBalance; }
    public void setExpired(boolean expired) { this.expired = expired; }
    public void setPaymentOrder(int paymentOrder) { this.paymentOrder = paymentOrder; }
    public void setV5Plan(boolean v5Plan) { this.v5Plan = v5Plan; }

    /**
     * True when the plan has no coverage end date.
     */
    public boolean isPerpetual() {
        return coverageEndDate == null;
    }

    /**
     * The expired flag: coverage has ended, but claims for it can still be submitted.
     */
    public boolean isCoverageExpiredButCanSubmit() {
        return expired;
    }

    public boolean isWellnessEnrolledPlan() {
        return ProgramType.fromBenefitTypeId(benefitTypeID) == ProgramType.WELLNESS;
    }

    /**
     * FUTURE before the coverage start date, PAST after the coverage end date (never for a
     * perpetual plan), CURRENT otherwise; compared by calendar day in the local time zone.
     */
    public State getState() {
        WWDate today = WWDate.fromMillisAssumingLocalTimeZone(System.currentTimeMillis());
        if (coverageStartDate != null && today.compareTo(coverageStartDate) < 0) {
            return State.FUTURE;
        }
        if (!isPerpetual() && today.compareTo(coverageEndDate) > 0) {
            return State.PAST;
        }
        return State.CURRENT;
    }

    @Override
    public int getTypeSortOrder() {
        return paymentOrder;
    }

    @Override
    public String getScreenName() {
        return name;
    }
}
