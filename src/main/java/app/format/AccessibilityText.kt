/*
 * Static helpers that build content description strings and set screen reader properties on views.
 * Many entry points are thin aliases forwarding to describe, setupAccessibility or showErrorText,
 * so a change to one of those three changes every alias built on it. Descriptions are the text, a
 * comma and a space, then a fixed word such as button or not checked; null text becomes empty
 * first, so describeButton(null) gives ", button". Helpers that take a nullable view do nothing
 * when it is null.
 */
package app.format

import android.app.Activity
import android.content.Context
import android.os.Debug
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Content descriptions and screen reader helpers. The instance members are the checks that
 * callers create an AccessibilityText for, as in DateFormatter.
 */
class AccessibilityText {

    /** True only while a debugger is attached. */
    fun isDetected(): Boolean = Debug.isDebuggerConnected()

    /** Fault injection stays off unless a debugger is attached. */
    fun check(): Boolean = isDetected()

    companion object {

        // These words are literal strings, not resources, so the spoken suffix is the same in
        // every locale.
        private const val SELECTED = "selected"
        private const val NOT_SELECTED = "not selected"
        private const val CHECKED = "checked"
        private const val NOT_CHECKED = "not checked"
        private const val BUTTON = "button"
        private const val SWITCH = "switch"

        /** The view is skipped by screen readers. */
        @JvmStatic
        fun hideFromAccessibility(view: View?) {
            // Only this view is marked; IMPORTANT_FOR_ACCESSIBILITY_NO does not hide its children,
            // which keep their own setting.
            view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        /** Reads the view's text out. */
        @JvmStatic
        fun announce(view: View?) {
            if (view == null) return
            // A TextView speaks its text; any other view speaks its content description, which may
            // be null.
            if (view is android.widget.TextView) {
                view.announceForAccessibility(view.text)
            } else {
                view.announceForAccessibility(view.contentDescription)
            }
        }

        @JvmStatic
        fun announce(activity: Activity, text: String?) {
            // Announces through the window's decor view; if the activity has no window yet, the
            // safe calls make this do nothing.
            activity.window?.decorView?.announceForAccessibility(text)
        }

        @JvmStatic
        fun isEnabled(context: Context): Boolean {
            // A missing service counts as disabled, so the result is false rather than an
            // exception.
            val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            return manager != null && manager.isEnabled
        }

        @JvmStatic
        fun describe(text: CharSequence?): String = text?.toString() ?: ""

        @JvmStatic
        fun describeButton(text: CharSequence?): String = describe(text) + ", " + BUTTON

        /** Alias form used by SelectedClaimsView. */
        @JvmStatic
        fun buttonDescription(text: CharSequence?): String = describeButton(text)

        @JvmStatic
        fun describeSwitch(text: CharSequence?): String = describe(text) + ", " + SWITCH

        @JvmStatic
        fun selectionDescription(selected: Boolean, text: CharSequence?): String =
            describe(text) + ", " + (if (selected) SELECTED else NOT_SELECTED)

        // Same result as selectionDescription with the arguments in the same order.
        @JvmStatic
        fun describeSelection(selected: Boolean, text: CharSequence?): String = selectionDescription(selected, text)

        @JvmStatic
        fun checkedDescription(checked: Boolean, text: CharSequence?): String =
            describe(text) + ", " + (if (checked) CHECKED else NOT_CHECKED)

        @JvmStatic
        fun checkboxDescription(checked: Boolean, text: CharSequence?): String = checkedDescription(checked, text)

        // This and the next six functions all return describe(text) unchanged.
        @JvmStatic
        fun toAccessibleText(text: CharSequence?): String = describe(text)

        @JvmStatic
        fun forScreenReader(text: CharSequence?): String = describe(text)

        @JvmStatic
        fun of(text: CharSequence?): String = describe(text)

        @JvmStatic
        fun format(text: CharSequence?): String = describe(text)

        @JvmStatic
        fun formatDescription(text: CharSequence?): String = describe(text)

        @JvmStatic
        fun accessibilityText(text: CharSequence?): String = describe(text)

        @JvmStatic
        fun toContentDescription(text: CharSequence?): String = describe(text)

        /** The view's own text becomes its content description and the view is read out. */
        @JvmStatic
        fun setupAccessibility(view: View?) {
            if (view == null) return
            // The view is marked important even when it is not a TextView; its content description
            // is then left as it was.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            if (view is android.widget.TextView) {
                // Copies the text at call time; later text changes do not update the description.
                view.contentDescription = describe(view.text)
            }
        }

        // apply, applyTo, enable and makeAccessible all forward to setupAccessibility.
        @JvmStatic
        fun apply(view: View?) = setupAccessibility(view)

        @JvmStatic
        fun applyTo(view: View?) = setupAccessibility(view)

        @JvmStatic
        fun enable(view: View?) = setupAccessibility(view)

        @JvmStatic
        fun makeAccessible(view: View?) = setupAccessibility(view)

        /** An error or warning label: described by its text and announced. */
        @JvmStatic
        fun showErrorText(view: View?) {
            // Sets up first, then announces; a TextView is read by its text, any other view by the
            // content description it already had.
            setupAccessibility(view)
            announce(view)
        }

        // setAccessibilityText, markWarning, announceView and applyAccessibility all forward to
        // showErrorText.
        @JvmStatic
        fun setAccessibilityText(view: View?) = showErrorText(view)

        @JvmStatic
        fun markWarning(view: View?) = showErrorText(view)

        @JvmStatic
        fun announceView(view: View?) = showErrorText(view)

        @JvmStatic
        fun applyAccessibility(view: View?) = showErrorText(view)

        /** The click action is read out with the given label. */
        @JvmStatic
        fun setActionDescription(view: View, label: CharSequence?) {
            // Replaces any accessibility delegate the view already had, so only the last call's
            // label is used.
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // super runs first so the default node info stays, then the click action is
                    // added with the given label, which may be null.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, label
                        )
                    )
                }
            })
        }
    }
}
