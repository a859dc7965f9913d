/*
 * A plain holder for one claim's details: the parser fills it through the setters and the screens
 * read it through the getters, with no check, conversion or derived value in between. Getters hand
 * out the stored objects themselves, so a caller that changes a returned list changes this claim.
 * As a Serializable with no declared serialVersionUID, its stream identity is computed from the
 * class shape. Adding or removing a field therefore makes earlier serialized copies unreadable,
 * and every nested type must be serializable too.
 */
package com.elrifen.ezreceipts.bean.xml.claimdetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The details of one claim, as ClaimDetailsParser reads them from the claim-details response.
 * Dates are kept as the raw "MM/dd/yyyy" text and amounts as doubles with no rounding. Text fields
 * stay null and amounts 0 when the response leaves them out.
 */
public class ClaimDetails implements Serializable {
    /**
     * Kept as text, so leading zeros or letters in the id survive unchanged.
     */
    private String claimID;
    private String patient;
    /**
     * This date and the other date fields stay as response text. Compared as strings, month-first
     * text orders by month before year, so parse dates before sorting or comparing them.
     */
    private String serviceDate;
    private String expenseDescription;
    private String provider;
    private String providerName;
    private String paymentDate;
    private String requestedDate;
    private String clearedDate;
    private String invoiceNumber;
    private String accountNumber;
    private String healthPlanName;
    private String healthPlanNameClaimNumber;
    private String receiptRequirements;
    private String bankName;
    private String accountType;
    private String accountHolderName;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zip;
    private String benefit;
    private String formType;
    private String benefitMonth;
    private String dateReceived;
    private String dateProcessed;
    private String denialReason;
    private String receiptType;
    private String receiptReceivedDate;
    private String cardTransactionDate;
    private String receivedDate;
    /**
     * Amounts are binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Round
     * totals for display and compare them with a tolerance.
     */
    private double claimAmount;
    private double amountClaimed;
    /**
     * None of these amounts is derived from another here; each holds only what its setter was
     * given.
     */
    private double amountApproved;
    private double amountNotEligible;
    private double amountNotPaid;
    /**
     * Reads 0 both when the response lacks it and when it is zero, so this value alone cannot tell
     * those cases apart; needReceiptAmountTagPresent is kept separately.
     */
    private double needReceiptAmount;
    private double totalAmountPaid;
    private double totalAmountApproved;
    private double paidToAccountHolder;
    private double paidBackToAccount;
    private double repaymentAmount;
    /**
     * 0 when the response leaves it out.
     */
    private long benefitTypeID;
    /**
     * These flags read false when the response leaves them out, the same as an explicit false.
     */
    private boolean viewImage;
    private boolean canSubmitForDeniedClaim;
    private boolean needReceiptAmountTagPresent;
    private boolean wellPayrollReimbursementMethod;
    private boolean wlPayrollWithPercentageAndMaxLimit;
    /**
     * Null when the response has no provider address, so readers must check it before use.
     */
    private ProviderAddress providerAddress;
    /**
     * The payments, denials, commuter checks and card receipt ids are never null: a response without
     * them gives empty lists. The pay-from-accounts and repayments stay null unless the response
     * carries their list, and the screens tell an absent list from an empty one.
     */
    private ArrayList<Payment> payments = new ArrayList<Payment>();
    private ArrayList<PayFromAccount> payFromAccounts;
    private ArrayList<Denial> denials = new ArrayList<Denial>();
    private ArrayList<Repayment> repayments;
    private ArrayList<CommuterShfPayment> commuterShfPayments = new ArrayList<CommuterShfPayment>();
    /**
     * The entries are boxed Long values, so each is unboxed when read as a long.
     */
    private ArrayList<Long> cardReceiptIdFiles = new ArrayList<Long>();

    public String getClaimID() {
        return claimID;
    }

