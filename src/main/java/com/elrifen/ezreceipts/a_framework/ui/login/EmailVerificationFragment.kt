/*
 * Runs the e-mail verification screen: it sets up or restores an EmailVerificationViewModel,
 * exposes it through viewState, and hands every user action to the injected presenter. onViewSetup
 * creates the model. setupViews attaches the presenter and releaseViews detaches it. onViewReady
 * wires the header back button and the continue, open-email and cancel buttons to presenter
 * callbacks, and builds the message text from viewState.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentEmailVerificationBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.login.ui.EmailVerificationPresenter
import app.login.ui.EmailVerificationView
import app.login.ui.EmailVerificationViewModel

class EmailVerificationFragment : BaseFragment<FragmentEmailVerificationBinding>(), EmailVerificationView {

	companion object {}

	@Inject
	lateinit var presenter: EmailVerificationPresenter

	private var viewModel: EmailVerificationViewModel? = null

	override val viewState: EmailVerificationViewModel?
		get() = viewModel

	override val layoutResId: Int
		get() = R.layout.fragment_email_verification

	override val analyticsScreenName = "Email Verification Screen"

	override fun onViewSetup(savedInstanceState: Bundle?) {
		viewModel = EmailVerificationViewModel()
		// A saved model replaces the fresh one only when the bundle holds an entry under
		// viewStateKey. isRestored marks it so it can be told apart from a newly created model.
		if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
			viewModel = savedInstanceState.getSerializable(viewStateKey) as EmailVerificationViewModel
			viewModel!!.isRestored = true
		}
	}

	override fun onNavigateBack() {
		navController.navigateUp()
	}

	override fun setupViews() {
		// Paired with detachView in releaseViews, so the presenter holds this view only between
		// those two calls.
		presenter.attachView(this)
	}

	override fun onViewReady(view: View) {
		headerLayout.setHeaderTitle(getString(R.string.set_your_email))
		headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
		headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
		headerLayout.leftTv.setOnClickListener {
			presenter.onBackClicked()
		}
		viewBinding.continueBtn.setOnClickListener {
			presenter.onContinueClicked()
		}
		viewBinding.openEmailBtn.setOnClickListener {
			presenter.onOpenEmailClicked()
		}
		viewBinding.cancelBtn.setOnClickListener {
			presenter.onCancelClicked()
		}
		val messageTv = viewBinding.messageTv
		val builder = SpannableStringBuilder()
				.append(getString(R.string.we_sent_a_verification_for))
		// The e-mail address is shown in bold between the two message parts
		val boldSpan = StyleSpan(Typeface.BOLD)
		val start = builder.length
		builder.append(" " + viewState?.emailAddress)
		// SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end, so the
		// second message part added on the next line stays regular.
		builder.setSpan(boldSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		messageTv.text = builder.append(getString(R.string.bold_below_to_activate_email))
	}

	override fun releaseViews() {
		presenter.detachView()
	}

	/**
	 * The base class gets the generated binding's inflate function as a reference instead of
	 * inflating the layout here.
	 */
	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailVerificationBinding get() {
		return FragmentEmailVerificationBinding::inflate
	}
}
