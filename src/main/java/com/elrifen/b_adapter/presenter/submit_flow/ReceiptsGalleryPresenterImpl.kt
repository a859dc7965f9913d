/*
 * Presents the receipt gallery. On attach it copies the receipts and the summary category's busy
 * flag into the view state. On save it stores the gallery title, then either clears the claim's
 * details and shows the empty screen or redraws the gallery with the current receipts. Done moves
 * to editing or to receipts, depending on whether the claim is complete, and the remaining screen
 * events forward to these handlers.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import app.presenter.BaseView
import app.presenter.model.ClaimGalleryPresenter
import app.presenter.model.ClaimGalleryView
import com.elrifen.d_entity.bean.ClaimEntity
import javax.inject.Inject
import claimsai.ClaimsAiUseCase
import state.EnrollmentState
import state.ExpenseSummary
import usecase.SubmitCurrentClaimUseCase

/**
 * Implementation of model recipt gallery presenter that handles the controller behavior.
 */
class ReceiptsGalleryPresenterImpl : BasePresenter<BaseView>(), ClaimGalleryPresenter {

    @Inject
    lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase

    @Inject
    lateinit var addClaimReceiptsUseCase: EnrollmentState

    @Inject
    lateinit var summaryUseCase: ExpenseSummary

    @Inject
    lateinit var claimsAiUseCase: ClaimsAiUseCase

    /**
     * Receipts have been changed
     */
    override fun onReceiptsChanged() {
        val galleryView = view as ClaimGalleryView?
        galleryView?.refreshGallery()
    }

    override fun attachView(baseView: BaseView) {
        this.bindView(baseView as ClaimGalleryView)
    }

    /**
     * Uses the base attachView, because the override above routes here. State fields are skipped
     * if the view has no state.
     */
    fun bindView(claimGalleryView: ClaimGalleryView) {
        super.attachView(claimGalleryView)
        claimGalleryView.state?.receipts = addClaimReceiptsUseCase.items
        claimGalleryView.state?.busy = summaryUseCase.category.busy
    }

    /**
     * User selected Save button in receipts gallery screen
     */
    override fun onGallerySave() {
        // A complete claim has its state reset before the new title is stored.
        if (submitCurrentClaimUseCase.isComplete) {
            submitCurrentClaimUseCase.resetState()
        }
        val view = view as ClaimGalleryView?
        val galleryTitle = view?.state?.galleryTitle ?: ""
        addClaimReceiptsUseCase.setName(galleryTitle)
        // With no receipts left, the current claim's details are cleared, provided a claim and its
        // details exist.
        if (addClaimReceiptsUseCase.items.isEmpty()) {
            val currentClaim = submitCurrentClaimUseCase.getOwner()
            currentClaim?.let { claim: ClaimEntity ->
                claim.details?.clear()
            }
            (this.view as ClaimGalleryView?)?.showEmpty()
        } else {
            (this.view as ClaimGalleryView?)?.state?.receipts = addClaimReceiptsUseCase.items
            (this.view as ClaimGalleryView?)?.refreshGallery()
        }
    }

    /**
     * User selected Done button in receipt gallery
     */
    override fun onGalleryDone() {
        if (submitCurrentClaimUseCase.isComplete) {
            (view as ClaimGalleryView?)?.showEditing()
        } else {
            (view as ClaimGalleryView?)?.showReceipts()
        }
    }

    // What the gallery screen reports, carried on by the steps above.

    override fun capturePhoto() {
        // Capturing a photo takes the same route as Done.
        onGalleryDone()
    }

    /** The screen has put the removed receipt's name in galleryTitle. */
    override fun deleteImage() {
        // Deletion is handled as a save, so the title is stored and either the empty view or the
        // gallery is shown, based on the remaining receipts.
        onGallerySave()
    }

    override fun announceTitle() {
        onReceiptsChanged()
    }
}
