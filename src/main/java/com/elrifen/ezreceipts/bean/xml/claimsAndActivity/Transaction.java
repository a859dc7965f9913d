/*
 * Carries one claims-and-activity entry that the setters fill from the server's data, and
 * classifies it through is* predicates. Type predicates go through isType and status predicates
 * through isStatus; both compare whole strings and ignore case. Benefit predicates compare
 * benefitTypeId with constants inherited from BaseTransaction, and claim status predicates compare
 * claimStatusID with the two numeric constants here. No predicate changes state, so after the
 * fields are set they may be called in any order and any number of times.
 */
package com.elrifen.ezreceipts.bean.xml.claimsAndActivity;

import com.elrifen.ezreceipts.bean.xml.BaseTransaction;

/**
 * One claimsAndActivityTransaction entry. The is* rules read the transaction type, the status
 * text, the benefit type id and the claim status id; type and status are compared ignoring
 * letter case, as the claim details views do.
 */
public class Transaction extends BaseTransaction {

    /**
     * Server type codes matched by isType, so a transactionType of "pmb_claim" still counts as
     * TYPE_PAY_ME_BACK_CLAIM. A code that differs in any other way, such as a trailing space,
     * matches none.
     */
    public static final String TYPE_PAY_ME_BACK_CLAIM = "PMB_CLAIM";
    public static final String TYPE_PAY_ME_BACK_PAYMENT = "PMB_PAYMENT";
    public static final String TYPE_PAY_MY_PROVIDER_CLAIM = "PMP_CLAIM";
    public static final String TYPE_PAY_MY_PROVIDER_PAYMENT = "PMP_PAYMENT";
    public static final String TYPE_CARD_PAYMENT = "CARD_PAYMENT";
    public static final String TYPE_HEALTH_CARE_CARD_RECEIPT = "CARD_RECEIPT";
    public static final String TYPE_PAY_ME_REQUEST = "PAY_ME_REQUEST";
    public static final String TYPE_PAY_ME_PAYMENT = "PAY_ME_PAYMENT";
    public static final String TYPE_AUTOMATIC_HEALTH_PLAN_CLAIM = "AUTO_HP_CLAIM";
    public static final String TYPE_REPAYMENT = "REPAYMENT";

    /**
     * Status texts are matched whole by isStatus: "checked" matches STATUS_CHECKED but not
     * STATUS_CHECK, since a prefix is not enough.
     */
    public static final String STATUS_NEED_RECEIPT = "Need Receipt";
    public static final String STATUS_CLAIM_DENIED = "Denied";
    public static final String STATUS_CLAIM_APPROVED = "Approved";
    public static final String STATUS_CARD_RECEIPT_APPROVED = "Receipt Approved";
    public static final String STATUS_CLEARED = "Cleared";
    public static final String STATUS_CHECK = "Check";
    public static final String STATUS_CHECKED = "Checked";
    public static final String STATUS_DIRECT_DEPOSIT = "Direct Deposit";

    /**
     * Compared with claimStatusID by plain equality in isWithClaimStatusId725 and
     * isWithClaimStatusId725or727.
     */
    public static final long CLAIM_STATUS_ID_725 = 725;
    public static final long CLAIM_STATUS_ID_727 = 727;

    /**
     * Numeric fields default to 0 when the data never sets them. The claim status predicates then
     * give false, because 0 is neither 725 nor 727.
     */
    private long parentTransactionId;
    private long transactionId;
    private String transactionType;
    private long benefitTypeId;
    private String transactionServiceDate;
    /**
     * Stored as a double exactly as set; no rounding or sign check happens here.
     */
    private double transactionAmount;
    private String transactionServiceDescription;
    private String transactionStatus;
    private String transactionPaymentStatus;
    private long claimStatusID;
    private String detailTransactionType;
    /**
     * Read through hasDetails(), not through a get- or is- accessor.
     */
    private boolean hasDetails;

    /**
     * The constant is the receiver, so a null transactionType makes this return false instead of
     * throwing; every isType* predicate relies on that.
     */
    private boolean isType(String type) {
        return type.equalsIgnoreCase(transactionType);
    }

    /**
     * Works like isType but on transactionStatus: a null status gives false from every status
     * predicate. transactionPaymentStatus is never consulted by these checks.
     */
    private boolean isStatus(String status) {
        return status.equalsIgnoreCase(transactionStatus);
    }

