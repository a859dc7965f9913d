package com.elrifen.ezreceipts.ui.common;

import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.TransactionType;

import java.io.Serializable;

/**
 * The claims-and-activity list filter: which program and which kind of transaction are shown.
 * Kept in the Session and saved in an activity's state, so it is Serializable; clone gives an
 * independent copy to edit.
 */
public class FilterConfiguration implements Serializable, Cloneable {
    private ProgramType programType;
    private TransactionType transactionType;

    public FilterConfiguration(ProgramType programType, TransactionType transactionType) {
        this.programType = programType;
        this.transactionType = transactionType;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public FilterConfiguration clone() {
        return new FilterConfiguration(programType, transactionType);
    }
}
