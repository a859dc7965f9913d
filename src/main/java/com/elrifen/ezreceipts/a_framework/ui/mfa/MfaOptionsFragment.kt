/*
 * Lists the state's MFA options as radio buttons and forwards the user's choice to the injected
 * presenter. onViewSetup creates or restores the state before the views exist. setupViews attaches
 * the fragment to the presenter, and releaseViews detaches it. onViewReady builds one radio button
 * per item, tagging each with its option and using its list index as id. onNextClicked later reads
 * the checked button's tag back into selected before calling hideDetails. The EditScreen callbacks
 * navigate, show a dialog for the state's method, or toggle the loading dialog.
 */
package com.elrifen.ezreceipts.a_framework.ui.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentMfaOptionsBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.mfa.state.DetailScreen
import app.mfa.state.EditScreen
import app.mfa.state.MfaOption
import app.mfa.state.MfaOptionsState
import app.presenter.BaseViewState

class MfaOptionsFragment : BaseFragment<FragmentMfaOptionsBinding>(), EditScreen {

    override var viewState: MfaOptionsState? = null
    @Inject lateinit var presenter: DetailScreen

    override fun getStateOrNull(): BaseViewState? = getEditorState()

    override fun getEditorState(): MfaOptionsState? = this.viewState

    override fun onViewSetup(savedState: Bundle?) {
        // A fresh state keeps viewState non-null when there is no bundle; a saved copy under
        // getViewStateKey() replaces it and is marked restored.
        viewState = MfaOptionsState()

        savedState?.let {
            if (it.containsKey(getViewStateKey())) {
                viewState = it.getSerializable(getViewStateKey()) as MfaOptionsState
                viewState?.isRestored = true
            }
        }
    }

    override fun onRefresh() {}

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> FragmentMfaOptionsBinding = OptionsBindingInflater

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener {
            onBackClicked(it)
        }
        headerLayout.showTitle(
            getString(R.string.label_select_mfa_option),
        )

        // The cancel button runs the selection path in onNextClicked, while the ok button calls
        // showDetails through onSkipClicked.
        binding.cancelButton.setOnClickListener {
            onNextClicked(it)
        }
        binding.okButton.setOnClickListener {
            onSkipClicked(it)
        }

        // With a null state no buttons are added, and the group stays empty.
        viewState?.let {
            for (option in it.items) {
                val itemView = layoutInflater.inflate(
                    R.layout.view_radio_button,
                    binding.optionGroup,
                    false,
                )

                val radio = itemView.findViewById<MaterialRadioButton>(R.id.item_radio)
                // The tag carries the option itself, so selection needs no lookup back into items;
                // indexOf returns the first equal entry, so two equal options would share one id.
                radio.tag = option
                // The option's index doubles as the button id.
                radio.id = it.items.indexOf(option)
                radio.text = (option as MfaOption).name

                val radioGroup = binding.optionGroup
                // The divider settings sit inside the loop, so they are reapplied with the same
                // values for each option added.
                radioGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                radioGroup.dividerDrawable = ResourcesCompat.getDrawable(
                    radioGroup.resources,
                    R.drawable.radio_divider,
                    requireActivity().theme,
                )
                radioGroup.addView(itemView)
            }
        }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val analyticsScreenName: String get() = "Mfa Options"

    override fun showEditor() {
        // Both navigation callbacks pass attestationFragment as the first argument and differ only
        // in the action id.
        navigateIfCurrent(R.id.attestationFragment, R.id.action_attestationFragment_to_mfaOptionsFragment)
    }

    override fun closeEditor() {
        navigateIfCurrent(R.id.attestationFragment, R.id.action_mfaOptionsFragment_to_attestationFragment)
    }

    override fun saveChanges() {
        // A dialog appears only when the state holds a method; a null state or null method does
        // nothing.
        viewState?.method?.let {
            dialogCreator.showDialog(
                requireContext(),
                it,
                onMaintenanceModeDismissListener,
                null,
                null,
            )
        }
    }

    override fun showError() {
        // The call passes true only when enabled is exactly true; a null state or null flag passes
        // false.
        toggleLoadingDialog(viewState?.enabled == true)
    }

    override val layoutResId: Int get() = R.layout.fragment_mfa_options

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onNextClicked(view: View) {
        // An id of -1 means nothing is checked, so pressing the button without a choice changes
        // nothing. For example, checking the third option gives id 2, and its tag, items[2],
        // becomes selected.
        if (binding.optionGroup.checkedRadioButtonId != -1) {
            viewState?.apply {
                selected = binding.optionGroup.findViewById<MaterialRadioButton>(
                    binding.optionGroup.checkedRadioButtonId,
                ).tag as MfaOption
            }

            presenter.hideDetails()
        }
    }

    private fun onSkipClicked(view: View) {
        presenter.showDetails()
    }

    companion object
}
