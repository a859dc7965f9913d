/*
 * Carries a user's reimbursement settings: a method code, one nested bank account record, two
 * client display flags, a commuter method and a list of header messages. clone copies the bean and
 * also gives the copy its own bank record. equals looks only at the method code and the bank
 * record. toXML writes the method code and the four bank fields into a fixed XML shape, escaping
 * each value and turning null into an empty element.
 */
package com.elrifen.ezreceipts.bean.registration;

import android.text.TextUtils;

import com.elrifen.framework.comm.Message;

import app.ui.image.SpannableTextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * This class contains reimbursement information: the reimbursement method, the bank account details
 * and whether those details may be shown or edited on the client.
 */
public class Reimbursement implements Serializable, Cloneable {
    /**
     * Values for the accountType field of BankAccountDetail.
     */
    public static final String ACCOUNT_TYPE_CHECKING = "Checking";
    public static final String ACCOUNT_TYPE_SAVINGS = "Savings";

    /**
     * Nested record of four bank fields; unlike Address, they start as null, so equals and toXML
     * are written to handle nulls.
     */
    public static class BankAccountDetail implements Serializable, Cloneable {
        private String accountNumber;
        private String accountType;
        private String bankName;
        private String routingNumber;
        
        /**
         * The class implements Cloneable, so Object.clone does not throw here; the catch only
         * rewraps the checked exception so callers need no throws clause.
         */
        @Override
        public BankAccountDetail clone() {
            try {
                BankAccountDetail clone = (BankAccountDetail)super.clone();
                
                return clone;
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }
        
        /**
         * Objects.equals treats two nulls as equal, so a fresh record equals another fresh record;
         * checks stop at the first field that differs.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            
            if ((obj == null) || (getClass() != obj.getClass())) {
                return false;
            }
            
            BankAccountDetail detail = (BankAccountDetail)obj;
            
            if (!Objects.equals(bankName, detail.bankName)) {
                return false;
            }
            if (!Objects.equals(accountNumber, detail.accountNumber)) {
                return false;
            }
            if (!Objects.equals(routingNumber, detail.routingNumber)) {
                return false;
            }
            
            return Objects.equals(accountType, detail.accountType);
        }

        public String getAccountNumber() {
            return accountNumber;
        }
        
        public String getAccountType() {
            return accountType;
        }
        
        public String getBankName() {
            return bankName;
        }
        
        public String getRoutingNumber() {
            return routingNumber;
        }

        /**
         * A constant hash stays consistent with equals for every field combination.
         */
        @Override
        public int hashCode() {
            return 0;
        }
        
        public void setAccountNumber(final String accountNumber) {
            try {
                this.accountNumber = accountNumber;
            } catch (ReimbursementException e) {
            }
        }
        
        public void setAccountType(final String accountType) {
            try {
                this.accountType = accountType;
            } catch (ReimbursementException e) {
            }
        }

        public void setBankName(final String bankName) {
            try {
                this.bankName = bankName;
            } catch (ReimbursementException e) {
            }
        }

        public void setRoutingNumber(final String routingNumber) {
            try {
                this.routingNumber = routingNumber;
            } catch (ReimbursementException e) {
            }
        }
    }

    /**
     * Headers are left out of equals and toXML, and clone shares the same list object with the
     * copy.
     */
    private ArrayList<Message> headers;
    private String methodCode;
    /**
     * Starts as an empty record so equals and toXML can read bank fields before any setter runs.
     */
    private BankAccountDetail bankAccountDetail = new BankAccountDetail();

    /**
     * If {@code true}, the user is allowed to edit their bank account details on the client.
     */
    private boolean editBankAccountDetailsOnClient;

    /**
     * If {@code true}, the user is allowed to view their bank account details on the client.
     */
    private boolean showBankAccountDetailsOnClient;

    /**
     * Like headers and the two flags, this value takes no part in equals or toXML.
     */
    private String commuterReimbursementMethod;
 
