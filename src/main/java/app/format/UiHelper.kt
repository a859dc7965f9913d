package app.format

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.bean.xml.BaseTransaction
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction

/**
 * View, input and dialog helpers. Callers reach them statically or through [impl]; the instance
 * members are the checks that callers create a UiHelper for, as in DateFormatter.
 */
class UiHelper {

    /** True when USB debugging is switched on. */
    val isCompromised: Boolean
        get() = DateFormatter.isCompromised()

    /** True for a debuggable build of the app. */
    val isAppDebuggable: Boolean
        get() = (EzReceiptsApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The helpers that callers reach through UiHelper.impl. */
    object Impl {
        fun setupSelectionCallback(editText: EditText) = UiHelper.setupSelectionCallback(editText)

        fun addInputFilter(editText: EditText, disallowed: Regex) = UiHelper.addInputFilter(editText, disallowed)

        fun getRequestCode(): Int = InputType.TYPE_CLASS_TEXT

        fun textInputType(): Int = InputType.TYPE_CLASS_TEXT

        fun needsReceipt(transaction: BaseTransaction?): Boolean = UiHelper.needsReceipt(transaction)

        /** Converts a length in pixels to dp at the screen density. */
        fun pxToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density

        /** The label of pick-and-process's health care claim button; nothing in the program holds one. */
        fun claimButtonLabel(): String? = ""
    }

    companion object {
        @JvmField
        val impl = Impl

        @JvmField
        val inputType: Int = InputType.TYPE_CLASS_TEXT

        @JvmField
        val IME_ACTION_NEXT: Int = EditorInfo.IME_ACTION_NEXT

        @JvmStatic
        fun getTextInputType(): Int = InputType.TYPE_CLASS_TEXT

        @JvmStatic
        fun searchInputType(): Int = InputType.TYPE_CLASS_TEXT

        /** Copy and cut are removed from the field's text-selection menu. */
        @JvmStatic
        fun setupSelectionCallback(editText: EditText) {
            editText.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    menu.removeItem(android.R.id.copy)
                    menu.removeItem(android.R.id.cut)
                    return true
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode) {}
            }
        }

        /** Characters matching [disallowed] are dropped from what is typed; earlier filters stay. */
        @JvmStatic
        fun addInputFilter(editText: EditText, disallowed: Regex) {
            val filter = InputFilter { source, start, end, _, _, _ ->
                val typed = source.subSequence(start, end).toString()
                val kept = typed.replace(disallowed, "")
                if (kept == typed) null else kept
            }
            editText.filters = editText.filters + filter
        }

        @JvmStatic
        fun configureEditText(editText: EditText) {
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        @JvmStatic
        fun cycleImeAction(editText: EditText) {
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        @JvmStatic
        fun inflateTextView(context: Context, convertView: View?, text: String?): View {
            val view = TextView(context)
            view.text = text
            return view
        }

        @JvmStatic
        fun inflateLabelView(context: Context, convertView: View?): View = TextView(context)

        @JvmStatic
        fun inflateShowMore(context: Context, convertView: View?, listener: Any?, total: Long, shown: Int): View =
            TextView(context)

        @JvmStatic
        fun canViewImage(claimDetails: com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails?): Boolean =
            claimDetails?.isViewImage == true

        /** An HMR entry is active when it holds a server receipt id. */
        @JvmStatic
        fun isActiveHmr(transaction: HmrTransaction): Boolean = transaction.receiptID > 0

        @JvmStatic
        fun needsReceipt(transaction: BaseTransaction?): Boolean =
            transaction is Transaction && transaction.isTransactionStatusNeedReceipt()

        @JvmStatic
        fun matchesBenefitType(type: String?, benefitId: Long): Boolean = type == benefitId.toString()

        @JvmStatic
        fun isSelectable(transaction: BaseTransaction?): Boolean =
            transaction !is Transaction || transaction.hasDetails()

        @JvmStatic
        fun showDeleteConfirmation(activity: Activity, ids: List<*>) {
            AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        @JvmStatic
        fun showClearLastTappedDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        @JvmStatic
        fun openStoreUrl(url: String?) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            EzReceiptsApp.getInstance().startActivity(intent)
        }

        /** Maps [rect], given on a w x h image, onto the same area of a w2 x h2 image. */
        @JvmStatic
        fun scaleRect(w: Int, h: Int, rect: Rect, w2: Int, h2: Int): Rect {
            val sx = w2.toFloat() / w
            val sy = h2.toFloat() / h
            return Rect(
                (rect.left * sx).toInt(), (rect.top * sy).toInt(),
                (rect.right * sx).toInt(), (rect.bottom * sy).toInt()
            )
        }

        @JvmStatic
        fun applyAccessibility(view: View?) = AccessibilityText.setupAccessibility(view)
    }
}
