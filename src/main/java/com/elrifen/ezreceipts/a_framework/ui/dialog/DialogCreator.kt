package com.elrifen.ezreceipts.a_framework.ui.dialog

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import app.presenter.model.DialogMessage
import javax.inject.Inject

/**
 * Builds and shows the screens' alert and loading dialogs. It keeps the alert and the loading
 * dialog it showed last, so that a screen can take them down when its view goes away. A new
 * alert replaces the one on screen. A null context shows nothing.
 */
class DialogCreator @Inject constructor() {

    private var alertDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * An error from a request: the message's title and text with one OK button.
     */
    fun showSimpleError(
        context: Context?,
        message: DialogMessage,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?,
        clickListener: DialogInterface.OnClickListener?
    ) = showAlert(context, message.title, message.message, null, null, clickListener, dismissListener, cancelListener, true)

    /**
     * A question with a positive and a negative button; both report to [clickListener].
     */
    fun showSimpleDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?
    ) = showAlert(context, title, message, positiveText, negativeText, clickListener, null, null, true)

    fun showTwoButtonDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?
    ) = showSimpleDialog(context, title, message, positiveText, negativeText, clickListener)

    fun showTwoButtonDialogWithDismiss(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) = showAlert(context, title, message, positiveText, negativeText, clickListener, dismissListener, null, true)

    /**
     * A message with one button (OK when [buttonText] is null).
     */
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        buttonText: String?,
        clickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ) = showAlert(context, title, message, buttonText, null, clickListener, null, null, cancelable)

    fun showInfoDialog(
        context: Context?,
        title: String?,
        message: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) = showAlert(context, title, message, null, null, clickListener, dismissListener, null, true)

    /**
     * The loading dialog: it can't be cancelled, and a second call while it shows does nothing.
     */
    fun showLoading(context: Context?) {
        if (context == null || progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun dismissAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    fun dismissDialogs() {
        dismissAlertDialog()
        hideLoading()
    }

    private fun showAlert(
        context: Context?,
        title: String?,
        message: CharSequence?,
        positiveText: String?,
        negativeText: String?,
        clickListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?,
        cancelable: Boolean
    ) {
        if (context == null) return
        dismissAlertDialog()
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText ?: context.getString(android.R.string.ok), clickListener)
            .setOnDismissListener(dismissListener)
            .setOnCancelListener(cancelListener)
        if (negativeText != null) builder.setNegativeButton(negativeText, clickListener)
        alertDialog = builder.show()
    }
}
