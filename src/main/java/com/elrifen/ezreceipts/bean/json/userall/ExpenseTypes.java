/*
 * Pairs two expense type lists fixed at construction: the full set and a set of the most common
 * ones. Only getters are exposed, so neither list can be replaced afterwards.
 */
package com.elrifen.ezreceipts.bean.json.userall;

import java.io.Serializable;

public class ExpenseTypes implements Serializable {

    private ExpenseType allExpenseTypes;

    private ExpenseType mostCommonExpenseTypes;

    public ExpenseTypes(ExpenseType allExpenseTypes, ExpenseType mostCommonExpenseTypes)
    {
        this.allExpenseTypes = allExpenseTypes;
        this.mostCommonExpenseTypes = mostCommonExpenseTypes;
    }

    public ExpenseType getAllExpenseTypes() {
        return allExpenseTypes;
    }

    public ExpenseType getMostCommonExpenseTypes() {
        return mostCommonExpenseTypes;
    }
}
