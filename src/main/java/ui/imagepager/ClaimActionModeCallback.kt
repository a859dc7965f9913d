/*
 * Sets up a contextual action mode with a custom header whose close button runs the given
 * listener, then inflates the subclass's menu into it. It also applies AccessibilityText to the
 * header's two text views and shows the accessibility menu item only while
 * AccessibilityText.isEnabled reports true.
 */
package ui.imagepager

import android.app.Activity
import android.view.ActionMode
import android.view.Menu
import android.view.View
import app.format.AccessibilityText
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout

abstract class ClaimActionModeCallback(
    private val activity: Activity,
    private val header: HeaderLinearLayout,
    private val closeListener: View.OnClickListener
) : ActionMode.Callback {

    /**
     * Inflated at creation; it must contain the accessibilityItem entry, because
     * applyMenuVisibility changes that item without a null check.
     */
    protected abstract val menuResId: Int

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.setCustomView(activity.layoutInflater.inflate(ViewIds.actionModeHeader, null))
        mode.customView.findViewById<View>(ResourceIds.actionModeClose).apply {
            setOnClickListener(closeListener)
        }
        activity.menuInflater.inflate(menuResId, menu)
        AccessibilityText.applyTo(header.leftTv)
        AccessibilityText.applyTo(header.titleTv)
        // Runs after the menu is inflated so that the item exists; visibility is set only here,
        // not in onPrepareActionMode.
        applyMenuVisibility(menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    private fun applyMenuVisibility(menu: Menu) {
        menu.findItem(ResourceIds.accessibilityItem).isVisible = AccessibilityText.isEnabled(activity)
    }
}
