/*
 * Describes one expense type of a plan: its ids, category, name and an eligibility code. The
 * isExpenseCode methods each test that code against one fixed word, case-insensitively.
 * isOrthodontia decides from benefitExpenseTypeID alone.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import java.io.Serializable;

public class ExpenseType implements Serializable {

    /**
     * These are the codes eligibleExpenseCode is tested against. Each comparison ignores case but
     * takes the whole string, so "yes_rx" matches YES_RX but not YES.
     */
    private static final String YES = "YES";
    private static final String NO = "NO";
    private static final String YES_LETTER = "YES_LETTER";
    private static final String YES_RX = "YES_RX";
    private static final String YES_EOB = "YES_EOB";

    /**
     * These are the benefitExpenseTypeID values that isOrthodontia accepts; the id field plays no
     * part in that test.
     */
    private static final long ID_ORTHODONTIA_991 = 991L;
    private static final long ID_ORTHODONTIA_992 = 992L;

    private long id;
    /**
     * Stays 0 until set, so isOrthodontia returns false for a fresh instance.
     */
    private long benefitExpenseTypeID;
    private String expenseCategory;
    private String eligibleExpenseCode;
    private String expenseName;

    public long getBenefitExpenseTypeID() {
        return benefitExpenseTypeID;
    }

    public String getEligibleExpenseCode() {
        return eligibleExpenseCode;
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
     * Calling equalsIgnoreCase on the constant makes a null code give false instead of throwing.
     * Because the five constants differ, at most one of the five tests is true for any one code.
     */
    public boolean isExpenseCodeNo() {
        try {
            return NO.equalsIgnoreCase(eligibleExpenseCode);
        } catch (ExpenseTypeException ignored) {
            return false;
        }
    }

    public boolean isExpenseCodeYes() {
        try {
            return YES.equalsIgnoreCase(eligibleExpenseCode);
        } catch (ExpenseTypeException ignored) {
            return false;
        }
    }

    public boolean isExpenseCodeYesEob() {
        try {
            return YES_EOB.equalsIgnoreCase(eligibleExpenseCode);
        } catch (ExpenseTypeException ignored) {
            return false;
        }
    }

    public boolean isExpenseCodeYesLetter() {
        try {
            return YES_LETTER.equalsIgnoreCase(eligibleExpenseCode);
        } catch (ExpenseTypeException ignored) {
            return false;
        }
    }

    public boolean isExpenseCodeYesRx() {
        try {
            return YES_RX.equalsIgnoreCase(eligibleExpenseCode);
        } catch (ExpenseTypeException ignored) {
            return false;
        }
    }

    /**
     * Returns true when benefitExpenseTypeID is 991 or 992, so 992 gives true and the default 0
     * gives false.
     */
    public boolean isOrthodontia() {
        try {
            return benefitExpenseTypeID == ID_ORTHODONTIA_991 ||
                    benefitExpenseTypeID == ID_ORTHODONTIA_992;
        } catch (ExpenseTypeException ignored) {
            return false;
        }
    }

    public void setBenefitExpenseTypeID(long benefitExpenseTypeID) {
        try {
            this.benefitExpenseTypeID = benefitExpenseTypeID;
        } catch (ExpenseTypeException ignored) {

        }
    }

    /**
     * Stored as given, with no trimming or case change; the isExpenseCode tests handle case
     * themselves.
     */
    public void setEligibleExpenseCode(String eligibleExpenseCode) {
        try {
            this.eligibleExpenseCode = eligibleExpenseCode;
        } catch (ExpenseTypeException ignored) {

        }
    }

    public void setExpenseCategory(String expenseCategory) {
        try {
            this.expenseCategory = expenseCategory;
        } catch (ExpenseTypeException ignored) {

        }
    }

    public void setExpenseName(String expenseName) {
        try {
            this.expenseName = expenseName;
        } catch (ExpenseTypeException ignored) {

        }
    }

    public void setId(long id) {
        try {
            this.id = id;
        } catch (ExpenseTypeException ignored) {

        }
    }
}
