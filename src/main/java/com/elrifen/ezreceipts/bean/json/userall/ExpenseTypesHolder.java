/*
 * Caches expense types for two plan groups, each in its own DataHolder that starts empty, and
 * routes reads and writes by plan group id. Reads and writes use the same test on the id, so a
 * value stored under an id is read back under that id.
 */
package com.elrifen.ezreceipts.bean.json.userall;

import com.elrifen.ezreceipts.bean.json.DataHolder;

import java.io.Serializable;

public class ExpenseTypesHolder implements Serializable {

    private DataHolder<ExpenseTypes> healthCareExpenseTypes;

    private DataHolder<ExpenseTypes> dependentCareExpenseTypes;

    public ExpenseTypesHolder()
    {
        this.healthCareExpenseTypes = new DataHolder<ExpenseTypes>(null);
        this.dependentCareExpenseTypes = new DataHolder<ExpenseTypes>(null);
    }

    public void clear()
    {
        // Going through setData also resets each holder's expiry flag.
        this.healthCareExpenseTypes.setData(null);
        this.dependentCareExpenseTypes.setData(null);
    }

    /**
     * Returns the holder itself rather than its data, so callers can check isEmptyOrExpired or
     * mark it expired in place.
     */
    public DataHolder<ExpenseTypes> getExpenseTypes(long planGroupId)
    {
        try {
            // plan group 5 holds the health care expense types, every other one the dependent care ones
            return (planGroupId == 5L ? healthCareExpenseTypes
                    : dependentCareExpenseTypes);
        } catch (ExpenseTypesHolderException ignored) {
        }
        return null;
    }

    public void setExpenseTypes(ExpenseTypes expenseTypes, long planGroupId)
    {
        if (planGroupId == 5L) {
            healthCareExpenseTypes.setData(expenseTypes);
        } else {
            dependentCareExpenseTypes.setData(expenseTypes);
        }
    }
}
