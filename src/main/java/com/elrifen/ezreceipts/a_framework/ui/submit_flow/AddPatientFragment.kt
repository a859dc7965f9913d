/*
 * Fills in what BaseAddDependentFragment asks for: the presenter, the AddPatientFormState as form
 * data, the patient label and the photo destination id. Each lifecycle step (resume, pause, stop,
 * view release) is forwarded to the presenter. The presenter's four error callbacks are routed to
 * the base dialogs: the duplicate, invalid and not-valid errors get the error dialog, and the
 * generic error gets the retry dialog.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.View
import app.presenter.DependentFormData
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseAddDependentFragment
import com.elrifen.ezreceipts.databinding.FragmentAddDependentBinding
import contract.AddPatientFormState
import contract.AddPatientPresenter
import contract.AddPatientView
import javax.inject.Inject

/**
 * The wizard's add-patient form, an add-dependent screen: the presenter fills the form state from
 * the saved draft; submit validates and saves it, and each submit error is shown as a dialog.
 */
class AddPatientFragment : BaseAddDependentFragment<FragmentAddDependentBinding>(), AddPatientView {

    @Inject
    override lateinit var presenter: AddPatientPresenter

    override var formState: AddPatientFormState? = null
        private set

    override val viewState: AddPatientFormState?
        get() = formState

    override val formData: DependentFormData?
        get() = formState

    override val dependentName: String
        get() = getString(ResourceIds2.patient_label)

    override fun getController() = presenter

    /**
     * The navigation destination id of the photo step doubles as the request code.
     */
    override fun getRequestCode() = R.id.addPatientPhotoDestination

    override val analyticsScreenName: String
        get() = "Add Patient"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        formState = AddPatientFormState()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            formState = savedInstanceState.getSerializable(viewStateKey) as AddPatientFormState
            // Flags the form state as restored.
            formState!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.visibility = View.VISIBLE
        // The header's left button asks the presenter to discard the draft instead of popping the
        // screen. The pop comes back through dismissView.
        headerLayout.leftTv.setOnClickListener { presenter.discardDraft() }
        // The form is validated each time the first-name field loses focus.
        viewBinding.firstNameLayout.editText?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.validateAndNotify() }
        setupInputFieldsListener()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told after super.onResume. For pause and stop, it is told before the
        // framework call.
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
        // Submit is enabled whenever a form state exists, whatever the fields hold.
        viewBinding.submitButton.isEnabled = formState != null
        updatePhotoSection()
        refreshInputFields()
        // Each refresh also runs onConnectionRestored.
        onConnectionRestored()
    }

    override fun dismissView() {
        navController.popBackStack()
    }

    override fun showDuplicateError() = showErrorDialog()

    override fun showInvalidError() = showErrorDialog()

    override fun showNotValidError() = showErrorDialog()

    /**
     * Only the generic error offers a retry. The other three errors use the plain error dialog.
     */
    override fun showGenericError() = showRetryDialog()

    companion object {}
}
