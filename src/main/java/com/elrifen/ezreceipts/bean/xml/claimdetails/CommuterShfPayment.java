package com.elrifen.ezreceipts.bean.xml.claimdetails;

import java.io.Serializable;

/**
 * One check issued for a commuter SHF transaction: its date (raw "MM/dd/yyyy" text) and number.
 */
public class CommuterShfPayment implements Serializable {
    private String checkDate;
    private String checkNumber;

    public String getCheckDate() {
        return checkDate;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }
}
