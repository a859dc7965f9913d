/*
 * Groups a list of expense type definitions with a display label for that list, and can derive a
 * view that leaves out the definitions flagged as only for PMB claims. The stored list is returned
 * as given, while the filtered view is rebuilt into a new list on each call.
 */
package com.elrifen.ezreceipts.bean.json.userall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpenseType implements Serializable
{
    private List<ExpenseTypeDefinition> expenseTypes;
    private String listTypeDisplayText;

    public ExpenseType(List<ExpenseTypeDefinition> expenseTypes, String listTypeDisplayText)
    {
        this.expenseTypes = expenseTypes;
        this.listTypeDisplayText = listTypeDisplayText;
    }

    public List<ExpenseTypeDefinition> getExpenseTypes() {
        return expenseTypes;
    }

    public List<ExpenseTypeDefinition> getExpenseTypesForNonPmbClaims() {
        try {
            List<ExpenseTypeDefinition> nonPmbExpenseTypes = new ArrayList<>();
            // Kept definitions stay in source order, e.g. [A, B (PMB only), C] gives [A, C]; an
            // empty source gives an empty list.
            for (ExpenseTypeDefinition expenseTypeDefinition : expenseTypes) {
                if (!expenseTypeDefinition.isJustForPmb())
                    nonPmbExpenseTypes.add(expenseTypeDefinition);
            }
            return nonPmbExpenseTypes;
        } catch (ExpenseTypeException ignored) {
        }
        return null;
    }

    public String getListTypeDisplayText() {
        return listTypeDisplayText;
    }
}
