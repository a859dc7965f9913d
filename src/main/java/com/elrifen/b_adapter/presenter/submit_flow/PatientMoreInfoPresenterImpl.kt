/*
 * Drives the patient more-info screen of the claim submit flow. It fills the view's state from the
 * selected dependent, the current claim and the more-info use case, then turns each screen event
 * into use-case updates followed by view refreshes. Attaching routes through bindView, so the
 * state is filled before any handler reads it. Most handlers that change data end with
 * refreshSubmitState, so the submit button tracks the eligible list's validity.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.billing.WWDateMapper
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.SsnValidationResult
import usecase.EnterSelectDependentUseCase
import javax.inject.Inject
import app.presenter.model.PatientMoreInfoPresenter
import app.presenter.model.PatientMoreInfoView
import app.presenter.BasePresenter
import app.presenter.BaseView
import usecase.MoreInfoRequiredUseCase
import usecase.SubmitCurrentClaimUseCase

class PatientMoreInfoPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), PatientMoreInfoPresenter {

    @Inject
    lateinit var moreInfoRequiredUseCase: MoreInfoRequiredUseCase

    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase

    @Inject
    lateinit var enterSelectDependentUseCase: EnterSelectDependentUseCase


    /**
     * Builds a display name from first, optional middle and last name: Ann, Marie, Lee gives "Ann
     * Marie Lee", and an empty middle name gives "Ann Lee". The space before the last name is
     * always added.
     */
    private fun formatFullName(dependent: DependentEntity): String {
        val sb = StringBuilder()
        if (Integer.parseInt("0") == 0) {
            sb.append(dependent.firstName)
        }
        // The middle name may hold the literal text "null"
        if (dependent.middleName.isNotEmpty() && "null" != dependent.middleName) {
            sb.append(" ")
            sb.append(dependent.middleName)
        }
        sb.append(" ")
        if (Integer.parseInt("0") == 0) {
            sb.append(dependent.lastName)
        }
        return sb.toString()
    }

    /**
     * Shows the submit button only while the use case's eligible list is valid. With no attached
     * view nothing happens.
     */
    private fun refreshSubmitState() {
        if (moreInfoRequiredUseCase.eligibleList.isValid) {
            (view as PatientMoreInfoView?)?.showButton()
        } else {
            (view as PatientMoreInfoView?)?.hideButton()
        }
    }

    /**
     * Records a yes status keyed by the state's label, which bindView fills from the dependent's
     * alternateId. The !! throws if the view, its state or the label is null.
     */
    override fun onYesSelected() {
        val moreInfoView = view as PatientMoreInfoView?
        moreInfoRequiredUseCase.setStatus(moreInfoView?.state?.label!!, true)
        moreInfoView?.showSaved()
        this.refreshSubmitState()
    }

    /**
     * Records a no status keyed by the state's hint, which bindView fills from the dependent
     * number. Like onYesSelected, it throws when that value or the view is missing.
     */
    override fun onNoSelected() {
        val moreInfoView = view as PatientMoreInfoView?
        moreInfoRequiredUseCase.setStatus(moreInfoView?.state?.hint!!, false)
        moreInfoView?.showDeclined()
        this.refreshSubmitState()
    }

    override fun onCancelClicked() {
        val moreInfoView = view as PatientMoreInfoView?
        moreInfoView?.hideProgress()
        moreInfoView?.refreshView()
    }

    override fun attachView(baseView: BaseView) {
        this.bindView(baseView as PatientMoreInfoView)
    }

    override fun onRetry() {
        val moreInfoView = view as PatientMoreInfoView?
        moreInfoView?.showError()
        moreInfoView?.refreshView()
    }

    /**
     * Converts thirdChoice, which bindView fills from the dependent's birth date, into the
     * mapper's date type and stores it as the effective date. A null conversion result throws.
     */
    override fun onDateChanged() {
        val moreInfoView = view as PatientMoreInfoView?
        val wwDate = WWDateMapper.converter.toWWDate(moreInfoView?.state?.thirdChoice)!!
        moreInfoRequiredUseCase.setEffectiveDate(wwDate)
        moreInfoView?.showDateChanged()
        this.refreshSubmitState()
    }

    /**
     * Throws if there is no current claim. The claim's status value is the index into its summary
     * items, and the item at that index is deselected before the view is told.
     */
    override fun onDeleteClicked() {
        val currentClaim = submitCurrentClaimUseCase.getOwner()!!
        val status = currentClaim.status
        val claimItem = currentClaim.summary.items[status]
        claimItem.setSelected(false)

        val moreInfoView = view as PatientMoreInfoView?
        moreInfoView?.onItemRemoved()
    }

    /**
     * Maps the use case's coverage result to a view message. Only SSN_VALID also marks the current
     * claim approved, and any result not listed leaves the screen unchanged.
     */
    override fun onSsnChanged() {
        val ssnValidationResult: SsnValidationResult = moreInfoRequiredUseCase.coverage
        val moreInfoView = view as PatientMoreInfoView?
        when (ssnValidationResult) {
            SsnValidationResult.SSN_VALID -> {
                submitCurrentClaimUseCase.setApproved(true)
                moreInfoView?.showSsnValid()
            }

            SsnValidationResult.SSN_NOT_MATCHING -> moreInfoView?.showSsnMismatch()

            SsnValidationResult.SSN_INVALID -> moreInfoView?.showSsnInvalid()

            SsnValidationResult.SSN_INCORRECT_SIZE -> moreInfoView?.showSsnSizeError()

            else -> {
            }
        }
    }

    /**
     * Calls the base attachView directly, because the overridden attachView routes back here. Each
     * getSelectedDependent()!! throws when no dependent is selected, while state fields are
     * skipped if the view has no state.
     */
    fun bindView(patientMoreInfoView: PatientMoreInfoView) {
        super.attachView(patientMoreInfoView)
        val state = patientMoreInfoView.state
        state?.title = submitCurrentClaimUseCase.getDescription()
        state?.notes = formatFullName(enterSelectDependentUseCase.getSelectedDependent()!!)
        state?.pageIndex = submitCurrentClaimUseCase.getCount()
        state?.hint = enterSelectDependentUseCase.getSelectedDependent()!!.dependentNumber
        state?.label = enterSelectDependentUseCase.getSelectedDependent()!!.alternateId
        state?.thirdChoice = WWDateMapper.converter.toDateInfo(enterSelectDependentUseCase.getSelectedDependent()!!.birthDate)
        state?.firstChoice = WWDateMapper.converter.toDateInfo(moreInfoRequiredUseCase.effectiveDate)
        state?.secondChoice = WWDateMapper.converter.toDateInfo(moreInfoRequiredUseCase.terminationDate)
        state?.enabled = moreInfoRequiredUseCase.isCovered
        state?.visible = moreInfoRequiredUseCase.isDeferred
        state?.valid = moreInfoRequiredUseCase.isRetired
        state?.items = moreInfoRequiredUseCase.plan.messages
        state?.pendingFlag = moreInfoRequiredUseCase.override
        if (state != null) {
            val dependentEntity2 = enterSelectDependentUseCase.getSelectedDependent()
            // Editable is true only for a selected dependent that is terminated.
            state.editable = dependentEntity2 != null && dependentEntity2.terminated
        }
        state?.loading = moreInfoRequiredUseCase.isWaived
        patientMoreInfoView.refreshForm()
        this.refreshSubmitState()
    }

    override fun onEditClicked() {
        val moreInfoView = view as PatientMoreInfoView?
        moreInfoView?.showEdited()
        moreInfoView?.refreshView()
    }

    /**
     * Writes the editable value back to the dependent's terminated flag. A missing view, state or
     * value counts as false.
     */
    override fun onSaveClicked() {
        val selectedDependent = enterSelectDependentUseCase.getSelectedDependent()
        val patientMoreInfoView = view as PatientMoreInfoView?
        selectedDependent?.terminated = patientMoreInfoView?.state?.editable == true
        val patientMoreInfoView2 = view as PatientMoreInfoView?
        patientMoreInfoView2?.refreshForm()
        patientMoreInfoView2?.refreshView()
        this.refreshSubmitState()
    }

    override fun onCheckboxChanged() {
        val patientMoreInfoView = view as PatientMoreInfoView?
        val pendingFlag = patientMoreInfoView?.state?.pendingFlag == true
        moreInfoRequiredUseCase.setPending(pendingFlag)
        // The pending dialog appears only when the flag is exactly false, not null, and the
        // eligible list is invalid.
        if ((view as PatientMoreInfoView?)?.state?.pendingFlag == java.lang.Boolean.FALSE && !moreInfoRequiredUseCase.eligibleList.isValid) {
            (view as PatientMoreInfoView?)?.refreshView()
            (view as PatientMoreInfoView?)?.showPendingDialog()
        }
        // valid is re-read from the use case after the pending flag has been stored.
        val patientMoreInfoView2 = view as PatientMoreInfoView?
        patientMoreInfoView2?.state?.valid = moreInfoRequiredUseCase.isRetired
        (view as PatientMoreInfoView?)?.refreshForm()
        this.refreshSubmitState()
    }

    // What the screen reports, carried on by the steps above.

    override fun onSsnConfirmChanged() {
        onSsnChanged()
    }

    override fun onConfirmSsnClicked() {
        (view as PatientMoreInfoView?)?.onSsnPromptClicked()
    }

    override fun onSsnClicked() {
        (view as PatientMoreInfoView?)?.onSsnEntryPromptClicked()
    }

    override fun onBirthDateClicked() {
        (view as PatientMoreInfoView?)?.showBirthDatePicker()
    }

    /**
     * Form edits can change which SSN fields show and whether submit is allowed.
     */
    override fun onFormChanged() {
        (view as PatientMoreInfoView?)?.updateSsnVisibility()
        this.refreshSubmitState()
    }
}
