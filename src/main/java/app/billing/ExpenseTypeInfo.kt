/*
 * Serializable pair of a numeric id and a display name.
 */
package app.billing

import java.io.Serializable

class ExpenseTypeInfo(val id: Long, val name: String) : Serializable
