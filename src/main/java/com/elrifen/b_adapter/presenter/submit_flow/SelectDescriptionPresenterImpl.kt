/*
 * Fills the expense-description picker from the claim record and marks the claim's current expense
 * type. In the AI flow it offers only the history entries that the claims AI lists as supported,
 * and the provider list stays empty. Otherwise it offers every history entry, the record's lines
 * become the providers, and the first line's description becomes the name. Picking a type re-marks
 * the lists and re-filters the view. It then either saves at once or stores the use case's
 * expense-type message and asks for a dialog.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.billing.ExpenseTypeMapper
import app.presenter.model.DialogMessage
import app.presenter.model.SelectDescriptionPresenter
import app.presenter.model.SelectDescriptionView
import app.presenter.BasePresenter
import claimsai.ClaimsAiUseCase
import com.elrifen.d_entity.bean.ExpenseTypeSettingsEntity
import com.elrifen.d_entity.bean.SupportedExpenseTypeEntity
import app.billing.Expense
import state.ClaimRecord
import usecase.SubmitCurrentClaimUseCase
import java.util.Locale
import javax.inject.Inject

class SelectDescriptionPresenterImpl : BasePresenter<SelectDescriptionView>(), SelectDescriptionPresenter {

    @Inject
    lateinit var expenseTypesUseCase: ClaimRecord
    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase
    @Inject
    lateinit var claimsAiUseCase: ClaimsAiUseCase

    override fun attachView(view: SelectDescriptionView) {
        super.attachView(view)
        val allTypes: List<ExpenseTypeSettingsEntity>
        var claims: List<ExpenseTypeSettingsEntity> = ArrayList()

        if (submitCurrentClaimUseCase.isAiFlow()) {
            // only the expense types the claims AI supports are offered
            val supportedExpenseTypes = claimsAiUseCase.getAnalysisResult()?.aiClaimsStatusResponse?.supportedExpenseTypes
            val filteredTypes = arrayListOf<ExpenseTypeSettingsEntity>()
            expenseTypesUseCase.history.filterIsInstance<ExpenseTypeSettingsEntity>().forEach inner@{ expenseTypeSettingsEntity ->
                val expenseTypeName = expenseTypeSettingsEntity.expenseName ?: ""
                // A type is kept when an entity built from its id and its name (or "" for a null
                // name) is found in the supported list. If the AI result or its list is null,
                // every type is skipped and the picker gets no expense types.
                val isSupported = supportedExpenseTypes?.contains(
                    SupportedExpenseTypeEntity(
                        expenseTypeSettingsEntity.id,
                        expenseTypeName
                    )
                ) ?: return@inner
                if (isSupported) {
                    filteredTypes.add(expenseTypeSettingsEntity)
                }
            }
            allTypes = filteredTypes
        }
        else {
            allTypes = expenseTypesUseCase.history.filterIsInstance<ExpenseTypeSettingsEntity>()
            claims = expenseTypesUseCase.lines.filterIsInstance<ExpenseTypeSettingsEntity>()
        }

        view.descriptionState()?.options?.SetExpenses(ExpenseTypeMapper.toItems(allTypes))
        if (!claims.isNullOrEmpty()) {
            // Locale.US keeps the uppercasing independent of the device locale.
            view.descriptionState()?.options?.SetName(claims[0].description?.uppercase(Locale.US))
        }

        view.descriptionState()?.options?.SetProviders(ExpenseTypeMapper.toItems(claims))

        markSelectedById(submitCurrentClaimUseCase.selectedExpenseTypeId())
        view.filterExpenses()
    }

    private fun markSelectedById(id: Long) {
        // Every Expense in both lists is rewritten, so only items with the given id stay selected.
        // For id 7 and items 3 and 7, item 3 is cleared and item 7 is set.
        view?.descriptionState()?.options?.GetExpenses()?.filterIsInstance<Expense>()?.forEach {
            it.isSelected = it.id == id
        }
        view?.descriptionState()?.options?.GetProviders()?.filterIsInstance<Expense>()?.forEach {
            it.isSelected = it.id == id
        }
    }

    override fun onExpenseTypeSelected() {
        val state = view?.descriptionState() ?: return
        // The state must hold a choice here, or the !! throws.
        markSelectedById(state.choice?.id!!)

        view?.filterExpenses()

        if (submitCurrentClaimUseCase.hasExpenseTypeMessage()) {
            with(submitCurrentClaimUseCase.expenseTypeMessage(
                state.choice?.id!!
            )) {
                state.message = DialogMessage(title, message)

                // An ineligible type leads to the discard dialog and an eligible one to the
                // confirm dialog, both showing the stored title and message.
                if (!isEligible) view!!.showDiscardDialog()
                else { view!!.showConfirmDialog() }
            }
        } else {
            view!!.saveDescriptionAndDismiss()
        }
    }

    override fun onSkipSelection() {
        // Clearing the choice first means the description is saved with no expense type.
        view?.descriptionState()?.choice = null
        view?.saveDescriptionAndDismiss()
    }

    override fun onContinue() {
        // Saves whatever choice the state holds, without checking for an expense-type message
        // again.
        view?.saveDescriptionAndDismiss()
    }
}
