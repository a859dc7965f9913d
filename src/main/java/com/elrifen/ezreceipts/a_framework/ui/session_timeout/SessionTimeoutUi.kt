/*
 * Keeps a non-cancelable session-timeout dialog in step with SessionTimeoutState while a Context
 * is attached, and asks the RefreshListener to refresh whenever the state is inactive. attach
 * registers with the presenter and then runs updateDialog itself, and onSessionStateChanged runs
 * it again on each change. onRefreshed and the dialog button report back to the presenter, either
 * resetting the timer or signalling the timeout.
 */
package com.elrifen.ezreceipts.a_framework.ui.session_timeout

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.injection.Injector
import app.ui.RefreshListener
import app.ui.Refreshable
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.StringIds
import java.util.Locale
import javax.inject.Inject
import timeoutcontract.SessionTimeoutPresenter
import timeoutcontract.SessionTimeoutState
import timeoutcontract.SessionTimeoutView

class SessionTimeoutUi() : SessionTimeoutView, Refreshable {
    override val state: SessionTimeoutState
    open class ParseException : RuntimeException()

    @Inject
    lateinit var sessionTimeoutPresenter: SessionTimeoutPresenter
    init {
        state = SessionTimeoutState()
        Injector.inject(this)
    }

    override fun onSessionStateChanged() {
        updateDialog()
    }

    private var context: Context? = null
    private var dialog: AlertDialog? = null
    private var navigator: RefreshListener? = null

    fun detach() {
        // The context is cleared before updateDialog so the dialog is dismissed and dropped, and
        // presenter.onDestroy runs last.
        navigator = null
        context = null
        updateDialog()
        sessionTimeoutPresenter.onDestroy()
    }

    /**
     * updateDialog runs here and from onSessionStateChanged. The dialog is built only once, so a second
     * pass only shows it again.
     */
    fun attach(context: Context, loginNavigator: RefreshListener) {
        this.context = context
        this.navigator = loginNavigator
        sessionTimeoutPresenter.attachView(this)
        updateDialog()
    }

    private fun updateDialog() {
        val ctx = context
        if (ctx != null) {
            if (state.visible) {
                if (dialog == null) {
                    val builder = AlertDialog.Builder(ctx, StringIds.dialogTheme)
                    dialog = builder.create().apply {
                        setTitle(ctx.getString(ResourceIds2.sessionTimeoutTitle))
                        setMessage(ctx.getString(ResourceIds2.sessionTimeoutMessage))
                        setCancelable(false)

                        // The label is uppercased with Locale.US so the result does not follow
                        // device-locale casing rules such as the Turkish dotted i.
                        setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            ctx.getString(ResourceIds2.confirmLabel).uppercase(Locale.US)
                        ) { dialogInterface, i -> onLogoutClicked(dialogInterface, i) }
                    }
                }

                dialog?.show()
            }

            // This is checked separately from visible, so the refresh request fires whether or not
            // the dialog is shown; navigator is null after detach, so nothing is called then.
            if (state.inactive) {
                navigator?.onRefresh()
            }
        } else {
            dialog?.apply {
                dismiss()
                dialog = null
            }
        }
    }

    private fun onLogoutClicked(dialogInterface: DialogInterface, i: Int) {
        try {
            sessionTimeoutPresenter.onSessionTimeout()
        } catch (e: ParseException) {
        }
    }

    /**
     * Reached through Refreshable once a refresh completes, and restarts the presenter's session
     * timer.
     */
    override fun onRefreshed() {
        try {
            sessionTimeoutPresenter.resetSessionTimer()
        } catch (e: ParseException) {
        }
    }
}
