/*
 * Renders one selectable expense row as a checked text view and turns a tap into a selection. bind
 * converts the expense name from HTML and mirrors the selection state into the check mark and the
 * accessibility description. It also installs a click listener, and onItemClick then marks the
 * expense selected, reports it through the callback and checks the box.
 */
package app.expensetype.ui

import android.view.View
import android.widget.CheckedTextView
import androidx.core.text.HtmlCompat
import app.format.AccessibilityText
import com.elrifen.ezreceipts.DrawableRes
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.a_framework.ui.expense_types.`ExpenseTypeViewHolder$NullPointerException` as NullPointerException

internal class ExpenseCheckViewHolder(itemView: View) :
    ExpenseTypeViewHolder(itemView, 2) {

    /**
     * Looked up once in init from the inflated row view and reused on every bind.
     */
    private var checkBox: CheckedTextView

    override fun bind(item: Any?, callback: ApiCallback?) {
        if (item is ExpenseTypeAdapter.ExpenseRow) {
            val html = HtmlCompat.fromHtml(item.expense.getName(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            itemView.contentDescription = AccessibilityText.checkedDescription(item.expense.isSelected(), html.toString())
            checkBox.text = html
            checkBox.isChecked = item.expense.isSelected()
            if (checkBox.isChecked) {
                checkBox.setCheckMarkDrawable(DrawableRes.checkMark)
            } else {
                checkBox.setCheckMarkDrawable(null)
            }
            // Replaced on every bind because holders are recycled, so the listener always refers
            // to the row bound last.
            itemView.setOnClickListener { v -> onItemClick(item, callback, this, v) }
        }
    }

    companion object {
        /**
         * Handle when the user select the given row.
         * @param row The selected row.
         * @param callback Call back used to provide user interactions.
         * @param holder Holder of the selected row.
         * @param v Clicked view.
         */
        private fun onItemClick(
            row: ExpenseTypeAdapter.ExpenseRow,
            callback: ApiCallback?,
            holder: ExpenseCheckViewHolder,
            v: View
        ) {
            try {
                // Selection is stored before the callback runs, so the callback receives an
                // expense already marked selected.
                row.expense.setSelected(true)
                callback!!.onSuccess(row.expense)
                holder.checkBox.isChecked = true
            } catch (ignore: NullPointerException) {
            }
        }
    }

    init {
        checkBox = itemView.findViewById(ResourceIds.resId2131362277)
    }
}
