/*
 * Holds one hold-my-receipts entry from the server's XML, filled field by field through the
 * setters. Dates and status stay as the raw strings sent, with no parsing or checking here.
 */
package com.elrifen.ezreceipts.bean.xml.claimsAndActivity;

import com.elrifen.ezreceipts.bean.xml.BaseTransaction;

/**
 * One hmrTransaction entry (hold my receipts): a receipt kept on the server, with its header,
 * description, dates and status as sent.
 */
public class HmrTransaction extends BaseTransaction {

    /**
     * Defaults to 0 until setReceiptID runs, so an entry whose id was never set reads as receipt
     * 0.
     */
    private long receiptID;
    private String header;
    private String description;
    /**
     * Kept verbatim, so comparing or sorting these dates is left to the caller.
     */
    private String submissionDate;
    private String receivedDate;
    private String status;

    public long getReceiptID() {
        return receiptID;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getStatus() {
        return status;
    }

    public void setReceiptID(long receiptID) {
        this.receiptID = receiptID;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
