package com.elrifen.ezreceipts.a_framework.ui.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.mfa.state.EnterCodeState
import app.presenter.BaseViewState
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentMfaEnterCodeBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import contract.EnterCodePresenter
import contract.EnterCodeView
import javax.inject.Inject

/**
 * MFA one-time code entry: the typed code goes into the state, the presenter verifies it.
 */
class MfaEnterCodeFragment : BaseFragment<FragmentMfaEnterCodeBinding>(), EnterCodeView {

    @Inject
    lateinit var presenter: EnterCodePresenter

    override var viewState: EnterCodeState? = null

    override fun getStateHolder(): BaseViewState? = viewState

    override fun getEnterCodeState(): EnterCodeState? = viewState

    override fun onViewSetup(savedState: Bundle?) {
        viewState = EnterCodeState()
        savedState?.let {
            if (it.containsKey(getViewStateKey())) {
                viewState = it.getSerializable(getViewStateKey()) as EnterCodeState
                viewState?.isRestored = true
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMfaEnterCodeBinding get() =
        EnterCodeBindingInflater

    override val analyticsScreenName: String get() = "Mfa Enter Code"

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener { onBackClicked(it) }
        headerLayout.showTitle(getString(R.string.label_select_mfa_option))

        binding.codeInput.setText(viewState?.code)
        binding.codeInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCode()
            }
            false
        }
        binding.submitButton.setOnClickListener { submitCode() }
        refresh()
    }

    private fun submitCode() {
        viewState?.code = binding.codeInput.text?.toString()
        presenter.onLogin()
    }

    /**
     * Shows the state: loading, the error text and whether submitting is allowed.
     */
    override fun refresh() {
        val state = viewState ?: return
        toggleLoadingDialog(state.loading)
        binding.errorText.text = state.errorMessage
        binding.errorText.visibility = if (state.errorMessage.isEmpty()) View.GONE else View.VISIBLE
        binding.submitButton.isEnabled = state.submitEnabled
    }

    override fun showDialog() {
        val message = viewState?.errorMessage
        if (!message.isNullOrEmpty()) {
            dialogCreator.showSimpleError(requireContext(), message, null, null, null)
        }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val layoutResId: Int get() = R.layout.fragment_mfa_enter_code

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override fun onRefresh() {}
}
