/*
 * Base fragment that implements LoginView's loading, error and dialog callbacks through
 * dialogCreator, and leaves state() and presenter() to subclasses. Each dialog sends its button
 * press to a private handler. The confirm handler opens a browser URL on the positive button. The
 * save handler records the choice in the state and then calls the presenter. The error dialog
 * clears the error.
 */
package ui.base

import android.content.DialogInterface
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.login.ui.BaseState
import ui.LoginPresenter
import ui.LoginView

abstract class BaseConfirmDialogFragment<VB : androidx.viewbinding.ViewBinding> : BaseFragment<VB>(), LoginView {

    abstract override fun state(): BaseState?
    abstract fun presenter(): LoginPresenter

    override fun isSessionActive(): Boolean = false

    override fun showLoading() {
        dialogCreator.showProgressDialog(requireContext(), getString(StringIds.loadingMessage))
    }

    override fun hideLoading() = toggleLoadingDialog(false)

    /**
     * Requires state() and its errorMessage to be non-null, otherwise the !! throws before any
     * dialog appears.
     */
    override fun showError() {
        dialogCreator.showSimpleError(
            activity, state()!!.errorMessage!!, null, null
        ) { dialog, id ->
            onDiscardClick(
                dialog,
                id
            )
        }
    }

    override fun showConfirmDialog() = dialogCreator.showSimpleDialog(requireContext(),
        getString(StringIds.confirmDialogTitle),
        getString(StringIds.confirmDialogMessage),
        getString(StringIds.confirmDialogPositive),
        getString(StringIds.confirmDialogNegative)
    ) { dialog, id -> onConfirmClick(dialog, id) }

    override fun showSaveDialog() = dialogCreator.showSimpleDialog(requireContext(),
        getString(StringIds.saveDialogTitle),
        getString(StringIds.saveDialogMessage),
        getString(StringIds.saveDialogPositive),
        getString(StringIds.saveDialogNegative)
    ) { dialog, id -> onSaveClick(dialog, id) }

    override fun onExit() {
        // A null state counts as not logged in and takes the animated navigation branch; the
        // activity is finished in both cases.
        when(state()?.isLoggedIn) {
            true -> overrideActivityTransition(false)
            else -> navigateToLoggedInHostAnimated(true)
        }

        requireActivity().finish()
    }

    private fun onConfirmClick(dialog: DialogInterface, which: Int) {
        // Other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // no address in the state: fall back to the current server's URL
            val url = if (state()?.email.isNullOrEmpty()) {
                EzReceiptsApp.getInstance().secondaryServerClient.getServerUrl()
            } else {
                state()?.email
            }
            openUrlInBrowser(url)
        }
    }

    /** Clears the error, whichever button was pressed */
    private fun onDiscardClick(dialog: DialogInterface, id: Int) = state()!!.setError(null)

    private fun onSaveClick(dialog: DialogInterface, id: Int) {
        // The choice is stored before onSaveConfirmed runs; a null state skips storing it, but the
        // presenter is still called.
        state()?.setSaveSelected(id == DialogInterface.BUTTON_POSITIVE)
        presenter().onSaveConfirmed()
    }
}
