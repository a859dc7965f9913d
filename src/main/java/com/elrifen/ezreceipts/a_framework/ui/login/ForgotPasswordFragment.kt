/*
 * Runs the forgot-password screen: a text watcher copies the typed address into
 * ForgotPasswordViewModel, and the send and resend buttons check it locally before the presenter
 * hears of it. The presenter then drives the screen through the ForgotPasswordView callbacks for
 * loading, reset errors, the submit result and navigating back. After a result, the send button is
 * replaced by resend and done. The presenter is attached in setupViews and detached in
 * releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentForgotPasswordBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.format.AccessibilityText
import app.format.DateFormatter
import app.format.UiHelper
import javax.inject.Inject
import app.login.ui.ForgotPasswordPresenter
import app.login.ui.ForgotPasswordView
import app.login.ui.ForgotPasswordViewModel
import watchers.TextWatcherAdapter

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>(), ForgotPasswordView {

	companion object {}

	@Inject
	lateinit var presenter: ForgotPasswordPresenter

	private var viewModel: ForgotPasswordViewModel? = null

	override val viewState: ForgotPasswordViewModel?
		get() = viewModel

	override val layoutResId: Int
		get() = R.layout.fragment_forgot_password

	override val analyticsScreenName: String
		get() = "Forgot Password Screen"

	override fun onViewSetupDone() {}

	override fun onViewSetup(savedInstanceState: Bundle?) {
		viewModel = ForgotPasswordViewModel()
		if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
			// A saved model replaces the fresh one only when viewStateKey is present, and it is
			// flagged with isRestored.
			viewModel = savedInstanceState.getSerializable(viewStateKey) as ForgotPasswordViewModel?
			viewModel!!.isRestored = true
		}
	}

	private fun validateEmail() {
		// The !! requires viewModel.email to be set before this runs; a null email throws
		// NullPointerException.
		val valid = DateFormatter.isValidEmail(viewModel?.email!!)
		if (!valid) {
			// On invalid input the error text is shown and announced through AccessibilityText,
			// and the presenter is not told. Only a valid address reaches onEmailValid.
			viewBinding.errorTv.visibility = View.VISIBLE
			AccessibilityText.showErrorText(viewBinding.errorTv)
		} else {
			viewBinding.errorTv.visibility = View.GONE
			presenter.onEmailValid()
		}
	}

	override fun navigateBack() {
		requireActivity().onBackPressed()
	}

	override fun showResetError() {
		// The error dialog appears only when the model holds a resetRequest, which is passed to
		// the dialog.
		viewModel?.resetRequest?.let {
			dialogCreator.showSimpleError(requireContext(), it, onMaintenanceModeDismissListener, null, null)
		}
	}

	override fun showLoading() {
		// Shows the loading dialog only when submitting is exactly true; a null model or a null or
		// false flag hides it.
		toggleLoadingDialog(viewModel?.submitting == true)
	}

	override fun showSubmitResult() {
		// The keyboard is closed before the dialog opens so it does not cover the dialog.
		hideKeyboardForView(viewBinding.sendPasswordBtn)
		dialogCreator.showSimpleDialog(requireContext(), null, getString(R.string.please_check_your_email_for_verificaiton_link_to_reset_yor_password), getString(R.string.fui_cancel), getString(R.string.fui_ok), DialogInterface.OnClickListener { _, which ->
			if (which == DialogInterface.BUTTON_POSITIVE) {
				presenter.onSubmit()
			}
		})
		// From now on, sending again goes through resend, which validates the address exactly as
		// send does.
		viewBinding.sendPasswordBtn.visibility = View.GONE
		viewBinding.resendBtn.visibility = View.VISIBLE
		viewBinding.doneBtn.visibility = View.VISIBLE
	}

	override fun setupViews() {
		presenter.attachView(this)
	}

	override fun onViewReady(view: View) {
		headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
		headerLayout.leftTv.setOnClickListener { v -> requireActivity().onBackPressed() }
		val title = getString(R.string.forgot_password_text)
		// Drops the title's last character, so a 16-character string shows its first 15. An empty
		// string would make substring throw.
		headerLayout.setHeaderTitle(title.substring(0, title.length - 1))
		viewBinding.sendPasswordBtn.setOnClickListener { v -> validateEmail() }
		viewBinding.resendBtn.setOnClickListener { v -> validateEmail() }
		viewBinding.doneBtn.setOnClickListener { v -> presenter.onSubmit() }
		UiHelper.setupSelectionCallback(viewBinding.emailAddressEt)
		// Every edit overwrites viewModel.email, so validateEmail always sees the current text.
		viewBinding.emailAddressEt.addTextChangedListener(object : TextWatcherAdapter() {
			override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
				viewModel?.email = charSequence.toString()
			}
		})
	}

	override fun releaseViews() {
		presenter.detachView()
	}

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding get() {
		return FragmentForgotPasswordBinding::inflate
	}

}
