package app.expensetype.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses pass 0 for search, 1 for header and 2 for expense, matching the adapter's Row
 * constants.
 */
abstract class ExpenseTypeViewHolder (itemView: View, private val viewType: Int) :
    RecyclerView.ViewHolder(itemView) {

    companion object ViewHolderCompanion

    /**
     * Handle binding data and the related callbacks.
     * @param item Data item.
     * @param callback Callback the receives details interactions.
     */
    abstract fun bind(item : Any?, callback: ApiCallback?)

}
