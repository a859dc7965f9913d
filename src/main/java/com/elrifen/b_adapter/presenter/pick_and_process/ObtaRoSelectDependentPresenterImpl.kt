/*
 * Drives a dependent-selection screen by reading the current claim from the payroll summary,
 * loading its dependents through the select-dependent use case and writing the results into the
 * view's state before each render. Attaching the view runs bindView, which fills the initial
 * state. User actions then set state flags and render again. The submit and reload paths refresh
 * only after their asynchronous calls complete. Both injected use cases must be set before
 * attachView, and every handler expects an attached view with a non-null state.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import com.elrifen.d_entity.bean.RolloverClaim as Claim
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.d_entity.bean.PnpClaimItemEntity as PayrollBreakdownEntity
import app.billing.ListConverter
import dependents.PickAndProcessDependentDetails
import dependents.PickAndProcessDependentImage
import app.presenter.BaseView
import mvp.PickAndProcessDependentForm
import app.obtaro.claims.ClaimMapper
import app.obtaro.claims.ObtaRoPresenter2
import app.obtaro.claims.ObtaRoSelectDependentPresenter
import app.obtaro.claims.ObtaRoSelectDependentView
import app.obtaro.claims.TitledMessage
import usecase.EnterSelectDependentUseCase
import state.PayrollSummary
import javax.inject.Inject

class ObtaRoSelectDependentPresenterImpl : ObtaRoPresenter2<ObtaRoSelectDependentView>(), ObtaRoSelectDependentPresenter {
    @Inject
    public lateinit var enterSelectDependentUseCase: EnterSelectDependentUseCase

    @Inject
    public lateinit var submitObtaRoUseCase: PayrollSummary

    override fun attachView(view: ObtaRoSelectDependentView) {
        // Any view that is not a ObtaRoSelectDependentView throws a ClassCastException
        // here.
        bindView(view as ObtaRoSelectDependentView)
    }

    override fun onSubmit() {
        // When the view has no state, submitting does nothing.
        val dependentForm: PickAndProcessDependentForm? = view!!.state
        if (dependentForm != null) {
            val formImage: PickAndProcessDependentImage? = dependentForm.image
            enterSelectDependentUseCase
                .updateDependentImage(dependentForm.id, ImageInfo2(formImage?.title, formImage?.isPrimary == true, formImage?.image))
                .doOnComplete { this.refreshView() }.subscribe()
        }
    }

    override fun onStop() {
        // Leaving the screen asks the payroll summary to recalculate.
        submitObtaRoUseCase.recalculate()
    }

    fun bindView(view: ObtaRoSelectDependentView) {
        // The base attach must run first, because updateSelectionState reads the view through the
        // inherited view property.
        super.attachView(view)

        val claim: Claim = submitObtaRoUseCase.getBreakdown().details

        view.state!!.isLoading = true
        view.state!!.claimItem = ClaimMapper.mapClaim(claim)
        view.state!!.claimSelected = enterSelectDependentUseCase.isSelected(claim)

        updateSelectionState()
        view.render()
    }

    override fun onEntrySelected() {
        val dependentDetails: PickAndProcessDependentDetails? = view!!.state!!.dependentDetails
        if (dependentDetails != null) {
            // A matching relationship code leads to setting the period. Any mismatch shows the use
            // case's error message instead.
            if (enterSelectDependentUseCase.isSameDependent(dependentDetails.relationshipCode, submitObtaRoUseCase.getBreakdown().details)) {
                val dependent = DependentEntity(dependentDetails.id, dependentDetails.firstName, dependentDetails.middleName, dependentDetails.lastName,
                                                dependentDetails.relationshipCode, dependentDetails.dependentNumber, dependentDetails.isCovered, dependentDetails.isPrimary)

                // isClosed is read only after setPeriod has run. A true value shows the closed
                // message, and otherwise the selection error is shown.
                submitObtaRoUseCase.setPeriod(dependent)
                if (submitObtaRoUseCase.isClosed) {
                    view!!.state!!.showClosedMessage = true
                } else {
                    view!!.state!!.showSelectionError = true
                }
            } else {
                val message = enterSelectDependentUseCase.getErrorMessage()
                // Only the first message is shown; an empty text is used when there is none
                view!!.state!!.titledMessage = TitledMessage(message.title, message.messages?.firstOrNull() ?: "")
                view!!.state!!.showErrorMessage = true
            }
            view!!.render()
        }
    }

    override fun onSelectionConfirmed() {
        if (enterSelectDependentUseCase.isSelectionValid(submitObtaRoUseCase.getBreakdown().details)) {
            view!!.state!!.selectionConfirmed = true
        } else {
            // An invalid selection resets the summary before the notice is shown.
            submitObtaRoUseCase.reset()
            view!!.state!!.showNotice = true
        }
        view!!.render()
    }

    override fun reloadSelection() {
        enterSelectDependentUseCase.reloadDependent(view!!.state!!.id)
            .doOnComplete { refreshViewAfterLoad() }.subscribe()
    }

    private fun refreshView() {
        updateSelectionState()
        view!!.render()
    }

    /**
     * Runs after reloadDependent completes.
     */
    private fun refreshViewAfterLoad() {
        updateSelectionState()
        view!!.render()
    }

    private fun updateSelectionState() {
        // The list is copied, but its entities are not, so setting enabled changes the same
        // objects that loadDependents returned.
        val dependents: List<DependentEntity> = ArrayList(enterSelectDependentUseCase.loadDependents(submitObtaRoUseCase.getBreakdown().details))
        val breakdown: PayrollBreakdownEntity = submitObtaRoUseCase.getBreakdown()
        // Only the dependent matching the current primary one is enabled
        for (dependentEntity in dependents) {
            val primary = breakdown.primary
            // With a primary id of 7 and dependents 5 and 7, only 7 is enabled. With no primary,
            // none is enabled.
            dependentEntity.enabled = primary != null && primary.id == dependentEntity.id
        }
        // The state receives a converted copy rather than the entities themselves.
        view!!.state!!.dependents = ListConverter.fromDependents(ArrayList(dependents))
        // Set after the dependents are stored, so the view sees the flag and the list together.
        view!!.state!!.selectionLoaded = true
    }
}
