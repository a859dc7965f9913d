/*
 * Validates the SSN entered on the SSN screen through the dependent use case. A valid number calls
 * returnResult on the view, invalid or wrong-size numbers show their errors, and any other result,
 * such as SSN_NOT_MATCHING, does nothing. A missing view, state or SSN is validated as an empty
 * string.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseView
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.SsnValidationResult
import javax.inject.Inject
import usecase.EnterSelectDependentUseCase
import app.presenter.model.PatientSSNPresenter
import app.presenter.model.PatientSSNView

class PatientSSNPresenterImpl : BasePresenter<BaseView>(), PatientSSNPresenter {
    @Inject
    lateinit var enterSelectDependentUseCase: EnterSelectDependentUseCase
    override fun onSsnSubmitted() {
        val useCase = enterSelectDependentUseCase
        val patientSSNView = view as PatientSSNView?
        val ssn = patientSSNView?.getState()?.ssn ?: ""
        when (useCase.validateSsn(ssn)) {
            SsnValidationResult.SSN_VALID -> (view as PatientSSNView?)?.returnResult()
            SsnValidationResult.SSN_INVALID -> (view as PatientSSNView?)?.showSsnError()
            SsnValidationResult.SSN_INCORRECT_SIZE -> (view as PatientSSNView?)?.showFormatError()
            else -> {
            }
        }
    }
}
