/*
 * Runs the screen for editing the user's mobile numbers as a passive view for
 * EditPhoneNumbersPresenter. User events from back, the header icon, the primary button, phone
 * rows and the remove confirmation all go to the presenter. The presenter then calls this
 * fragment's show, navigate, refresh and update methods. All screen data lives in viewState, which
 * is created fresh or taken from the saved Bundle in onViewSetup. updateUI rebuilds every row from
 * that state on each call.
 */
package com.elrifen.ezreceipts.a_framework.ui.profile_preferences

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.OnBackPressedCallback
import app.ui.binding.ButtonListBinding
import com.elrifen.b_adapter.presenter.profile_preferences.EditPhoneNumbersViewState
import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import notifications.EditPhoneNumbersPresenter
import notifications.EditPhoneNumbersView
import ui.profile.phone.PhonePreferenceView
import javax.inject.Inject

class EditPhoneNumbersFragment

    : BaseFragment<ButtonListBinding>(), EditPhoneNumbersView {

    // The presenter reads this through the view interface, but only the fragment can replace it.
    // It is null until onViewSetup runs, so readers use safe calls.
    override var viewState: EditPhoneNumbersViewState? = null
        private set
    override val layoutResId: Int get() = R.layout.fragment_pp_edit_phone_numbers
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ButtonListBinding
        get() = ButtonListBinding::inflate

    override val analyticsScreenName: String get() = "Mobile Numbers"

    @Inject lateinit var presenter: EditPhoneNumbersPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so system back goes to
        // presenter.onDismissed rather than popping the back stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(this,

            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onDismissed()
                }
            })
    }

    override fun onViewSetup(restoredState: Bundle?) {
        viewState = EditPhoneNumbersViewState()

        // Fresh state is always created first and is replaced only when the Bundle holds an entry
        // under viewStateKey. The restored copy is flagged with setRestored(true).
        if (restoredState != null && restoredState.containsKey(viewStateKey)) {

            viewState = restoredState.getSerializable(viewStateKey) as EditPhoneNumbersViewState
            viewState!!.setRestored(true)
        }
    }

    override fun setupViews() {
        // The presenter is attached here and detached in releaseViews, so its calls reach this
        // fragment only between those two steps.
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {

        headerLayout.apply {
            setTitle(getString(R.string.ret_editPhoneNumbersTitle))
            setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
            leftTv.setOnClickListener { presenter.onDismissed() }
        }

        viewBinding.primaryButton.setOnClickListener { presenter.onSaveClicked() }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun navigateToSuccess() {
        // Pops back to the success destination without removing it (inclusive is false), so only
        // the screens above it are dropped.
        navController.popBackStack(R.id.frag_update_profile_success, false)
    }

    override fun showErrorMessage() {
        navigateIfCurrent(R.id.frag_edit_phone_numbers, R.id.action_edit_phone_to_error)
    }

    override fun showLoadErrorDialog() {

        dialogCreator.createDialog(requireContext(),
            getString(R.string.global_errorTitle),
            getString(R.string.ret_phoneNumberLoadFailed),
            getString(R.string.global_ok),
            null, null, false)
    }

    override fun refreshProgress() {
        // The loading dialog shows only when loading is exactly true; a null state counts as not
        // loading.
        toggleLoadingDialog(viewState?.loading == true)
    }

    private fun onDialogDismissed() {
        navigateBack()
    }

    override fun showPhoneInputDialog() {

        // Nothing is shown unless both the state and its dialog message exist. While editing,
        // dismissing the error closes the screen through onDialogDismissed; otherwise no dismiss
        // listener is passed.
        val state = viewState ?: return
        val errorMessage = state.dialog ?: return

        dialogCreator.showSimpleError(requireContext(), errorMessage, onMaintenanceModeDismissListener,

            if (state.editing) {
                DialogInterface.OnDismissListener { onDialogDismissed() }
            }
            else {
                null
            }, null)
    }

    override fun showDeleteConfirmDialog() {

        dialogCreator.showSimpleDialog(requireContext(),
            getString(R.string.ret_rmPhoneNumberTitle),
            getString(R.string.ret_rmPhoneNumberBody),
            getString(R.string.global_remove),
            getString(R.string.global_notNow)) { _, which ->

            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Only the positive Remove button reaches the presenter; Not now closes the dialog
                // with no further action.
                presenter.onRemoveClicked()
            }
        }
    }

    override fun showPhoneNumberInfo() {

        // The new number is shown as area-prefix-suffix, so parts 555, 123 and 4567 give
        // "555-123-4567". If newPhone is null, each part prints as "null".
        dialogCreator.createDialog(requireContext(),
            getString(R.string.ret_phoneNumberUpdatedTitle),
            String.format(getString(R.string.ret_phoneNumberUpdatedBody),
                "${viewState?.newPhone?.getAreaCode()}-${viewState?.newPhone?.getPrefix()}-${viewState?.newPhone?.getSuffix()}"),
            getString(R.string.global_ok),
            null, null, false)
    }

    override fun updateUI() {

        viewBinding.contentLayout.apply {

            // Clearing first makes each call a full rebuild from the current state instead of
            // appending duplicate rows.
            removeAllViews()
            // All rows share this listener. Picking the provider at a position copies that
            // option's optionId onto newPhone, even for existing rows, or 0 when options or the
            // entry is missing. The presenter is then told the entry is confirmed.
            val mobileProviderItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

                viewState?.newPhone?.optionId = (
                    viewState?.phoneNumbers?.options?.get(position)?.optionId ?: 0L)
                    presenter.onEntryConfirmed()
            }

            // Adds one row per existing phone; both the lambda that returns true and the trailing
            // lambda select that phone.
            viewState?.phones?.forEach { pnState ->

                val phoneView = PhonePreferenceView(this@EditPhoneNumbersFragment.context)

                phoneView.bindPhone(pnState, viewState?.phoneNumbers?.options, { selectPhone(pnState); true }, mobileProviderItemClickListener) {
                    selectPhone(pnState)
                }

                addView(phoneView)
            }

            // A final row for newPhone is always added. The !! throws if viewState or newPhone is
            // null when this runs.
            val phoneView = PhonePreferenceView(this@EditPhoneNumbersFragment.context)

            phoneView.bindPhone(viewState?.newPhone!!, viewState?.phoneNumbers?.options, { selectPhone(viewState?.newPhone!!); true }, mobileProviderItemClickListener) {
                selectPhone(viewState?.newPhone!!)
            }

            addView(phoneView)
        }
    }

    private fun selectPhone(phone: PhoneNumbersList.PhoneEntry) {
        // editedPhone is set before onAddClicked, so the presenter finds the selected entry
        // already in the state.
        viewState?.editedPhone = phone
        presenter.onAddClicked()
    }

    override fun showInvalidPhoneNumber() {
        dialogCreator.showMessageDialog(requireContext(), getString(R.string.invalidPhoneTitle),
            getString(R.string.phoneFormatMessage), getString(R.string.global_ok), null, true)
    }

    override fun showDuplicatePhoneNumber() {
        dialogCreator.showMessageDialog(requireContext(), getString(R.string.duplicatePhoneTitle),
            getString(R.string.duplicatePhoneMessage), getString(R.string.global_ok), null, true)
    }

    /**
     * Every number was removed while text options are still on: at least one is required.
     */
    override fun showNoPhoneNumbers() {
        // Uses the required-phone title, with the phone format message as the body.
        dialogCreator.showMessageDialog(requireContext(), getString(R.string.phoneRequiredTitle),
            getString(R.string.phoneFormatMessage), getString(R.string.global_ok), null, true)
    }

    /**
     * Nothing to save: the screen closes.
     */
    override fun showEmptyState() = navigateBack()

    companion object
}