    public String getPatient() {
        return patient;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public String getClearedDate() {
        return clearedDate;
    }

    /**
     * Reads invoiceNumber; this getter and setInvoiceNumer share one spelling, so callers must use
     * it as written.
     */
    public String getInvoiceNumer() {
        return invoiceNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getHealthPlanName() {
        return healthPlanName;
    }

    public String getHealthPlanNameClaimNumber() {
        return healthPlanNameClaimNumber;
    }

    public String getReceiptRequirements() {
        return receiptRequirements;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the address-state text, not a coverage state as EnrolledPlan.getState does.
     */
    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getFormType() {
        return formType;
    }

    public String getBenefitMonth() {
        return benefitMonth;
    }

    public String getDateReceived() {
        return dateReceived;
    }

    public String getDateProcessed() {
        return dateProcessed;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getReceiptReceivedDate() {
        return receiptReceivedDate;
    }

    public String getCardTransactionDate() {
        return cardTransactionDate;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    /**
     * claimAmount and amountClaimed are separate fields with separate setters, and nothing here
     * keeps them equal.
     */
    public double getClaimAmount() {
        return claimAmount;
    }

    public double getAmountClaimed() {
        return amountClaimed;
    }

    public double getAmountApproved() {
        return amountApproved;
    }

    public double getAmountNotEligible() {
        return amountNotEligible;
    }

    public double getAmountNotPaid() {
        return amountNotPaid;
    }

    public double getNeedReceiptAmount() {
        return needReceiptAmount;
    }

    public double getTotalAmountPaid() {
        return totalAmountPaid;
    }

    public double getTotalAmountApproved() {
        return totalAmountApproved;
    }

    public double getPaidToAccountHolder() {
        return paidToAccountHolder;
    }

    public double getPaidBackToAccount() {
        return paidBackToAccount;
    }

    public double getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getBenefitTypeID() {
        return benefitTypeID;
    }

    public boolean isViewImage() {
        return viewImage;
    }

    /**
     * Named without the is prefix, so JavaBeans-style introspection does not treat it as a
     * property getter.
     */
    public boolean canSubmitForDeniedClaim() {
        return canSubmitForDeniedClaim;
    }

    public boolean isNeedReceiptAmountTagPresent() {
        return needReceiptAmountTagPresent;
    }

    public boolean isWellPayrollReimbursementMethod() {
        return wellPayrollReimbursementMethod;
    }

    public boolean isWlPayrollWithPercentageAndMaxLimit() {
        return wlPayrollWithPercentageAndMaxLimit;
    }

    public ProviderAddress getProviderAddress() {
        return providerAddress;
    }

    /**
     * Returns the live list, not a copy: adding to it changes this claim.
     */
    public ArrayList<Payment> getPayments() {
        return payments;
    }

    /**
     * Null when the response carried no such list; an empty list means the list was present but
     * empty.
     */
    public ArrayList<PayFromAccount> getPayFromAccounts() {
        return payFromAccounts;
    }

    public ArrayList<Denial> getDenials() {
        return denials;
    }

    public ArrayList<Repayment> getRepayments() {
        return repayments;
    }

    public ArrayList<CommuterShfPayment> getCommuterShfPayments() {
        return commuterShfPayments;
    }

    public ArrayList<Long> getCardReceiptIdFiles() {
        return cardReceiptIdFiles;
    }

    public void setClaimID(String claimID) {
        this.claimID = claimID;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public void setClearedDate(String clearedDate) {
        this.clearedDate = clearedDate;
    }

    public void setInvoiceNumer(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setHealthPlanName(String healthPlanName) {
        this.healthPlanName = healthPlanName;
    }

    public void setHealthPlanNameClaimNumber(String healthPlanNameClaimNumber) {
        this.healthPlanNameClaimNumber = healthPlanNameClaimNumber;
    }

    public void setReceiptRequirements(String receiptRequirements) {
        this.receiptRequirements = receiptRequirements;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sets only the address-state text.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setBenefitMonth(String benefitMonth) {
        this.benefitMonth = benefitMonth;
    }

    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }

    public void setDateProcessed(String dateProcessed) {
        this.dateProcessed = dateProcessed;
    }

    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptReceivedDate(String receiptReceivedDate) {
        this.receiptReceivedDate = receiptReceivedDate;
    }

    public void setCardTransactionDate(String cardTransactionDate) {
        this.cardTransactionDate = cardTransactionDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    /**
     * Stores the value as given, so negative or NaN amounts are kept unchanged.
     */
    public void setClaimAmount(double claimAmount) {
        this.claimAmount = claimAmount;
    }

    public void setAmountClaimed(double amountClaimed) {
        this.amountClaimed = amountClaimed;
    }

    public void setAmountApproved(double amountApproved) {
        this.amountApproved = amountApproved;
    }

    public void setAmountNotEligible(double amountNotEligible) {
        this.amountNotEligible = amountNotEligible;
    }

    public void setAmountNotPaid(double amountNotPaid) {
        this.amountNotPaid = amountNotPaid;
    }

    public void setNeedReceiptAmount(double needReceiptAmount) {
        this.needReceiptAmount = needReceiptAmount;
    }

    public void setTotalAmountPaid(double totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
    }

    public void setTotalAmountApproved(double totalAmountApproved) {
        this.totalAmountApproved = totalAmountApproved;
    }

    public void setPaidToAccountHolder(double paidToAccountHolder) {
        this.paidToAccountHolder = paidToAccountHolder;
    }

    public void setPaidBackToAccount(double paidBackToAccount) {
        this.paidBackToAccount = paidBackToAccount;
    }

    public void setRepaymentAmount(double repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setBenefitTypeID(long benefitTypeID) {
        this.benefitTypeID = benefitTypeID;
    }

    public void setViewImage(boolean viewImage) {
        this.viewImage = viewImage;
    }

    public void setCanSubmitForDeniedClaim(boolean canSubmitForDeniedClaim) {
        this.canSubmitForDeniedClaim = canSubmitForDeniedClaim;
    }

    public void setNeedReceiptAmountTagPresent(boolean needReceiptAmountTagPresent) {
        this.needReceiptAmountTagPresent = needReceiptAmountTagPresent;
    }

    public void setWellPayrollReimbursementMethod(boolean wellPayrollReimbursementMethod) {
        this.wellPayrollReimbursementMethod = wellPayrollReimbursementMethod;
    }

    public void setWlPayrollWithPercentageAndMaxLimit(boolean wlPayrollWithPercentageAndMaxLimit) {
        this.wlPayrollWithPercentageAndMaxLimit = wlPayrollWithPercentageAndMaxLimit;
    }

    public void setProviderAddress(ProviderAddress providerAddress) {
        this.providerAddress = providerAddress;
    }

    /**
     * The never-null rule for payments holds only while callers pass a non-null list; null here
     * makes getPayments return null.
     */
    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    /**
     * Passing null marks the list as absent again.
     */
    public void setPayFromAccounts(ArrayList<PayFromAccount> payFromAccounts) {
        this.payFromAccounts = payFromAccounts;
    }

    /**
     * The same non-null rule as setPayments applies to denials.
     */
    public void setDenials(ArrayList<Denial> denials) {
        this.denials = denials;
    }

    /**
     * Passing null marks the repayments list as absent again.
     */
    public void setRepayments(ArrayList<Repayment> repayments) {
        this.repayments = repayments;
    }

    /**
     * The same non-null rule as setPayments applies to commuter payments.
     */
    public void setCommuterShfPayments(ArrayList<CommuterShfPayment> commuterShfPayments) {
        this.commuterShfPayments = commuterShfPayments;
    }

    /**
     * The same non-null rule as setPayments applies to the card receipt ids.
     */
    public void setCardReceiptIdFiles(ArrayList<Long> cardReceiptIdFiles) {
        this.cardReceiptIdFiles = cardReceiptIdFiles;
    }
}
