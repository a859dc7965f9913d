package claims

import app.claims.ui.LabeledValue
import recycler.ProvidersAdapter

/**
 * The amount rows of a claim (SelectedClaimsView): highlights every row when the claim is checked.
 */
class ClaimsAdapter : ProvidersAdapter() {

    fun updateSelection(selected: Boolean) {
        for (item in items) {
            (item as? LabeledValue)?.highlighted = selected
        }
        notifyDataSetChanged()
    }
}
