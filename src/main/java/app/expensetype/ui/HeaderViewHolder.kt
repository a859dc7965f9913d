/*
 * Shows a section header: bind copies the HeaderRow's letter, or the provider section title, into
 * a text view found once at construction.
 */
package app.expensetype.ui

import android.view.View
import android.widget.TextView
import com.elrifen.ezreceipts.ResourceIds

internal class HeaderViewHolder(itemView: View) :
    ExpenseTypeViewHolder(itemView, 1) {

    private val headerText: TextView

    override fun bind(item: Any?, onChanged: ApiCallback?) {
        if (item is ExpenseTypeAdapter.HeaderRow) {
            headerText.text = item.letter
        }
    }

    init {
        headerText = itemView.findViewById(ResourceIds.resId2131363308)
    }
}
