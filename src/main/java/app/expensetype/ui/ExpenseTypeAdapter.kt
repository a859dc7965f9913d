/*
 * Feeds a RecyclerView with a flat list of rows built from an expense summary. The list starts
 * with a search row, then an optional header over the provider rows, then the sorted expenses
 * grouped under uppercase first-letter headers. updateExpenses rebuilds everything after the
 * search row and refreshes the view unless a bind is in progress. getItemViewType reports each
 * row's type, createRow inflates the matching holder, and bindRow hands the row and the current
 * listener to that holder. The binding flag is the only state shared between binding and updating.
 */
package app.expensetype.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.Expense
import app.billing.ExpenseSummary
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.expense_types.`ExpenseTypeRecyclerViewAdapter$Exception` as Exception
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class ExpenseTypeAdapter : RecyclerView.Adapter<ExpenseTypeViewHolder>() {


    /**
     * True only while a holder is binding, so an update started from inside a bind skips
     * notifyDataSetChanged.
     */
    private var binding = false
    var listener: ApiCallback? = null
        set(value) {
            try {
                field = value
            } catch (ignore: Exception) {
            }
        }

    /**
     * Rows in display order; index 0 stays the search row, because init adds it first and
     * updateExpenses never removes it.
     */
    private val items: MutableList<Row> = ArrayList()
    private val searchRow: SearchRow = SearchRow()
    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (ignore: Exception) {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            items[position].viewType
        } catch (ignore: Exception) {
            0
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, type: Int): ExpenseTypeViewHolder {
        return try {
            // createRow returns null when it catches a failure, so the !! turns that case into a
            // NullPointerException here instead of returning no holder.
            createRow(group, type)!!
        } catch (ignore: Exception) {
            throw ignore
        }
    }

    /**
     * Create view holding for the current view type.
     */
    fun createRow(group: ViewGroup, type: Int): ExpenseTypeViewHolder? {
        return try {
            // The type values come from getItemViewType: 0 for search, 1 for header and 2 for
            // expense; any other value throws.
            when (type) {
                SearchRow.SEARCH_ROW -> SearchViewHolder(
                    LayoutInflater.from(group.context).inflate(
                        ViewIds.viewRes84, group, false
                    )
                )
                HeaderRow.HEADER_ROW -> HeaderViewHolder(
                    LayoutInflater.from(group.context).inflate(
                        ViewIds.viewRes108, group, false
                    )
                )
                ExpenseRow.EXPENSE_ROW -> ExpenseCheckViewHolder(
                    LayoutInflater.from(group.context).inflate(
                        ViewIds.viewRes124, group, false
                    )
                )
                else -> throw RuntimeException("Invalid view type")
            }
        } catch (ignore: Exception) {
            null
        }
    }

    override fun onBindViewHolder(holder: ExpenseTypeViewHolder, position: Int) {
        try {
            bindRow(holder, position)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Bind the row view.
     */
    fun bindRow(holder: ExpenseTypeViewHolder, position: Int) {
        try {
            // The flag is set before the bind and cleared after it, so a listener call that
            // triggers updateExpenses during the bind does not notify.
            binding = true
            holder.bind(items[position], listener)
            binding = false
        } catch (ignore: Exception) {
        }
    }

    /**
     * Update the dataset.
     */
    fun updateExpenses(expensesInfo: ExpenseSummary) {
        // Iterates over a copy so that removing from items does not disturb the loop; every row
        // except the search row is dropped.
        val goners = ArrayList(items)
        for (goner in goners) {
            if (goner.viewType != SearchRow.SEARCH_ROW) {
                items.remove(goner)
            }
        }
        val providers = expensesInfo.GetProviders().filterIsInstance<Expense>()
        // The header, titled with the summary name, is added only when at least one provider
        // exists; providers keep their given order.
        if (providers.size > 0) {
            items.add(HeaderRow(expensesInfo.GetName()))
        }
        for (expense in providers) {
            items.add(ExpenseRow(expense))
        }
        val expenses = expensesInfo.GetExpenses().filterIsInstance<Expense>().toMutableList()
        // Sorts with Expense's natural ordering; buildRows relies on this so that names sharing a
        // first letter sit next to each other.
        Collections.sort(expenses)
        items.addAll(buildRows(expenses))
        if (!binding)
            notifyDataSetChanged()
    }

    /**
     * Build list of rows from the data model. The model is a sorted list.
     */
    private fun buildRows(list: List<Expense>): List<Row> {
        val result: MutableList<Row> = ArrayList()
        for (i in list.indices) {
            val expense : Expense = list[i]
            // Compares first characters ignoring case and needs non-empty names; for example,
            // apple, Avocado and banana give the rows A, apple, Avocado, B, banana.
            if (i == 0 || !expense.getName()[0].toString().equals(list[i - 1].getName()[0].toString(), ignoreCase = true)) {
                // Locale.US keeps the header letter independent of the device locale.
                val letter = expense.getName().substring(0, 1).uppercase(Locale.US)
                result.add(HeaderRow(letter))
            }
            result.add(ExpenseRow(expense))
        }
        return result
    }

    /**
     * Interface for all the rows/data of the list.
     */
    abstract class Row(val viewType: Int)

    /**
     * Search row.
     */
    class SearchRow : Row(SEARCH_ROW) {
        var text: String? = null
            set(value) {
                try {
                    field = value
                } catch (ignore: Exception) {
                }
            }

        companion object {
            const val SEARCH_ROW = 0
        }
    }

    /**
     * Header row.
     */
    class HeaderRow(val letter: String?) : Row(HEADER_ROW) {
        companion object {
            const val HEADER_ROW = 1
        }
    }

    /**
     * Row/data for a single expense.
     */
    class ExpenseRow(val expense: Expense) : Row(EXPENSE_ROW) {
        companion object {
            const val EXPENSE_ROW = 2
        }
    }

    /**
     * Constructor.
     */
    init {
        // The single search row is added here once and survives every updateExpenses.
        items.add(searchRow)
    }
}
