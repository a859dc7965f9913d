/*
 * Shows the participating-health-plans step of a wizard and renders the
 * ParticipatingHealthPlansViewModelState that the presenter leaves in state. The presenter is
 * attached in setupViews and detached in releaseViews. In between, onStateChanged reads flags on
 * the shared state object, acts on them and resets the one-shot ones (error, shouldNavigate), so a
 * repeated render does not repeat a dialog or a navigation. The action button only forwards clicks
 * to the presenter, and the presenter's flags then decide where navigation goes.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.FragmentPickAndProcessParticipatingHealthPlansBinding
import app.claims.ui.HealthPlanAdapter
import javax.inject.Inject
import app.obtaro.claims.ParticipatingHealthPlansPresenter
import app.obtaro.claims.ParticipatingHealthPlansView
import app.obtaro.claims.ParticipatingHealthPlansViewModelState

class ParticipatingHealthPlansFragment :
    HeaderWizardFragment<FragmentPickAndProcessParticipatingHealthPlansBinding>(),
    ParticipatingHealthPlansView {
    /**
     * Created or restored in onViewSetup. onStateChanged dereferences it with !! at every check,
     * so it must be assigned before the first render.
     */
    override var state: ParticipatingHealthPlansViewModelState? = null

    @Inject
    lateinit var presenter: ParticipatingHealthPlansPresenter

    override val viewState: ParticipatingHealthPlansViewModelState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickAndProcessParticipatingHealthPlansBinding
        get() = FragmentPickAndProcessParticipatingHealthPlansBinding::inflate

    override val analyticsScreenName: String
        get() = "Participating Health Plans"

    override fun onStateChanged() {
        toggleLoadingDialog(state?.isLoading == true)
        // The error is cleared right after its dialog is shown, so the next state change does not
        // show it again.
        if (state!!.error != null) {
            dialogCreator.showSimpleError(
                requireContext(),
                state!!.error!!,
                onMaintenanceModeDismissListener,
                null,
                null
            )
            state!!.error = null
        }
        if (state!!.healthPlans != null) {
            // A new adapter is built on every render while healthPlans is non-null, which replaces
            // the whole list each time.
            val adapter = HealthPlanAdapter(state!!.healthPlans!!)
            binding.recyclerView.adapter = adapter
        }
        if (state!!.shouldNavigate) {
            // Either proceed flag takes the primary action and clears shouldNavigate, which makes
            // the next block skip.
            if (state!!.canProceed || state!!.canProceedAlternatively) {
                navigateIfCurrent(
                    ResourceIds.participatingHealthPlansDestination,
                    ResourceIds.participatingHealthPlansPrimaryAction
                )
                state!!.shouldNavigate = false
                hideKeyboardForView(headerLayout)
            }
        }
        // Only reached with shouldNavigate still set when neither proceed flag held. The next-step
        // action runs if canOpenNextStep is set, otherwise an OK dialog shows the configured
        // message, and the flag is cleared either way.
        if (state!!.shouldNavigate) {
            if (state!!.canOpenNextStep) {
                navigateIfCurrent(
                    ResourceIds.participatingHealthPlansDestination,
                    ResourceIds.participatingHealthPlansNextStepAction
                )
            } else {
                val message = getString(ResourceIds2.participatingHealthPlansDialogMessage)
                dialogCreator.createDialogWithOk(context, null, message, null, null)
            }
            state!!.shouldNavigate = false
            hideKeyboardForView(headerLayout)
        }
    }

    override val layoutResId: Int
        get() = ViewIds.participatingHealthPlansLayout

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = ParticipatingHealthPlansViewModelState()
        // A saved bundle holding the view-state key replaces the fresh state with the serialized
        // one and marks it restored.
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.Companion.viewStateKey)) {
                state = it.getSerializable(BaseFragment.Companion.viewStateKey) as ParticipatingHealthPlansViewModelState?
                state!!.isRestored = true
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(root: View) {
        super.onViewReady(root)
        headerLayout.setTitle(getString(ResourceIds2.participatingHealthPlansTitle))
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.actionButton.setOnClickListener { presenter.onActionClicked() }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    companion object
}
