package com.elrifen.ezreceipts.bean;

import java.io.Serializable;

/**
 * An expense type a commuter benefit can be claimed for.
 */
public class BenefitExpenseType implements Serializable {
    private long id;
    private String expenseName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }
}
