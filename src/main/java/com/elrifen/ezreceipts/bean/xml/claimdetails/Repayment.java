/*
 * Serializable claim-detail bean for one repayment, holding an amount, a date string and a type
 * string.
 */
package com.elrifen.ezreceipts.bean.xml.claimdetails;

import java.io.Serializable;

public class Repayment implements Serializable {
    private double amount;
    private String date;
    /**
     * Free text: nothing here checks the type against a fixed set of values.
     */
    private String type;

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (RepaymentException e) {
        }
    }

    public void setDate(String date) {
        try {
            this.date = date;
        } catch (RepaymentException e) {
        }
    }

    public void setType(String type) {
        try {
            this.type = type;
        } catch (RepaymentException e) {
        }
    }
}
