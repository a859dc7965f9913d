/*
 * Keeps an add-patient form in step with a draft dependent held by the select-dependent use case.
 * On attach, it fills the form's type list, address info, header and message from the use case,
 * then shows and refreshes the view. Every lifecycle callback, validation and error display first
 * calls saveFromView, which builds a DependentEntity from the form details and header and saves
 * it. That way the use case holds the current form values before isValid or errorType is read.
 * Selection and image updates are Rx completables subscribed here, and the view refreshes when
 * they complete.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import contract.AddPatientFormState
import contract.AddPatientPresenter
import contract.AddPatientView
import usecase.EnterSelectDependentUseCase
import app.evsato.DependentMapper
import app.billing.DependentTypeInfo
import app.billing.MessageInfo
import app.obtaro.claims.ObtaRoPresenter2
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.d_entity.bean.SubmitErrorType
import javax.inject.Inject

/**
 * The view is reached through the inherited nullable view property, so each handler tolerates a
 * detached view with safe calls.
 */
class AddPatientPresenterImpl : ObtaRoPresenter2<AddPatientView>(), AddPatientPresenter {

    @Inject lateinit var enterSelectDependentUseCase: EnterSelectDependentUseCase

    override fun attachView(view: AddPatientView) {
        val addPatientView = view
        super.attachView(view)

        // Populate the form from the saved draft
        val draft = enterSelectDependentUseCase.draft
        //populate the form for the items list
        addPatientView.formState?.setItems(enterSelectDependentUseCase.getItems().map { dependent -> DependentTypeInfo(dependent.relationshipCode, dependent.relationshipDisplayText) })
        addPatientView.formState?.setAddressInfo(DependentMapper.toDependent(draft))
        // The header copies details.address, and stays null when formState or its details are
        // null.
        addPatientView.formState?.header = addPatientView.formState?.details?.address;

        addPatientView.hideLoading()
        addPatientView.showForm()
        addPatientView.refreshView()
        val message = enterSelectDependentUseCase.getMessage()
        // Only the first message line is shown; a null or empty list gives an empty string.
        addPatientView.formState?.setMessage(MessageInfo(message.title, message.messages?.firstOrNull() ?: ""))
    }

    override fun onSelectDependent() {
        if (view == null) return
        val addPatientView = view
        if (addPatientView?.formState == null) return
        // An empty string stands in for a missing header title, so select always receives a
        // non-null name.
        val selectedName = addPatientView?.formState?.header?.title ?: ""
        enterSelectDependentUseCase.select(selectedName).doOnComplete { refreshAfterSubmit() }.subscribe()
    }

    override fun submitSelectedDependent() {
        val addPatientView = view
        val selectedName = addPatientView?.formState?.header?.title
        // Selection runs only when the header has a title, but dismissView runs right after
        // subscribe in either case.
        if (selectedName != null) {
            enterSelectDependentUseCase.select(view?.formState?.header?.title!!).subscribe()
        }
        view?.dismissView()
    }

    override fun submitAndRefresh() {
        saveFromView()
        view?.refreshView()
    }

    override fun dismissView() {
        view?.dismissView()
    }

    override fun onViewResumed() {
        saveFromView()
        super.onViewResumed()
    }

    override fun onViewPaused() {
        saveFromView()
        super.onViewPaused()
    }

    override fun onViewStopped() {
        saveFromView()
        super.onViewStopped()
    }

    override fun onViewDestroyed() {
        saveFromView()
        super.onViewDestroyed()
    }

    override fun validateAndNotify() {
        saveFromView()
        // isValid is read after the save above, so it judges the values currently on the form.
        if (!enterSelectDependentUseCase.isValid) {
            view?.showNotValidError()
        }
    }

    override fun discardDraft() {
        val draft = enterSelectDependentUseCase.draft
        // Discard runs only when a draft exists; the view is dismissed either way.
        if (draft != null) {
            enterSelectDependentUseCase.discard(draft)
        }
        view?.dismissView()
    }

    override fun showSubmitError() {
        saveFromView()
        val errorType = enterSelectDependentUseCase.errorType
        // Any error type not listed below, including none, falls through to the generic error.
        when (errorType) {
            SubmitErrorType.DUPLICATE_DEPENDENT -> view?.showDuplicateError()
            SubmitErrorType.INVALID_INFORMATION -> view?.showInvalidError()
            SubmitErrorType.DEPENDENT_NOT_VALID -> view?.showNotValidError()
            else -> view?.showGenericError()
        }
    }

    private fun saveFromView() {
        // Nothing is saved when the view, form state or details are missing, so lifecycle calls
        // after detach are no-ops.
        val addPatientView = view ?: return
        val formState = addPatientView.formState ?: return
        val formDetails = formState.details ?: return

        val dependent = DependentEntity(
            formDetails.id,
            formDetails.firstName,
            formDetails.lastName,
            formDetails.middleName,
            formDetails.relationshipCode,
            formDetails.relationshipCodeDisplayText,
            formDetails.primary,
            formDetails.covered
        )

        // The header's title and image go into the address, with isPrimary defaulting to false
        // when the header is absent.
        dependent.address = (
            ImageInfo2(
                addPatientView.formState?.header?.title,
                addPatientView.formState?.header?.isPrimary ?: false,
                addPatientView.formState?.header?.image)
        )

        enterSelectDependentUseCase.save(dependent)
    }

    // Refreshes the view once the dependent selection completes
    private fun refreshAfterSubmit() {
        view?.refreshView()
    }

    // Photo choice: each source sets the form's flag for the import that the screen opens when it
    // refreshes; the chosen photo is stored for the dependent through the use case.
    override fun takePhoto() = photoStep { it.openManualImport = true }

    override fun openScanner() = photoStep { it.openManualImport = true }

    override fun pickFromGallery() = photoStep { it.openFileImport = true }

    override fun openFileBrowser() = photoStep { it.openFileImport = true }

    override fun confirmSelection() = photoStep { it.openFileImport = true }

    override fun onImageSelected() {
        val formState = view?.formState ?: return
        val image = formState.imageInfo ?: return
        // Returns early when no image was chosen; once the update completes, the form is saved and
        // the view refreshed.
        enterSelectDependentUseCase.updateDependentImage(formState.dependentId, image).doOnComplete { submitAndRefresh() }.subscribe()
    }

    private fun photoStep(step: (AddPatientFormState) -> Unit) {
        // The refresh runs even without a form state, and it is the refresh that lets the screen
        // act on the flag the step set.
        view?.formState?.let(step)
        view?.refreshView()
    }

    // The type picked on the form is saved at once
    override fun onDependentChanged() = submitAndRefresh()

    // The form's submit button: save, select the patient and leave
    override fun clearDependent() {
        // Saving first means the draft holds the form values before the header title is sent to
        // select and the view is dismissed.
        submitAndRefresh()
        submitSelectedDependent()
    }

    // Retry after a failed submit, or leave the form
    override fun onPositiveAction() = clearDependent()

    override fun onNegativeAction() = dismissView()

}