    public long getParentTransactionId() {
        return parentTransactionId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public long getBenefitTypeId() {
        return benefitTypeId;
    }

    public String getTransactionServiceDate() {
        return transactionServiceDate;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionServiceDescription() {
        return transactionServiceDescription;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionPaymentStatus() {
        return transactionPaymentStatus;
    }

    public long getClaimStatusID() {
        return claimStatusID;
    }

    public String getDetailTransactionType() {
        return detailTransactionType;
    }

    public boolean hasDetails() {
        return hasDetails;
    }

    public void setParentTransactionId(long parentTransactionId) {
        this.parentTransactionId = parentTransactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setBenefitTypeId(long benefitTypeId) {
        this.benefitTypeId = benefitTypeId;
    }

    public void setTransactionServiceDate(String transactionServiceDate) {
        this.transactionServiceDate = transactionServiceDate;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionServiceDescription(String transactionServiceDescription) {
        this.transactionServiceDescription = transactionServiceDescription;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionPaymentStatus(String transactionPaymentStatus) {
        this.transactionPaymentStatus = transactionPaymentStatus;
    }

    public void setClaimStatusID(long claimStatusID) {
        this.claimStatusID = claimStatusID;
    }

    public void setDetailTransactionType(String detailTransactionType) {
        this.detailTransactionType = detailTransactionType;
    }

    public void setHasDetails(boolean hasDetails) {
        this.hasDetails = hasDetails;
    }

    /**
     * BENEFIT_TYPE_ID_HC and BENEFIT_TYPE_ID_DC are not declared in this class and come from
     * BaseTransaction. The test is exact equality, so only one id matches each.
     */
    public boolean isBenefitTypeIdHC() {
        return benefitTypeId == BENEFIT_TYPE_ID_HC;
    }

    public boolean isBenefitTypeIdDC() {
        return benefitTypeId == BENEFIT_TYPE_ID_DC;
    }

    /**
     * Wellness is benefit type 8, the third type (with 5 and 6) that may send a receipt.
     */
    public boolean isBenefitTypeIdWellness() {
        return benefitTypeId == BENEFIT_TYPE_GYM;
    }

    public boolean isTypePayMeBackClaim() {
        return isType(TYPE_PAY_ME_BACK_CLAIM);
    }

    public boolean isTypePayMeBackPayment() {
        return isType(TYPE_PAY_ME_BACK_PAYMENT);
    }

    public boolean isTypePayMyProviderClaim() {
        return isType(TYPE_PAY_MY_PROVIDER_CLAIM);
    }

    public boolean isTypePayMyProviderPayment() {
        return isType(TYPE_PAY_MY_PROVIDER_PAYMENT);
    }

    public boolean isTypeCardPayment() {
        return isType(TYPE_CARD_PAYMENT);
    }

    public boolean isTypeHealthCareCardReceipt() {
        return isType(TYPE_HEALTH_CARE_CARD_RECEIPT);
    }

    public boolean isTypePayMeRequest() {
        return isType(TYPE_PAY_ME_REQUEST);
    }

    public boolean isTypePayMePayment() {
        return isType(TYPE_PAY_ME_PAYMENT);
    }

    public boolean isTypeAutomaticHealthPlanClaim() {
        return isType(TYPE_AUTOMATIC_HEALTH_PLAN_CLAIM);
    }

    public boolean isTypeRepayment() {
        return isType(TYPE_REPAYMENT);
    }

    /**
     * TRANS_TYPE_SHF is also inherited, and it is matched ignoring case like the local type
     * constants.
     */
    public boolean isTransactionTypeCommuterShf() {
        return isType(TRANS_TYPE_SHF);
    }

    public boolean isTransactionStatusNeedReceipt() {
        return isStatus(STATUS_NEED_RECEIPT);
    }

    public boolean isTransactionStatusClaimDenied() {
        return isStatus(STATUS_CLAIM_DENIED);
    }

    public boolean isTransactionStatusClaimApproved() {
        return isStatus(STATUS_CLAIM_APPROVED);
    }

    public boolean isTransactionCardReceiptApproved() {
        return isStatus(STATUS_CARD_RECEIPT_APPROVED);
    }

    public boolean isTransactionStatusCleared() {
        return isStatus(STATUS_CLEARED);
    }

    public boolean isTransactionStatusCheck() {
        return isStatus(STATUS_CHECK);
    }

    /**
     * "Check" and "Checked" are separate statuses, so a transaction can satisfy at most one of
     * these two predicates.
     */
    public boolean isTransactionStatusChecked() {
        return isStatus(STATUS_CHECKED);
    }

    public boolean isTransactionStatusDirectDeposit() {
        return isStatus(STATUS_DIRECT_DEPOSIT);
    }

    /**
     * True only for 725; isWithClaimStatusId725or727 widens the same test to 727.
     */
    public boolean isWithClaimStatusId725() {
        return claimStatusID == CLAIM_STATUS_ID_725;
    }

    /**
     * Either equality is enough: a claimStatusID of 727 gives true here but false from
     * isWithClaimStatusId725.
     */
    public boolean isWithClaimStatusId725or727() {
        return claimStatusID == CLAIM_STATUS_ID_725 || claimStatusID == CLAIM_STATUS_ID_727;
    }
}
