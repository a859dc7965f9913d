package model

/**
 * The profile mapper names ExpenseType by this name.
 */
typealias ExpenseType2 = ExpenseType
