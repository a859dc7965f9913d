/*
 * Serializable base for transaction beans. It holds a processed date and a description as plain
 * strings, each with a getter and setter. It also collects shared constants: string codes for
 * transaction kinds and numeric ids for benefit types. Subclasses reach the two fields directly
 * because they are protected.
 */
package com.elrifen.ezreceipts.bean.xml;

import java.io.Serializable;

public class BaseTransaction implements Serializable {
    /**
     * String codes for the transaction kind, matched as exact text.
     */
    public static final String TRANS_TYPE_PMP = "PMP";
    public static final String TRANS_TYPE_PMB = "PMB";
    public static final String TRANS_TYPE_SHF = "SHF";
    public static final String TRANS_TYPE_CARD = "CARD";

    /**
     * The three commuter benefit ids are declared as long, while the benefit ids that follow are
     * int.
     */
    public static final long BENEFIT_TYPE_TRANSIT = 1;
    public static final long BENEFIT_TYPE_PARKING = 2;
    public static final long BENEFIT_TYPE_VANPOOL = 3;

    public static final int NO_VALUE = 0;
    public static final int BENEFIT_TYPE_HSA_HDHP = -100;
    /**
     * BENEFIT_TYPE_ALL shares the value 0 with NO_VALUE, so a zero id alone cannot tell "all
     * types" from "no value".
     */
    public static final int BENEFIT_TYPE_ALL = 0;
    public static final int BENEFIT_TYPE_EGP = 4;
    public static final int BENEFIT_TYPE_ID_HC = 5;
    public static final int BENEFIT_TYPE_ID_DC = 6;
    public static final int BENEFIT_TYPE_ECT = 7;
    public static final int BENEFIT_TYPE_GYM = 8;
    public static final int BENEFIT_TYPE_ID_HMR = 9;

    /**
     * Kept as the raw string it was set with, without parsing, so whatever date format arrives
     * passes through unchanged.
     */
    protected String processedDate;
    protected String transactionDescription;

    public String getProcessedDate() {
        return processedDate;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setProcessedDate(String processedDate) {
        try {
            this.processedDate = processedDate;
        } catch (BaseTransactionException e) {
        }
    }

    public void setTransactionDescription(String transactionDescription) {
        try {
            this.transactionDescription = transactionDescription;
        } catch (BaseTransactionException e) {
        }
    }

}
