/*
 * Collects a first name, a last name and an ssn value from three text fields, checks them when
 * save is tapped, and copies them into the shared view state before the subclass's submitSelfId
 * runs. onViewReady sets up the fields and the save button, and validateAndSubmit does the
 * checking. The fragment's viewState must be a BaseSelfIdViewState, because both methods cast it.
 */
package app.twofa.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.format.UiHelper
import app.twofa.presenter.BaseSelfIdViewState
import app.ui.binding.FragmentSelfIdBinding
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment

abstract class SelfIdFragment : BaseFragment<FragmentSelfIdBinding>(){

    override val layoutResId: Int get() = ViewIds.viewRes137
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfIdBinding get() = FragmentSelfIdBinding::inflate

    override fun onRefresh() {}
    override fun isSessionActive(): Boolean = false

    protected override fun onViewReady(view: View) {

        headerLayout.isVisible = false
        requireActivity().setTitle(ResourceIds2.selfIdTitle)

        // The cast throws ClassCastException if the view state is any other type.
        val twoFaViewState = viewState as BaseSelfIdViewState

        viewBinding.firstNameEt.inputType = UiHelper.IME_ACTION_NEXT
        viewBinding.firstNameEt.requestFocus()
        onViewFocused(viewBinding.firstNameEt)
        viewBinding.lastNameEt.inputType = UiHelper.IME_ACTION_NEXT
        viewBinding.ssnEt.typeface = Typeface.DEFAULT

        UiHelper.setupSelectionCallback(viewBinding.firstNameEt)
        UiHelper.setupSelectionCallback(viewBinding.lastNameEt)
        UiHelper.setupSelectionCallback(viewBinding.ssnEt)

        viewBinding.enabledSwitch.isVisible = twoFaViewState.isSwitchVisible()
        viewBinding.saveButton.setOnClickListener { validateAndSubmit() }
    }

    private fun validateAndSubmit() {
        // Checks run in order, and only the first failure shows a message. For example, if both
        // names are empty, only the first-name message appears. submitSelfId runs only when all
        // three checks pass. The ssn check fails when the text is shorter than the integer
        // resource.
        when {
            (TextUtils.isEmpty(viewBinding.firstNameEt.text)) -> dialogCreator.showMessage(requireContext(), null, resources.getString(ResourceIds2.firstNameRequiredMessage), null, null, true)
            (TextUtils.isEmpty(viewBinding.lastNameEt.text)) -> dialogCreator.showMessage(requireContext(), null, resources.getString(ResourceIds2.lastNameRequiredMessage), null, null, true)
            (viewBinding.ssnEt.text?.length!! < resources.getInteger(IntegerIds.integerRes11)) -> dialogCreator.showMessage(requireContext(), null, resources.getString(ResourceIds2.ssnTooShortMessage), null, null, true)
            else -> {
                (viewState as BaseSelfIdViewState).apply {
                    // The entered values are written into the view state first, so submitSelfId
                    // can read them from there.
                    firstName = viewBinding.firstNameEt.text.toString()
                    lastName = viewBinding.lastNameEt.text.toString()
                    ssn = viewBinding.ssnEt.text.toString()
                    isRemembered = viewBinding.enabledSwitch.isChecked
                }
                submitSelfId()
            }
        }
    }

    /**
     * Called only after validation passes and the view state has been filled in.
     */
    abstract fun submitSelfId()

}
