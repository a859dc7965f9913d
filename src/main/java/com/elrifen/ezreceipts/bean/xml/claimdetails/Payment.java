/*
 * Serializable claim-detail bean for one payment, holding its amount, a date kept as a raw string
 * and a name. It has getters and setters only.
 */
package com.elrifen.ezreceipts.bean.xml.claimdetails;

import java.io.Serializable;

public class Payment implements Serializable {
    private double amount;
    private String date;
    private String name;

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (PaymentException e) {
        }
    }

    public void setDate(String date) {
        try {
            this.date = date;
        } catch (PaymentException e) {
        }
    }

    public void setName(String name) {
        try {
            this.name = name;
        } catch (PaymentException e) {
        }
    }
}
