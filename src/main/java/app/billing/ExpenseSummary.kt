/*
 * Holds a serializable expense summary made of a nullable name plus expense and provider lists,
 * each read and replaced through a paired Get/Set method. A setter stores the list reference it is
 * given, and if the caught exception is raised, the setter ignores it and the previous value
 * stays.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`ExpensesInfo$IOException`
import java.io.Serializable

class ExpenseSummary : Serializable {
    fun GetExpenses(): List<Any?> {
        return expenses
    }

    fun GetName(): String? {
        return name
    }

    fun GetProviders(): List<Any?> {
        return providers
    }

    fun SetExpenses(expenses: List<Any?>) {
        try {
            this.expenses = expenses
        } catch (e: `ExpensesInfo$IOException`) {
        }
    }

    fun SetName(name: String?) {
        try {
            this.name = name
        } catch (e: `ExpensesInfo$IOException`) {
        }
    }

    fun SetProviders(providers: List<Any?>) {
        try {
            this.providers = providers
        } catch (e: `ExpensesInfo$IOException`) {
        }
    }
    /**
     * Starts null, so GetName returns null until SetName is called.
     */
    private var name: String? = null

    /**
     * Both lists start as empty ArrayList instances, so the getters return a non-null list even on
     * a fresh summary.
     */
    private var expenses: List<Any?> = ArrayList()

    private var providers: List<Any?> = ArrayList()
}
