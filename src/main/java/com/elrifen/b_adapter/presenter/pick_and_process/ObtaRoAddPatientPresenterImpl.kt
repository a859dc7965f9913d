/*
 * Presenter for an add-patient form. When a view is attached it fills the form with relationship
 * choices from enterSelectDependentUseCase and the dependent stored in submitObtaRoUseCase.period,
 * then marks the form loaded. Submit, save, next and each lifecycle callback copy the form details
 * into a DependentEntity and pass it to submitObtaRoUseCase. Validation and verification results
 * come back as flags or messages on the form. Most handlers then call refresh so the view can
 * react to those flags.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import app.billing.DependentTypeInfo
import app.billing.ListConverter
import app.billing.MessageInfo
import pickandprocesscontract.ObtaRoAddPatientPresenter
import claims.AddPatientView
import app.obtaro.claims.ObtaRoPresenter2
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.DependentValidationResult
import com.elrifen.d_entity.bean.ImageInfo2
import java.io.IOException
import javax.inject.Inject
import app.presenter.BaseView
import state.PayrollSummary
import usecase.EnterSelectDependentUseCase

class ObtaRoAddPatientPresenterImpl : ObtaRoPresenter2<BaseView>(), ObtaRoAddPatientPresenter {

    /**
     * Supplies the relationship list, dependent verification and validation, the failure message
     * shown by onNext, and image deletion.
     */
    @Inject lateinit var enterSelectDependentUseCase: EnterSelectDependentUseCase
    /**
     * Holds the dependent being edited in period. isClosed decides whether a submit is reported as
     * a success, and breakdown.details.activity is passed to verification and validation.
     */
    @Inject lateinit var submitObtaRoUseCase: PayrollSummary

    /**
     * Both attach paths lead to populateView. A view that is not an AddPatientView fails the cast
     * before anything is filled.
     */
    override fun attachView(view: BaseView) {

        try {
            populateView(view as AddPatientView)
        }catch (e: IOException){
        }
    }

    override fun bindView(view: Any?) {

        try {
            populateView(view as AddPatientView)
        }catch (e: IOException){
        }
    }

    /**
     * Empties the form's image holder after a completed delete, leaving the holder object itself
     * in place.
     */
    private fun clearSelections(){
        (view as AddPatientView?)?.form?.image?.let {
            it.image = null
            it.title = null
        }

        (view as AddPatientView?)?.refresh()
    }

    fun populateView(view: AddPatientView) {
        try {
            // The base-class attach runs before the form is touched.
            super_attachView(view)

            val dependent = submitObtaRoUseCase.period

            // Fill the form with the relationship choices and the stored dependent
            view.form?.let {
                // Each relationship becomes a code and display-text pair, kept in the order the
                // use case returns them.
                val dependentTypes = enterSelectDependentUseCase.relationships.map {
                    DependentTypeInfo(it.relationshipCode, it.relationshipDisplayText)
                }

                it.dependentTypes = dependentTypes
                it.dependent = ListConverter.fromEntity(dependent)
                // The image comes from details, so a form with no details gets a null image here.
                it.image = it.details?.image
                it.loaded = true
                view.refresh()
            }

        }catch (e: IOException){
        }
    }


    /**
     * Differs from savePatient only in writing period directly instead of calling setPeriodStart.
     * It returns without storing anything when the view, form or details is missing.
     */
    private fun submitPatient() {
        val form = (view as AddPatientView?)?.form ?: return
        val details = form.details ?: return

        val entity = DependentEntity(
            id = details.id,
            firstName = details.firstName,
            middleName = details.middleName,
            lastName = details.lastName,
            dependentNumber = details.dependentNumber,
            relationshipCode = details.relationshipCode,
            birthDate = details.birthDate,
            address = details.address
        )
        // A form image replaces the address with an ImageInfo2 built from its title, isPrimary and
        // image. Without an image, details.address is kept.
        form.image?.let { entity.address = ImageInfo2(it.title, it.isPrimary, it.image) }
        submitObtaRoUseCase.period = entity
    }


    private fun savePatient() {
        val form = (view as AddPatientView?)?.form ?: return
        val details = form.details ?: return

        val entity = DependentEntity(
                id = details.id,
                firstName = details.firstName,
                middleName = details.middleName,
                lastName = details.lastName,
                dependentNumber = details.dependentNumber,
                relationshipCode = details.relationshipCode,
                birthDate = details.birthDate,
                address = details.address
        )
        form.image?.let { entity.address = ImageInfo2(it.title, it.isPrimary, it.image) }
        submitObtaRoUseCase.setPeriodStart(entity)
    }

    override fun onCancel() {
        (view as AddPatientView?)?.form?.cancelled = true
        (view as AddPatientView?)?.refresh()
    }

    override fun onNext() {
        val form = (view as AddPatientView?)?.form
        // When details are missing, an empty dependent number is what gets verified.
        val dependentNumber = form?.details?.dependentNumber ?: ""

        if(enterSelectDependentUseCase.verifyDependent(dependentNumber, submitObtaRoUseCase.breakdown.details.activity)){
            savePatient()

        }else{
            enterSelectDependentUseCase.messageEntity.let {

                // Takes the first message, or an empty string. For example, null messages give a
                // count of 0, so the message is "".
                var message = if (it.messages?.count() ?: 0 > 0) {
                    it.messages?.first()
                } else {
                    ""
                }

                form?.showMessage(MessageInfo(it.title, message ?: ""))
                form?.notValid = true
            }
        }
        (view as AddPatientView?)?.refresh()
    }

    override fun onSubmit() {

        try {

            submitPatient()
            val form = (view as AddPatientView?)?.form
            // isClosed is read right after submitPatient stores the entity, and it chooses between
            // the submitted and submitFailed flags.
            if (submitObtaRoUseCase.isClosed) {
                form?.submitted = true
            } else {
                form?.submitFailed = true
            }

            (view as AddPatientView?)?.refresh()

        }catch (e: IOException){
        }
    }

    override fun onSave() {
        savePatient()
        (view as AddPatientView?)?.refresh()
    }

    override fun onStop() {
        try {
            // Each lifecycle callback saves before calling the base class. If savePatient throws
            // an IOException, the base call is skipped.
            savePatient()
            super.onStop()
        }catch (e: IOException){
        }
    }

    override fun onPause() {
        try {
            savePatient()
            super.onPause()
        }catch (e: IOException){
        }
    }

    override fun onDestroyView() {
        try {
            savePatient()
            super.onDestroyView()
        }catch (e: IOException){
        }
    }

    override fun onDestroy() {
        try {
            savePatient()
            super.onDestroy()
        }catch (e: IOException){
        }
    }

    override fun onValidate() {
        val form = (view as AddPatientView?)?.form ?: return
        val details = form.details ?: return

        val entity = DependentEntity(
            id = details.id,
            firstName = details.firstName,
            middleName = details.middleName,
            lastName = details.lastName,
            dependentNumber = details.dependentNumber,
            relationshipCode = details.relationshipCode,
            birthDate = details.birthDate,
            address = details.address
        )

        // Each known result sets its own flag, and any other result sets genericError. Earlier
        // flags are never reset here.
        val result = enterSelectDependentUseCase.validate(entity, submitObtaRoUseCase.breakdown.details.activity)

        when (result) {
            DependentValidationResult.DUPLICATE_DEPENDENT -> form.duplicate = true
            DependentValidationResult.INVALID_INFORMATION -> form.invalidInformation = true
            DependentValidationResult.DEPENDENT_NOT_VALID -> form.notValid = true
            else -> form.genericError = true
        }

        (view as AddPatientView?)?.refresh()
    }

    override fun onDelete() {
        // clearSelections runs only once the deletion completes.
        val title = (view as AddPatientView?)?.form?.image?.title
        // Delete the stored image, then clear it from the form
        enterSelectDependentUseCase.deleteImage(title!!).doOnComplete { clearSelections() }.subscribe()
    }

    override fun onRemoveImage() {

        var form = (view as AddPatientView?)?.form
        var title = form?.image?.title
        // Deletion is not awaited here. cleared is set and the view refreshes at once, and the
        // form's image fields are left as they are.
        title?.let { enterSelectDependentUseCase.deleteImage(it).subscribe() }
        form?.cleared = true

        (view as AddPatientView?)?.refresh()
    }

    /**
     * Reaches the base-class attachView directly. Calling this class's attachView would route back
     * into populateView.
     */
    private fun super_attachView(view: BaseView) {
        super.attachView(view)
    }

}
