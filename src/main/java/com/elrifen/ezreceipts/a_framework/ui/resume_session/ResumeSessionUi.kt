/*
 * Presents a non-cancelable resume-session dialog for as long as a Context is attached and
 * state.inactive holds, and sends both button choices back to the presenter. attach stores the
 * context and listener, may resume the session at once, then registers with the presenter.
 * onPresenterAttached and detach both run updateDialog, which builds, shows or tears down the
 * single cached dialog. detach must clear the context before calling updateDialog so that the
 * teardown branch runs.
 */
package com.elrifen.ezreceipts.a_framework.ui.resume_session

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.injection.Injector
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.StringIds
import javax.inject.Inject
import resumecontract.ResumeSessionPresenter
import resumecontract.ResumeSessionState
import resumecontract.ResumeSessionView

/**
 * Shows the resume-session dialog while a context is attached and state.inactive is set.
 * dismissOnLeave decides whether attaching also continues the session.
 */
class ResumeSessionUi(private val dismissOnLeave: Boolean) : ResumeSessionView {

    @Inject
    lateinit var resumeSessionPresenter: ResumeSessionPresenter
    override val state: ResumeSessionState

    override fun onPresenterAttached() {
        updateDialog()
    }

    fun detach() {
        // Listener and context are cleared first so the following updateDialog dismisses and drops
        // the dialog, and a late button press cannot reach the listener.
        listener = null
        context = null
        updateDialog()
        resumeSessionPresenter.onDestroy()
    }

    fun attach(context: Context, resumeSessionNotDesiredListener: NotDesiredListener) {
        // The context is stored before attachView because onPresenterAttached calls updateDialog,
        // which needs it to build the dialog; with dismissOnLeave false the session is resumed
        // before the view is attached.
        this.context = context
        this.listener = resumeSessionNotDesiredListener
        if (!dismissOnLeave) {
            resumeSessionPresenter.resumeSession()
        }
        resumeSessionPresenter.attachView(this)
    }

    private fun updateDialog() {
        val ctx = this.context
        if (ctx != null) {
            if (state.inactive) {
                // The dialog is built once and reused, so later passes only call show again; while
                // inactive is false, an existing dialog is left as it is.
                if (dialog == null) {
                    val builder = AlertDialog.Builder(ctx, StringIds.dialogTheme)
                    dialog = builder.create()
                    dialog?.apply {
                        // Because it is not cancelable, the dialog closes only through one of its
                        // two buttons or through detach.
                        setCancelable(false)
                        setTitle(ctx.getString(ResourceIds2.resumeSessionTitle))
                        setIconAttribute(android.R.attr.alertDialogIcon)
                        setMessage(ctx.getString(ResourceIds2.resumeSessionMessage))
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            ctx.getString(ResourceIds2.resumeSessionDecline)
                        ) { dialogInterface, i -> onDismissClicked(dialogInterface, i) }

                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            ctx.getString(ResourceIds2.confirmLabel)
                        ) { dialogInterface, i -> onContinueClicked(dialogInterface, i) }
                    }
                }
                dialog?.show()
            }
        } else dialog?.apply {
            // Without a context the dialog is torn down.
            dismiss()
            dialog = null
        }
    }

    private fun onContinueClicked(dialogInterface: DialogInterface, i: Int) {
        try {
            resumeSessionPresenter.resumeSession()
        } catch (e: `ResumeSessionUi$NullPointerException`) {
        }
    }

    private fun onDismissClicked(dialogInterface: DialogInterface, i: Int) {
        // Declining still resumes the session before telling the listener, and the listener is
        // null after detach.
        resumeSessionPresenter.resumeSession()
        listener?.onResumeSessionNotDesired()
    }

    private var context: Context? = null
    private var dialog: AlertDialog? = null
    private var listener: NotDesiredListener? = null

    init {
        state = ResumeSessionState()
        Injector.inject(this)
    }

    interface NotDesiredListener {
        fun onResumeSessionNotDesired()
    }
}
