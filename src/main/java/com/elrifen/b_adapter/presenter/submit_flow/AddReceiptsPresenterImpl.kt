/*
 * Presenter for the receipts screen. On binding it copies values from the injected claim use cases
 * into the view's state. Its button handlers then either close the screen or show a message,
 * acting through the view stored by super.attachView, so binding must come first. onAddReceipts
 * and onSaveDraft share saveReceipts, which differs only in the count passed (0 or 1) and refuses
 * while the use case reports isOpen.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import model.AddReceiptsPresenter
import model.AddReceiptsView
import model.ClaimType2
import app.presenter.BaseView
import state.ClaimRecord
import javax.inject.Inject

class AddReceiptsPresenterImpl :
    BaseReceiptsPresenterImpl<AddReceiptsView>()
    , AddReceiptsPresenter {

    @Inject
    lateinit var expenseTypesUseCase: ClaimRecord

    /**
     * Calls setCount only when isOpen is false and then closes the screen; when isOpen is true
     * nothing is stored and the view shows its open message instead.
     */
    private fun saveReceipts(flag: Int) {
        if (addClaimReceiptsUseCase.isOpen) {
            (view as AddReceiptsView?)?.showClaimOpenMessage()
        } else {
            addClaimReceiptsUseCase.setCount(flag)
            (view as AddReceiptsView?)?.closeScreen()
        }
    }

    override fun onAddReceipts() {
        // Incomplete data never reaches saveReceipts, so setCount is not called on this path.
        if (addClaimReceiptsUseCase.isComplete) {
            saveReceipts(0)
        } else {
            (view as AddReceiptsView?)?.showIncompleteMessage()
        }
    }

    override fun attachView(view: BaseView) {
        bindView(view as AddReceiptsView)
    }

    override fun takeView(view: Any) {
        bindView(view as AddReceiptsView)
    }

    fun bindView(addReceiptsView: AddReceiptsView) {
        // Stored first so the base class holds this view; every state write below uses a safe call
        // and is skipped when state is null.
        super.attachView(addReceiptsView)
        addReceiptsView.state?.title = submitCurrentClaimUseCase.description
        addReceiptsView.state?.receipts = addClaimReceiptsUseCase.rows
        addReceiptsView.state?.canAdd = addClaimReceiptsUseCase.isSelected
        addReceiptsView.state?.showEmpty = addClaimReceiptsUseCase.isDirty
        // False when the claim is complete or items is empty; for example, an incomplete claim
        // with two items gives true.
        addReceiptsView.state?.addEnabled =
            !(submitCurrentClaimUseCase.isComplete
                    || addClaimReceiptsUseCase.items.isEmpty())
        
        addReceiptsView.state?.selectedReceipt = ClaimTypeUITranslator.map(submitCurrentClaimUseCase.policy)
        // categories is written only for WELLNESS; for other types it keeps whatever value the
        // state already had.
        if (addReceiptsView.state?.selectedReceipt == ClaimType2.WELLNESS) {
            addReceiptsView.state?.categories = addClaimReceiptsUseCase.errors
        }
        addReceiptsView.state?.expanded = claimsAiUseCase.isNotificationEnabled()
        addReceiptsView.state?.note = submitCurrentClaimUseCase.isArchived
    }

    override fun onClose() {
        (view as AddReceiptsView?)?.closeScreen()
    }

    override fun onSaveDraft() {
        saveReceipts(1)
    }

    override fun onClaimsAiDismissed() {
        claimsAiUseCase.setNotificationEnabled(false)
    }
}
