/*
 * Runs the pick-and-process add-patient screen over an AddPatientForm that the fragment owns and
 * the presenter writes to. onViewSetup creates the form or restores it, setupViews binds the
 * presenter, and onViewReady sets up the header, the hints and the buttons, then draws once. The
 * header's back button, the image icon and submit each call the presenter and do nothing else. The
 * presenter reports back only through flags on the form, which refresh reads. The presenter also
 * receives the pause, stop and destroy-view lifecycle events.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import claims.AddPatientForm
import claims.AddPatientView
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.databinding.FragmentAddDependentBinding
import pickandprocesscontract.ObtaRoAddPatientPresenter
import javax.inject.Inject

/**
 * Pick-and-process add-patient form. The presenter fills the form (relationships, the stored
 * dependent, its image) and marks its outcome on it; refresh() shows that outcome: an error as a
 * dialog, a submitted or cancelled form by leaving the screen.
 */
class ObtaRoAddPatientFragment : HeaderWizardFragment<FragmentAddDependentBinding>(), AddPatientView {

    @Inject
    lateinit var presenter: ObtaRoAddPatientPresenter

    /**
     * Only this fragment replaces the form, in onViewSetup. The presenter changes the form's
     * fields in place.
     */
    override var form: AddPatientForm? = null
        private set

    override val viewState: AddPatientForm?
        get() = form

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddDependentBinding
        get() = FragmentAddDependentBinding::inflate

    override val layoutResId: Int
        get() = ViewIds.fragmentAddDependentLayout

    override val analyticsScreenName: String
        get() = "Pick And Process Add Patient"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        form = AddPatientForm()
        // If the bundle has no saved form, or there is no bundle, the fresh form is kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            form = savedInstanceState.getSerializable(viewStateKey) as AddPatientForm
            form!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.bindView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.setTitle(getString(ResourceIds2.pick_and_process_title))
        headerLayout.leftTv.setOnClickListener { presenter.onCancel() }
        viewBinding.firstNameLayout.hint = getString(ResourceIds2.firstNameHint)
        viewBinding.lastNameLayout.hint = getString(ResourceIds2.lastNameHint)
        viewBinding.dropdownLayout.hint = getString(ResourceIds2.dependentTypeHint)
        viewBinding.icon.setOnClickListener { presenter.onRemoveImage() }
        // onValidate is called before onNext, so the next step runs on a form that has just been
        // checked.
        viewBinding.submitButton.setOnClickListener {
            presenter.onValidate()
            presenter.onNext()
        }
        refresh()
    }

    override fun refresh() {
        val current = form ?: return
        // The inputs stay hidden until the presenter marks the form as loaded.
        viewBinding.contentLayout.visibility = if (current.loaded) View.VISIBLE else View.GONE
        // Any of the five error flags leads to one dialog that shows form.message. All five are
        // cleared before the dialog opens, so a later refresh does not show the same error again.
        if (current.duplicate || current.invalidInformation || current.notValid || current.genericError || current.submitFailed) {
            current.duplicate = false
            current.invalidInformation = false
            current.notValid = false
            current.genericError = false
            current.submitFailed = false
            dialogCreator.showErrorDialogDirect(
                requireContext(), current.message?.title, current.message?.message, null, null, true
            )
        }
        // These two flags are not cleared. Each refresh that finds either one set leaves the
        // screen.
        if (current.submitted || current.cancelled) {
            navController.popBackStack()
        }
    }

    override fun onPause() {
        // The presenter is told before the base class pauses or stops.
        presenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun releaseViews() {
        presenter.onDestroyView()
    }

    companion object
}
