/*
 * Gson model of one row in the claims and activity list, read only through getters. The JSON keys
 * are in PascalCase and map to camelCase fields. Amounts, dates, ids and yes/no markers such as
 * HasDetails all arrive as strings, so callers parse them themselves. Most fields default to the
 * empty string when their key is missing.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ClaimsActivityTransaction {

    /**
     * A primitive long, so a missing BenefitTypeID reads as 0.
     */
    @SerializedName("BenefitTypeID")
    @Expose
    private long benefitTypeId;
    /**
     * A boxed Long rather than a long, so it stays null when ClaimStatusID is absent or null.
     * Callers must check it before unboxing.
     */
    @SerializedName("ClaimStatusID")
    @Expose
    private Long claimStatusId;
    @SerializedName("DetailTransactionType")
    @Expose
    private String detailTransactionType = "";
    @SerializedName("HasDetails")
    @Expose
    private String hasDetails = "";
    @SerializedName("ParentTransactionID")
    @Expose
    private String parentTransactionId = "";
    /**
     * Kept as text with no numeric parsing here, so the amount keeps the exact format the server
     * sent.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private String transactionAmount = "";
    @SerializedName("TransactionDescription")
    @Expose
    private String transactionDescription = "";
    @SerializedName("TransactionID")
    @Expose
    private String transactionId = "";
    @SerializedName("TransactionPaymentStatus")
    @Expose
    private String transactionPaymentStatus = "";
    @SerializedName("TransactionProcessedDate")
    @Expose
    private String transactionProcessedDate = "";
    @SerializedName("TransactionServiceDate")
    @Expose
    private String transactionServiceDate = "";
    @SerializedName("TransactionServiceDescription")
    @Expose
    private String transactionServiceDescription = "";
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus = "";
    @SerializedName("TransactionType")
    @Expose
    private String transactionType = "";

    public final long getBenefitTypeId() {
        return this.benefitTypeId;
    }

    /**
     * May return null. Unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public final Long getClaimStatusId() {
        return this.claimStatusId;
    }

    public final String getDetailTransactionType() {
        return this.detailTransactionType;
    }

    /**
     * Returns the raw string. An empty string also results when the key is absent.
     */
    public final String getHasDetails() {
        return this.hasDetails;
    }

    public final String getParentTransactionId() {
        return this.parentTransactionId;
    }

    public final String getTransactionAmount() {
        return this.transactionAmount;
    }

    public final String getTransactionDescription() {
        return this.transactionDescription;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final String getTransactionPaymentStatus() {
        return this.transactionPaymentStatus;
    }

    public final String getTransactionProcessedDate() {
        return this.transactionProcessedDate;
    }

    public final String getTransactionServiceDate() {
        return this.transactionServiceDate;
    }

    public final String getTransactionServiceDescription() {
        return this.transactionServiceDescription;
    }

    public final String getTransactionStatus() {
        return this.transactionStatus;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

}
