/*
 * Presents the dependent-selection step of a claim. On attach it copies the selected dependent id,
 * the dependent settings, the relationships and the genders from the use cases into the view's
 * dependentState, then draws the list. Loading and submitting run reactive streams keyed by the
 * state's claimId and redraw the list when they complete. Clearing and saving a dependent call the
 * use case directly and then notify the view. Load, submit and save need an attached view with a
 * dependentState, because those paths dereference both with !!.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.billing.ListConverter
import app.obtaro.claims.ObtaRoPresenter2
import model.SelectDependentPresenter
import model.SelectDependentView
import usecase.EnterSelectDependentUseCase
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.ImageInfo2
import usecase.SubmitCurrentClaimUseCase
import javax.inject.Inject

class SelectDependentPresenterImpl : ObtaRoPresenter2<SelectDependentView>(), SelectDependentPresenter {

    @Inject
    lateinit var enterSelectDependentUseCase: EnterSelectDependentUseCase
    @Inject
    lateinit var submitHcUseCase: SubmitCurrentClaimUseCase

    override fun onSubmit() {
        enterSelectDependentUseCase.submit(
            view!!.dependentState()!!.claimId,
            with(view!!.dependentState()!!.imageInfo) {
                ImageInfo2(
                    this?.fileName(),
                    this?.isAttached() == true,
                    this?.image()
                )
            })
            .doOnComplete { onSubmitSuccess() }.subscribe()
    }

    override fun onLoad() {
        enterSelectDependentUseCase.loadDependents(view!!.dependentState()!!.claimId)
            .doOnComplete { onLoadSuccess() }.subscribe()
    }

    override fun onClearSelection() {
        enterSelectDependentUseCase.clearSelection()
        view?.onSelectionCleared()
    }

    override fun onSaveDependent() {
        enterSelectDependentUseCase.saveDependent(
            with(view!!.dependentState()!!.dependentForm()!!) {
                DependentEntity(
                    firstName(),
                    lastName(),
                    middleName(),
                    birthDate(),
                    relationship(),
                    gender(),
                    studentStatus(),
                    disabilityStatus(),
                )
            })
        view?.onDependentSaved()
    }

    override fun attachView(view: SelectDependentView) {
        super.attachView(view)
        view.dependentState()?.updateSelectedId(
            enterSelectDependentUseCase.selectedDependent()?.id ?: 0L
        )
        view.dependentState()?.updateDependentSettings(submitHcUseCase.dependentSettings())
        view.dependentState()?.updateRelationships(
            enterSelectDependentUseCase.relationships()
        )
        view.dependentState()?.updateGenders(
            enterSelectDependentUseCase.genders()
        )
        refreshDependents()
    }

    private fun onSubmitSuccess() {
        refreshDependents()
    }

    private fun onLoadSuccess() {
        refreshDependents()
    }

    private fun refreshDependents() {
        // flag the currently selected dependent in the list
        val data = enterSelectDependentUseCase.dependents().onEach {
            it.apply {
                // The selected dependent is looked up again for each entry. With none selected,
                // the comparison is against null, so only an entry with a null id would be
                // flagged.
                markSelected(enterSelectDependentUseCase.selectedDependent()?.id == it.id)
            }
        }

        view?.dependentState()?.updateDependents(ListConverter.fromDependents(data as ArrayList<DependentEntity>))

        view?.showDependents()
    }

}
