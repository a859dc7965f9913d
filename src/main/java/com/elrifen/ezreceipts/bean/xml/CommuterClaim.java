/*
 * Commuter claim bean that extends the date-range claim with amount, balance, receipt and
 * beneficiary data. It reports its claim type as COMMUTER_CLAIM. Setters fill the fields.
 * toSubmitJSON then reads them, together with the inherited start date, end date and provider, and
 * writes one JSON object by hand. Two defaults steer that output: the receipt flag starts true,
 * and the expense type id starts at -1, which keeps it out of the JSON.
 */
package com.elrifen.ezreceipts.bean.xml;

import app.format.DateFormatter;

import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.bean.ClaimType;
import com.elrifen.ezreceipts.bean.DateRangeClaim;

public class CommuterClaim extends DateRangeClaim {
    /**
     * Starts true, so a claim is sent as receiptProvided "YES" unless setIsWithReceipt(false) is
     * called.
     */
    private boolean isWithReceipt = true;
    private boolean isUseBalanceToPayForNextOrder;
    private double amount;
    private double balance;
    /**
     * The value -1 marks "no expense type"; toSubmitJSON leaves out expenseTypeID while it holds
     * -1.
     */
    private long benefitExpenseTypeId = -1;
    private long benefitTypeId;

    private String beneficiaryFirstName;
    private String beneficiaryLastName;

    public CommuterClaim(String id) {
        super(id);
    }

    public CommuterClaim() {
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public long getBenefitExpenseTypeId() {
        return benefitExpenseTypeId;
    }

    /**
     * Formats the inherited start date with the pattern "MMMM". Null comes back only when
     * CommuterClaimException is thrown; a null start date raises NullPointerException, which is
     * not caught here.
     */
    public String getBenefitMonthName() {
        try {
            WWDate date = this.getStartDate();
            return date.toFormattedDate("MMMM");
        } catch (CommuterClaimException e) {
            return null;
        }
    }

    /**
     * Stays 0 until setBenefitTypeId is called.
     */
    @Override
    public long getBenefitTypeId() {
        return benefitTypeId;
    }

    @Override
    public ClaimType getType() {
        return ClaimType.COMMUTER_CLAIM;
    }

    public boolean isUseBalanceToPayForNextOrder() {
        return isUseBalanceToPayForNextOrder;
    }

    public boolean isWithReceipt() {
        return isWithReceipt;
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (CommuterClaimException e) {
        }
    }

    public void setBalance(double balance) {
        try {
            this.balance = balance;
        } catch (CommuterClaimException e) {
        }
    }

    public void setBeneficiaryFirstName(String beneficiaryFirstName) {
        try {
            this.beneficiaryFirstName = beneficiaryFirstName;
        } catch (CommuterClaimException e) {
        }
    }

    public void setBeneficiaryLastName(String beneficiaryLastName) {
        try {
            this.beneficiaryLastName = beneficiaryLastName;
        } catch (CommuterClaimException e) {
        }
    }

    public void setBenefitExpenseTypeId(long benefitExpenseTypeId) {
        try {
            this.benefitExpenseTypeId = benefitExpenseTypeId;
        } catch (CommuterClaimException e) {
        }
    }

    public void setBenefitTypeId(long benefitTypeId) {
        try {
            this.benefitTypeId = benefitTypeId;
        } catch (CommuterClaimException e) {
        }
    }

    public void setIsWithReceipt(boolean withReceipt) {
        try {
            this.isWithReceipt = withReceipt;
        } catch (CommuterClaimException e) {
        }
    }

    public void setUseBalanceToPayForNextOrder(boolean useBalanceToPayForNextOrder) {
        try {
            isUseBalanceToPayForNextOrder = useBalanceToPayForNextOrder;
        } catch (CommuterClaimException e) {
        }
    }

    /**
     * Every value goes through DateFormatter.quote, so amount and flags are sent as quoted
     * strings. For example, amount 45.5 becomes String.valueOf's "45.5", and a true flag becomes
     * "YES". Start date, end date and provider are dereferenced directly, so each must be set
     * before calling.
     */
    public String toSubmitJSON() {
        StringBuilder data = new StringBuilder();

        data.append("{\"startDate\":");
        data.append(DateFormatter.quote(getStartDate().toFormattedDate("MM/dd/yyyy")));
        data.append(",\"endDate\":");
        data.append(DateFormatter.quote(getEndDate().toFormattedDate("MM/dd/yyyy")));
        data.append(",\"amount\":");
        data.append(DateFormatter.quote(String.valueOf(amount)));
        data.append(",\"useBalanceToPayForNextOrder\":");
        data.append(DateFormatter.quote(isUseBalanceToPayForNextOrder ? "YES" : "NO"));
        data.append(",\"receiptProvided\":");
        data.append(DateFormatter.quote(isWithReceipt ? "YES" : "NO"));

        data.append(",\"providerName\":");
        // provider is inherited from DateRangeClaim; its name is written unconditionally.
        data.append(DateFormatter.quote(provider.getName()));

        // Adds the expense type only when it differs from -1. For example, id 12 yields
        // ,"expenseTypeID": with "12" quoted; -1 appends an empty string.
        data.append(benefitExpenseTypeId != -1 ? ",\"expenseTypeID\":" + DateFormatter.quote(String.valueOf(benefitExpenseTypeId)) : "");

        // Only the first name gates the pair, so a set first name with a null last name still
        // writes beneficiaryLastName with whatever quote returns for null.
        if (beneficiaryFirstName != null) {
            data.append(",\"beneficiaryFirstName\":");
            data.append(DateFormatter.quote(beneficiaryFirstName));
            data.append(",\"beneficiaryLastName\":");
            data.append(DateFormatter.quote(beneficiaryLastName));
        }

        data.append("}");
        return data.toString();
    }
}
