/*
 * A settings screen that shows an optional switch and an optional action button, driven by an
 * AppOptionsState and an AppOptionsPresenter. onViewSetup creates the state or restores it from
 * the saved bundle, and onViewReady wires the header and controls from its flags. setupViews
 * attaches this fragment to the presenter and releaseViews detaches it. The presenter then calls
 * back into the view methods to refresh the switch, show the loading or error dialogs, open theme
 * selection or close the screen.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import settingscontract.AppOptionsPresenter
import settingscontract.AppOptionsState
import settingscontract.AppOptionsView
import com.elrifen.ezreceipts.AnimIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.activity.SelectThemeActivity
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.AppOptionsLayoutBinding
import javax.inject.Inject

class AppOptionsFragment : BaseFragment<AppOptionsLayoutBinding>(), AppOptionsView {
    open class ParseException : RuntimeException()

    @Inject
    lateinit var presenter: AppOptionsPresenter
    override val analyticsScreenName: String =
        "App Options Screen"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AppOptionsLayoutBinding
        get() = AppOptionsLayoutBinding::inflate

    /**
     * Null until onViewSetup assigns it, and it can become null again after a restore; every
     * reader uses a safe call, so the UI steps are skipped while it is null.
     */
    override var state: AppOptionsState? = null
        private set

    override val layoutResId: Int =
        ViewIds.appOptionsLayout

    private fun onBackClicked(view: View)
    {
        return try {
            requireActivity().onBackPressed()
        } catch (e: ParseException) {
        }
    }

    private fun onSwitchChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // setChecked in updateSwitchState also fires this listener, but the button is not pressed
        // then, so only real taps reach the presenter and a programmatic refresh cannot loop back.
        if (compoundButton.isPressed) {
            // The state is written before the presenter is notified, so the presenter sees the new
            // value when it reads the state.
            state?.setSwitchChecked(isChecked)
            presenter.onCrashReportsChanged()
        }
    }

    private fun onActionClicked(view: View) {
        return try {
            presenter.onActionClicked()
        } catch (e: ParseException) {
        }
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        try {
            // A fresh state is the default, and it is replaced only when the bundle holds a saved
            // one under viewStateKey.
            state = AppOptionsState()
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
                    // If the stored value casts to null, state ends up null, and markRestored is
                    // skipped by the safe call.
                    state =
                        savedInstanceState.getSerializable(BaseFragment.viewStateKey) as AppOptionsState?
                    state?.markRestored(true)
                }
            }
        } catch (e: ParseException) {
        }
    }

    override fun showPicker() {
        try {
            state?.let {
                // A dialog appears only when the state carries a message, and dismissing it goes
                // through onMaintenanceModeDismissListener.
                it.dialogMessage?.let {
                    dialogCreator.showSimpleError(
                        requireContext(),
                        it,
                        onMaintenanceModeDismissListener,
                        null,
                        null
                    )
                }
            }
        } catch (e: ParseException) {
        }
    }

    override fun updateSwitch() {
        return try {
            // The loading dialog shows only when isLoading is exactly true; a null state or a null
            // flag hides it.
            toggleLoadingDialog(state?.isLoading == true)
        } catch (e: ParseException) {
        }
    }

    override fun updateSwitchState() {
        // A null state or a null flag leaves the switch unchecked.
        return viewBinding.switchView.setChecked(state?.switchChecked == true)
    }

    override fun setupViews() {
        return try {
            presenter.attachView(this)
        } catch (e: ParseException) {
        }
    }

    override fun onViewReady(view: View) {
        headerLayout.apply {
            setTitle(getString(ResourceIds2.appOptionsTitle))
            setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
            leftTv.setOnClickListener { onBackClicked(it) }
        }

        state?.apply {
            // The listener is attached after setChecked, so setting the restored value here does
            // not trigger onSwitchChanged.
            if (showSwitch) {
                viewBinding.switchView.apply {
                    visibility = View.VISIBLE
                    setChecked(switchChecked)
                    setOnCheckedChangeListener { compoundButton, isChecked ->
                        onSwitchChanged(
                            compoundButton, isChecked
                        )
                    }
                }
            }
            // The action button and its section are only made visible here; with showAction false,
            // this code leaves their visibility unchanged.
            if (showAction) {
                viewBinding.apply {
                    actionButton.visibility = View.VISIBLE
                    sectionView.visibility = View.VISIBLE
                    actionButton.setOnClickListener { onActionClicked(it) }
                }
            }
        }
    }

    override fun openThemeSelection() {
        val activityOptions = ActivityOptions
            .makeCustomAnimation(context, AnimIds.enterAnim, AnimIds.exitAnim)

        val intent = Intent(requireContext(), SelectThemeActivity::class.java)
        // The custom enter and exit animations travel as the options bundle of the start call.
        startActivity(intent, activityOptions.toBundle())
    }

    override fun close() {
        // Closing reuses the activity's back handling, the same path as the header's back button.
        requireActivity().onBackPressed()
    }

    override fun releaseViews() {
        return try {
            presenter.detachView()
        } catch (e: ParseException) {
        }
    }

    companion object {
    }
}
