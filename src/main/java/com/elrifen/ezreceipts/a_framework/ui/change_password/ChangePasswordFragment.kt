/*
 * Runs a change-password screen. A ChangePasswordState is created in onViewSetup, or replaced by
 * the copy saved in the bundle, and exposed through getStateHolder. As the user types, text
 * watchers copy the password fields into that state's form. The presenter is attached in
 * setupViews, asked to change the password by the submit button and detached in releaseViews.
 * onConnectionRestored reads the same state to redraw the loading dialog, maintenance message,
 * success dialog and error labels.
 */
package com.elrifen.ezreceipts.a_framework.ui.change_password

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login.ui.ChangePasswordPresenter
import app.login.ui.ChangePasswordState
import app.login.ui.ChangePasswordView
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.binding.FragmentChangePasswordBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.format.UiHelper
import javax.inject.Inject
import watchers.TextWatcherAdapter

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), ChangePasswordView {
    @Inject
    lateinit var presenter: ChangePasswordPresenter
    private var state: ChangePasswordState? = null

    override val analyticsScreenName: String get() {
        return "Change Password"
    }

    override fun onConnectionRestored() {
        // Takes a local snapshot of the field, so every check below reads the same object.
        val state = state
        toggleLoadingDialog(state?.isLoading == true)
        state?.maintenanceMessage?.let { maintenanceMessage ->
            dialogCreator.showSimpleError(
                requireContext(),
                maintenanceMessage,
                onMaintenanceModeDismissListener,
                null,
                null
            )
            // Clearing the message after it is shown stops a later onConnectionRestored call from
            // showing the same maintenance dialog again.
            state?.maintenanceMessage = null
        }
        if (state?.isShowSuccessDialog == true) {
            // Confirming this dialog sends the user to the login screen through
            // startLoginScreen(false).
            dialogCreator.createDialog(
                requireContext(),
                getString(ResourceIds2.passwordChangedTitle),
                getString(ResourceIds2.passwordChangedMessage),
                getString(ResourceIds2.okLabel),
                null,
                { dialog: DialogInterface?, id: Int -> startLoginScreen(false) },
                false
            )
        }
        val errorMessage = state?.errorMessage
        // A null or empty message leaves the error labels unchanged.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            val binding = viewBinding
            binding.lblError.visibility = View.VISIBLE
            binding.lblErrorMessage.visibility = View.VISIBLE
            binding.lblErrorMessage.text = state?.errorMessage
        }
    }

    override val layoutResId: Int
        get() =
            ViewIds.fragmentChangePassword

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is made first, so state is set even without a saved bundle. When the key
        // is present, the deserialized copy replaces it and restore(true) is called. Because the
        // cast is nullable, a null stored value leaves state null, and the later ?. calls tolerate
        // that.
        state = ChangePasswordState()
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.Companion.getViewStateKey())) {
            state =
                savedInstanceState.getSerializable(BaseFragment.Companion.getViewStateKey()) as ChangePasswordState?
            state?.restore(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(v: View) {
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        if (activity != null) {
            headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }
        }
        val binding = viewBinding

        // The username is only displayed and has no text watcher.
        binding.lblUsername.text = state?.passwordForm?.username


        binding.oldPass.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each watcher stores the text after trimming characters up to and including space
                // from both ends, so "  abc " becomes "abc".
                state?.passwordForm?.currentPassword = s.toString().trim { it <= ' ' }
            }
        })
        binding.newPass.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                state?.passwordForm?.newPassword = s.toString().trim { it <= ' ' }
            }
        })
        binding.confirmNewPass.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                state?.passwordForm?.matchPassword = s.toString().trim { it <= ' ' }
            }
        })

        UiHelper.setupSelectionCallback(binding.oldPass)
        UiHelper.setupSelectionCallback(binding.newPass)
        UiHelper.setupSelectionCallback(binding.confirmNewPass)

        // The click passes no arguments, because the typed values live in state.passwordForm.
        binding.btnSignup.setOnClickListener { presenter.changePassword() }

        headerLayout.titleTv.text = resources.getString(ResourceIds2.changePasswordTitle)
    }

    override fun releaseViews() {
        // Pairs with the attachView call in setupViews.
        presenter.detachView()
    }

    override fun getStateHolder(): ChangePasswordState? {
        // Returns the object the watchers mutate, which can be null after a restore.
        return state
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    companion object
}
