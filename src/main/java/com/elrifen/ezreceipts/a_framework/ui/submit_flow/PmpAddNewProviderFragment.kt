/*
 * Runs a screen for adding a provider. It creates or restores a ProviderState, attaches itself to
 * the injected presenter, and shows dialogs driven by fields of that state. On restore, the state
 * is read back from the saved bundle and flagged as restored. The error, creation-error and
 * message handlers each null their field after showing it, so each dialog appears once. Picking a
 * provider stores it on the previous back stack entry under "selectedProvider" and then pops this
 * screen.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import contract.BenefitCard
import contract.CommuterBenefits
import addprovider.ProviderState
import android.os.Bundle
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.BaseProviderFormFragment
import com.elrifen.ezreceipts.databinding.FragmentAddProviderBinding
import javax.inject.Inject
import app.presenter.BaseViewState
import app.presenter.FormController
import app.presenter.FormViewModel

/**
 * Screen for entering a new provider; the selected provider is handed back to the previous
 * navigation entry.
 */
class PmpAddNewProviderFragment : BaseProviderFormFragment<FragmentAddProviderBinding>(), CommuterBenefits {

    /**
     * formViewModel and getProviderStateSnapshot return the same object, so both are null until
     * onViewSetup assigns state.
     */
    override val formViewModel: FormViewModel? get() = state

    /**
     * The presenter also serves as controller; setupViews attaches this fragment to it and
     * releaseViews detaches it.
     */
    @Inject lateinit var presenter: BenefitCard
    override var state: ProviderState? = null

    override fun onBackPressed(): Unit = syncDropdownSelection()

    override fun getProviderStateSnapshot(): BaseViewState? = state

    override val controller: FormController get() = presenter

    override fun setLoading(loading: Boolean): Unit = toggleLoadingDialog(loading)

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is assigned first, so state is set even without a saved bundle; a saved
        // state replaces it only when the key is present, and only that path sets isRestored.
        state = ProviderState()
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
            state = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as ProviderState?
            state!!.isRestored = true
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddProviderBinding
        get() = FragmentAddProviderBinding::inflate

    override fun showErrorDialog() {
        if (state!!.error != null) {
            state?.error?.let {
                dialogCreator.showSimpleError(
                                requireContext(),
                                it,
                                onMaintenanceModeDismissListener,
                                null,
                                null)
            }
            // Nulling the error after the dialog keeps a later call with the same state from
            // showing it again.
            state!!.error = null
        }
    }

    override fun setupViews(): Unit = presenter.attach(this)

    override fun releaseViews(): Unit = presenter.detach()

    override fun showCreationError() {
        if (state!!.creationError != null) {
            dialogCreator.createDialogWithOk(
                            context,
                            state?.creationError?.title,
                            state?.creationError?.message,
                            null,
                            null)
            state!!.creationError = null
        }
    }

    override fun onProviderSelected() {
        hideKeyboardForView(viewBinding.providerNameLayout)
        // If there is no previous entry, nothing is stored, but popBackStack still runs.
        navController().previousBackStackEntry?.
                savedStateHandle?.
                set("selectedProvider", state?.selectedProvider)
        // The result is set before popping, so it is already on the previous entry when this
        // screen is removed.
        navController().popBackStack()
    }

    override fun onCloseRequested() = populateFields()

    /**
     * Hides the keyboard and pops without storing any result.
     */
    override fun clearProviderNameError() {
        hideKeyboardForView(viewBinding.providerNameLayout)
        navController().popBackStack()
    }

    /** The header's back button leaves the form the same way the system back does. */
    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        headerLayout.leftTv.setOnClickListener { onBackPressed() }
    }

    override val layoutResId: Int get() = R.layout.fragment_add_provider

    override val analyticsScreenName: String get() = "Hc Pmb Add New Provider Screen"

    override fun shouldClearTaskOnLogout(): Boolean = true

    companion object {}

    /**
     * Finishing only turns the loading dialog off.
     */
    override fun done(): Unit = setLoading(false)

    override fun showForm() {
        viewBinding.providerNameLayout.visibility = View.VISIBLE
    }

    /**
     * Cleared after showing, as in showCreationError.
     */
    override fun showMessage() {
        state?.message?.let {
            dialogCreator.createDialogWithOk(context, it.title, it.message, null, null)
            // The message is nulled inside let, so a null message shows no dialog and changes
            // nothing.
            state?.message = null
        }
    }
}
