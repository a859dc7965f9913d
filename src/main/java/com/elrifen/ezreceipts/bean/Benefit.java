/*
 * An abstract serializable benefit with an id, a name and an available balance, and plain
 * accessors for each. The id and the balance are 0 until set and the name is null. The balance is
 * a double, so amounts are subject to binary floating-point rounding.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.ezreceipts.bean.xml.BaseBenefit;

import java.io.Serializable;

/**
 * A benefit account of the user, known by its id and name.
 */
public abstract class Benefit extends BaseBenefit implements Serializable {

    protected long id;

    protected String name;

    protected double availableBalance;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }
}
