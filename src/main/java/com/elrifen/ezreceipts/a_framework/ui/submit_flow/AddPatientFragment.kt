package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentAddDependentBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import contract.AddPatientFormState
import contract.AddPatientPresenter
import contract.AddPatientView
import javax.inject.Inject

/**
 * The wizard's add-patient form: the presenter fills the form state from the saved draft; submit
 * validates and saves it, and each submit error is shown as its own dialog.
 */
class AddPatientFragment : BaseFragment<FragmentAddDependentBinding>(), AddPatientView {

    @Inject
    lateinit var presenter: AddPatientPresenter

    override var formState: AddPatientFormState? = null
        private set

    override val viewState: AddPatientFormState?
        get() = formState

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddDependentBinding
        get() = FragmentAddDependentBinding::inflate

    override val layoutResId: Int
        get() = ViewIds.fragmentAddDependentLayout

    override val analyticsScreenName: String
        get() = "Add Patient"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        formState = AddPatientFormState()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            formState = savedInstanceState.getSerializable(viewStateKey) as AddPatientFormState
            formState!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { presenter.discardDraft() }
        viewBinding.firstNameLayout.hint = getString(ResourceIds2.firstNameHint)
        viewBinding.lastNameLayout.hint = getString(ResourceIds2.lastNameHint)
        viewBinding.dropdownLayout.hint = getString(ResourceIds2.dependentTypeHint)
        viewBinding.firstNameLayout.editText?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.validateAndNotify() }
        viewBinding.submitButton.setOnClickListener {
            presenter.submitAndRefresh()
            presenter.submitSelectedDependent()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        presenter.onViewPaused()
        super.onPause()
    }

    override fun onStop() {
        presenter.onViewStopped()
        super.onStop()
    }

    override fun releaseViews() {
        presenter.onViewDestroyed()
    }

    override fun showForm() {
        viewBinding.contentLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        toggleLoadingDialog(false)
    }

    override fun refreshView() {
        viewBinding.submitButton.isEnabled = formState != null
    }

    override fun dismissView() {
        navController.popBackStack()
    }

    override fun showDuplicateError() = showFormError()

    override fun showInvalidError() = showFormError()

    override fun showNotValidError() = showFormError()

    override fun showGenericError() = showFormError()

    private fun showFormError() {
        dialogCreator.showErrorDialogDirect(
            requireContext(),
            formState?.message?.title,
            formState?.message?.message,
            null,
            null,
            true
        )
    }

    companion object {}
}