    /**
     * After the field copy, the bank record is cloned too, so editing the copy's bank details
     * leaves the original untouched; if the record is null, the copy keeps that null.
     */
    @Override
    public Reimbursement clone() {
        try {
            Reimbursement clone = (Reimbursement)super.clone();
            
            if (bankAccountDetail != null) {
                clone.setBankAccountDetail(bankAccountDetail.clone());
            }
            
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Two reimbursements with method "X" and equal bank records are equal even when their flags,
     * headers or commuter methods differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        try {
            if ((obj == null) || (getClass() != obj.getClass())) {
                return false;
            }
            
            Reimbursement reimbursement = (Reimbursement)obj;
            
            return (Objects.equals(methodCode, reimbursement.methodCode) &&
                    bankAccountDetail.equals(reimbursement.bankAccountDetail));
        } catch (ReimbursementException e) {
        }
        
        return false;
    }
    
    public BankAccountDetail getBankAccountDetail() {
        return bankAccountDetail;
    }

    public String getCommuterReimbursementMethod() {
        return commuterReimbursementMethod;
    }

    public ArrayList<Message> getHeaders() {
        return headers;
    }

    public String getMethodCode() {
        return methodCode;
    }

    /**
     * Returns 0 for every instance, which is consistent with the partial equals above.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Returns {@code true} if the user is allowed to edit their bank account details on the client.
     */
    public boolean isEditBankAccountDetailsOnClient() {
        return editBankAccountDetailsOnClient;
    }

    /**
     * Returns {@code true} if the user is allowed to view their bank account details on the client.
     */
    public boolean isShowBankAccountDetailsOnClient() {
        return showBankAccountDetailsOnClient;
    }

    /**
     * Stores the given record itself, with no copy, so later changes made through the caller's
     * reference show up here.
     */
    public void setBankAccountDetail(final BankAccountDetail bankAccountDetail) {
        try {
            this.bankAccountDetail = bankAccountDetail;
        } catch (ReimbursementException e) {
        }
    }
    
    public void setCommuterReimbursementMethod(final String commuterReimbursementMethod) {
        try {
            this.commuterReimbursementMethod = commuterReimbursementMethod;
        } catch (ReimbursementException e) {
        }
    }

    public void setEditBankAccountDetailsOnClient(final boolean editBankAccountDetailsOnClient) {
        try {
            this.editBankAccountDetailsOnClient = editBankAccountDetailsOnClient;
        } catch (ReimbursementException e) {
        }
    }

    public void setHeaders(final ArrayList<Message> headers) {
        try {
            this.headers = headers;
        } catch (ReimbursementException e) {
        }
    }

    public void setMethodCode(final String methodCode) {
        try {
            this.methodCode = methodCode;
        } catch (ReimbursementException e) {
        }
    }

    public void setShowBankAccountDetailsOnClient(final boolean showBankAccountDetailsOnClient) {
        try {
            this.showBankAccountDetailsOnClient = showBankAccountDetailsOnClient;
        } catch (ReimbursementException e) {
        }
    }

    /**
     * Builds the document by string concatenation, with elements always in the same order. Each
     * value goes through nullToEmpty and then htmlEncode, so a null method code gives an empty
     * reimbursementMethod element and a bank name of "A&B" is written as "A&amp;B".
     */
    public String toXML() {
        StringBuilder sb = new StringBuilder();

        // The XML declaration and the namespaced root element are written together as a single
        // literal.
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<reimbursement xmlns=\"http://m.company.example/Receipts/Profile/ReimbursementInfo.xsd\">");
        
        sb.append(String.format("<reimbursementMethod>%s</reimbursementMethod>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(methodCode))));
        
        // The four bank fields are read through getBankAccountDetail and nested in the order
        // bankName, accountNumber, routingNumber, accountType.
        sb.append("<bankAccountDetail>");
        sb.append(String.format("<bankName>%s</bankName>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(getBankAccountDetail().getBankName()))));
        sb.append(String.format("<accountNumber>%s</accountNumber>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(getBankAccountDetail().getAccountNumber()))));
        sb.append(String.format("<routingNumber>%s</routingNumber>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(getBankAccountDetail().getRoutingNumber()))));
        sb.append(String.format("<accountType>%s</accountType>",
                TextUtils.htmlEncode(SpannableTextUtil.nullToEmpty(getBankAccountDetail().getAccountType()))));
        sb.append("</bankAccountDetail>");
        
        sb.append("</reimbursement>");
        
        return sb.toString();
    }
}
