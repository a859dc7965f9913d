/*
 * Describes one expense type by name, numeric id, category, dependent label and a flag marking it
 * as only for PMB claims. Definitions sort alphabetically by name, ignoring case. The raw
 * Comparable entry point casts its argument and delegates to the typed compareTo. Only the name
 * and id can change after construction.
 */
package com.elrifen.ezreceipts.bean.json.userall;

import java.io.Serializable;

public class ExpenseTypeDefinition implements Serializable, Comparable
{
    private static final String OTHER = "Other";

    private String expenseName;
    private long id;
    private String dependentLabel;
    private boolean isJustForPmb;
    private String expenseCategory;

    @Override
    public int compareTo(Object o) {
        try {
            return compareTo((ExpenseTypeDefinition) o);
        } catch (ExpenseTypeDefinitionException ignored) {
        }
        return 0;
    }

    public int compareTo(ExpenseTypeDefinition another)
    {
        try {
            // For example "food" and "Food" compare as 0, and "Dental" sorts before "food".
            return expenseName.compareToIgnoreCase(another.getExpenseName());
        } catch (ExpenseTypeDefinitionException ignored) {
        }
        return 0;
    }

    public ExpenseTypeDefinition(String dependentLabel, String expenseCategory, String expenseName, long id, boolean isJustForPmb)
    {
        this.dependentLabel = dependentLabel;
        this.expenseCategory = expenseCategory;
        this.expenseName = expenseName;
        this.id = id;
        this.isJustForPmb = isJustForPmb;
    }

    public String getDependentLabel() {
        return dependentLabel;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public long getId() {
        return id;
    }

    /**
     * The screen name is the expense name itself, so setExpenseName changes both.
     */
    public String getScreenName() {
        return expenseName;
    }

    public boolean isJustForPmb() {
        return isJustForPmb;
    }

    public boolean isOtherExpenseType() {
        try {
            // Matches "Other", "OTHER" and "other" alike.
            return expenseName.equalsIgnoreCase(OTHER);
        } catch (ExpenseTypeDefinitionException ignored) {
        }
        return false;
    }

    public void setExpenseName(String expenseName) {
        try {
            this.expenseName = expenseName;
        } catch (ExpenseTypeDefinitionException ignored) {
        }
    }

    public void setId(long id) {
        try {
            this.id = id;
        } catch (ExpenseTypeDefinitionException ignored) {
        }
    }
}
