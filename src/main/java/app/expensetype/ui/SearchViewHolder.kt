/*
 * Binds the search row to an edit text and reports each change. bind remembers the row and
 * callback and restores the row's saved text. The watcher then writes every edit back into the
 * row, so it survives recycling, before passing it to the callback's onError.
 */
package app.expensetype.ui

import android.text.Editable
import android.view.View
import app.format.TextChangeWatcher
import app.format.UiHelper
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ui.view.NoCopyEditText

internal class SearchViewHolder(itemView: View) :
    ExpenseTypeViewHolder(itemView, 0) {

    private var searchInput: NoCopyEditText
    private var row: ExpenseTypeAdapter.SearchRow? = null
    private var listener: ApiCallback? = null

    override fun bind(item: Any?, callback: ApiCallback?) {
        if (item is ExpenseTypeAdapter.SearchRow) {
            row = item
            listener = callback
            searchInput.inputType = UiHelper.searchInputType()
            // The watcher is detached while the saved text is restored so setText does not echo it
            // back as an edit, then reattached.
            searchInput.removeTextChangedListener(textWatcher)
            searchInput.setText(item.text)
            searchInput.addTextChangedListener(textWatcher)
            // Places the cursor after the restored text.
            searchInput.setSelection(searchInput.text!!.length)
        }
    }

    private val textWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun afterTextChanged(editable: Editable) {
            row?.text = editable.toString()
            if (listener != null) {
                listener!!.onError(editable.toString())
            }
        }
    }

    init {
        searchInput = itemView.findViewById(ResourceIds.resId2131363413)
        itemView.findViewById<View>(ResourceIds.resId2131363408).visibility = View.VISIBLE
    }
}
