package com.elrifen.ezreceipts.a_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogOptions
import app.presenter.model.DialogMessage
import feedback.SurveyFeedbackView
import javax.inject.Inject

/**
 * Builds and shows the app's dialogs (messages, errors, choices, progress) on the context that a
 * screen hands in. A null context shows nothing. The dialogs shown are kept, so that a screen can
 * dismiss them all when its view goes (dismissDialogs). Buttons without a text of their own are
 * labelled with the platform's OK and Cancel.
 */
open class DialogCreator @Inject constructor() {

    private val dialogs = ArrayList<Dialog>()
    private var progressDialog: Dialog? = null
    private var alertDialog: Dialog? = null

    private fun display(
        context: Context?,
        title: CharSequence?,
        message: CharSequence?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelable: Boolean = true,
        icon: Int = 0,
        options: DialogOptions? = null,
        view: View? = null,
    ): AlertDialog? {
        if (context == null) return null
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText ?: context.getString(android.R.string.ok), clickListener)
        if (negativeText != null) builder.setNegativeButton(negativeText, clickListener)
        if (icon != 0) builder.setIconAttribute(icon)
        if (view != null) builder.setView(view)
        val dialog = builder.create()
        dialog.setOnDismissListener { d ->
            dialogs.remove(dialog)
            if (alertDialog === dialog) alertDialog = null
            dismissListener?.onDismiss(d)
            options?.onDismiss(d)
        }
        dialogs.add(dialog)
        alertDialog = dialog
        dialog.show()
        return dialog
    }

    /** The error of a failed call: its title and message, an OK button. */
    fun showSimpleError(
        context: Context?,
        message: DialogMessage,
        options: DialogOptions?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener? = null,
    ) {
        display(context, message.title, message.message, null, null, clickListener, dismissListener, options = options)
    }

    /** An error given as its text alone, without a title. */
    fun showSimpleError(
        context: Context?,
        message: String,
        options: DialogOptions?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener? = null,
    ) {
        display(context, null, message, null, null, clickListener, dismissListener, options = options)
    }

    fun showErrorDialog(
        context: Context?,
        message: DialogMessage,
        options: DialogOptions?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
    ) = showSimpleError(context, message, options, dismissListener, clickListener)

    fun showDialog(
        context: Context?,
        message: DialogMessage,
        options: DialogOptions?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
    ) = showSimpleError(context, message, options, dismissListener, clickListener)

    /** Two buttons; the listener gets the button pressed (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    fun showDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener? = null,
    ) {
        display(context, title, message, positiveText, negativeText, clickListener, dismissListener)
    }

    /** One button, and a Cancel button too when showCloseButton is set. */
    fun showDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        clickListener: DialogInterface.OnClickListener?,
        showCloseButton: Boolean,
    ) {
        val closeText = if (showCloseButton) context?.getString(android.R.string.cancel) else null
        display(context, title, message, positiveText, closeText, clickListener, null)
    }

    fun showDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        showCloseButton: Boolean,
    ) {
        val closeText = negativeText ?: if (showCloseButton) context?.getString(android.R.string.cancel) else null
        display(context, title, message, positiveText, closeText, clickListener, null)
    }

    fun showSimpleDialog(
        context: Context?,
        title: String?,
        description: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener? = null,
    ) {
        display(context, title, description, positiveText, negativeText, clickListener, null)
    }

    fun showChoiceDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
    ) = showSimpleDialog(context, title, message, positiveText, negativeText, clickListener)

    fun showConfirmationDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
    ) = showSimpleDialog(context, title, message, positiveText, negativeText, clickListener)

    fun showTwoButtonDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
    ) = showSimpleDialog(context, title, message, positiveText, negativeText, clickListener)

    /** Back and taps outside do not close it: one of the two buttons must be pressed. */
    fun showNonCancelableDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
    ) {
        display(context, title, message, positiveText, negativeText, clickListener, null, cancelable = false)
    }

    fun showTwoButtonDialogWithDismiss(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?,
    ) {
        display(context, title, message, positiveText, negativeText, clickListener, dismissListener)
    }

    fun showDialogWithDismiss(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?,
    ) = showTwoButtonDialogWithDismiss(context, title, message, positiveText, negativeText, clickListener, dismissListener)

    /** One button labelled buttonText (OK when null). */
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonText: String?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        display(context, title, message, buttonText, null, clickListener, null, cancelable)
    }

    /** A styled message (for example bold titles), laid out with the given gravity. */
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: CharSequence,
        gravity: Int,
        buttonText: String?,
        clickListener: DialogInterface.OnClickListener?,
    ) {
        val dialog = display(context, title, message, buttonText, null, clickListener, null)
        if (gravity != Gravity.NO_GRAVITY) dialog?.findViewById<TextView>(android.R.id.message)?.gravity = gravity
    }

    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonText: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        display(context, title, message, buttonText, null, clickListener, dismissListener, cancelable)
    }

    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?,
        icon: Int,
        cancelable: Boolean,
    ) {
        display(context, title, message, buttonText, null, clickListener, dismissListener, cancelable, icon)
    }

    /** One OK button. */
    fun showErrorDialogDirect(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        display(context, title, message, null, null, clickListener, dismissListener, cancelable)
    }

    fun showMessage(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) = showErrorDialogDirect(context, title, message, dismissListener, clickListener, cancelable)

    fun showNoticeDialog(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) = showErrorDialogDirect(context, title, message, dismissListener, clickListener, cancelable)

    fun createDialogWithOk(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
    ) {
        display(context, title, message, null, null, clickListener, dismissListener)
    }

    fun showDialogWithOk(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
    ) = createDialogWithOk(context, title, message, dismissListener, clickListener)

    fun showInfoDialog(
        context: Context?,
        title: String?,
        message: String?,
        dismissListener: DialogInterface.OnDismissListener?,
        clickListener: DialogInterface.OnClickListener?,
    ) = createDialogWithOk(context, title, message, dismissListener, clickListener)

    fun createDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        display(context, title, message, positiveText, negativeText, clickListener, null, cancelable)
    }

    /** One button and the icon of the given theme attribute (0 for none). */
    fun showDialogWithButton(
        context: Context?,
        title: String?,
        message: String?,
        icon: Int,
        buttonText: String?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        display(context, title, message, buttonText, null, clickListener, null, cancelable, icon)
    }

    fun showProgressDialog(
        context: Context?,
        title: String?,
        message: String?,
        icon: Int,
        buttonText: String?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) = showDialogWithButton(context, title, message, icon, buttonText, clickListener, cancelable)

    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        icon: Int,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
    ) {
        display(context, title, message, positiveText, negativeText, clickListener, null, icon = icon)
    }

    /** A progress dialog with a message; it stays until hideLoading or dismissProgressDialog. */
    fun showProgressDialog(context: Context?, message: String?) {
        showProgressView(context, message)
    }

    /** The loading spinner; one at a time, a second call leaves the first in place. */
    fun showLoading(context: Context?) {
        showProgressView(context, null)
    }

    fun showProgress(context: Context?) {
        showProgressView(context, null)
    }

    private fun showProgressView(context: Context?, message: String?) {
        if (context == null || progressDialog?.isShowing == true) return
        val spinner = ProgressBar(context)
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setView(spinner)
            .setCancelable(false)
            .create()
        progressDialog = dialog
        dialog.show()
    }

    fun hideLoading() {
        dismissProgressDialog()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Dismisses the dialog shown last, if it is still up. */
    fun dismissAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /** Dismisses every dialog still shown; the progress dialog is left to hideLoading. */
    fun dismissDialogs() {
        for (dialog in ArrayList(dialogs)) dialog.dismiss()
        dialogs.clear()
        alertDialog = null
    }

    /** Shows a view of its own (for example an info panel) with an OK button. */
    fun showViewDialog(context: Context?, view: View): AlertDialog? {
        (view.parent as? ViewGroup)?.removeView(view)
        return display(context, null, null, null, null, null, null, view = view)
    }

    /**
     * The feedback survey: Submit hands the typed comment to onSubmit, Cancel closes the dialog.
     */
    fun showFeedbackDialog(context: Context?, view: SurveyFeedbackView, onSubmit: (String) -> Unit): AlertDialog? {
        (view.parent as? ViewGroup)?.removeView(view)
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) onSubmit(view.feedback)
        }
        return display(context, null, null, null, context?.getString(android.R.string.cancel), listener, null, view = view)
    }
}
