/*
 * Presenter that connects a reimbursement settings use case to a ClaimsActivity view through the
 * view's resultMapper. On binding, it copies the stored payout details into the mapper, clears the
 * use case's tracked changes and shows the fields, notice and footer. Each field or method change
 * passes the edited value to the use case and then sends the use case's isDirty flag to the view.
 * Leaving by footer or back asks to discard when there are unsaved changes and closes otherwise.
 * Saving runs the use case's save, handles the result on the main scheduler, shows a saving flag
 * around the call and registers the subscription with addDisposable.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import errors.ErrorTranslator
import io.reactivex.rxjava3.functions.Consumer
import notifications.ClaimsActivity
import notifications.NotificationMessage as ClientConfiguration2
import notifications.ReimbursementPresenter
import app.presenter.BasePresenter
import result.ErrorEntity
import schedulers.AppSchedulers
import usecase.ReimbursementUseCase
import javax.inject.Inject
import javax.inject.Named

class ReimbursementPresenterImpl : BasePresenter<ClaimsActivity>(), ReimbursementPresenter {

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var reimbursementUseCase: ReimbursementUseCase

    /**
     * Copies every stored detail from the use case into the mapper; the settings value and its
     * headers must be non-null here, or the `!!` throws before anything is copied.
     */
    private fun pushSettingsToView() {
        val details = reimbursementUseCase.settings.value

        details?.headers!!.forEach {
            // Headers are added to the mapper's existing list rather than replacing it.
            getView()?.resultMapper?.headers?.add(ClientConfiguration2(it.title, it.message))
        }

        getView()?.resultMapper?.bankName = reimbursementUseCase.getBankName()
        getView()?.resultMapper?.accountHolder = reimbursementUseCase.accountHolder
        getView()?.resultMapper?.routingNumber = reimbursementUseCase.getRoutingNumber()
        getView()?.resultMapper?.accountType = reimbursementUseCase.getAccountType()
        getView()?.resultMapper?.sortCode = reimbursementUseCase.sortCode
        getView()?.resultMapper?.iban = reimbursementUseCase.iban
        getView()?.resultMapper?.payee = reimbursementUseCase.payee
        getView()?.resultMapper?.currency = reimbursementUseCase.currency
        getView()?.resultMapper?.accountNumber = reimbursementUseCase.getAccountNumber()
        getView()?.resultMapper?.isSavingMethod = reimbursementUseCase.isDirectDeposit()
        getView()?.resultMapper?.isCheckingMethod = reimbursementUseCase.isCheckPayout()
        getView()?.resultMapper?.isEditable = reimbursementUseCase.isPreferenceSet()
        // Set only after all other values are copied.
        getView()?.resultMapper?.isLoaded = true
    }

    override fun onSecondaryFieldChanged() {
        // The mapper's secondaryField must be non-null at this point, or `!!` throws before the
        // use case is updated; the other three field handlers follow the same pattern.
        reimbursementUseCase.updateSecondaryField(getView()?.resultMapper?.secondaryField!!)
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    override fun onReload() {
        // Only a dirty use case is reloaded and pushed back to the view; a clean one skips
        // straight to refreshing the controls.
        if (reimbursementUseCase.isDirty) {

            reimbursementUseCase.reload()

            pushSettingsToView()

            // The prompt appears only when the flag is explicitly false; a missing view or mapper
            // gives null, which shows nothing.
            if (getView()?.resultMapper?.isReloadAllowed == false) {
                getView()?.showReloadPrompt()
            }
        }

        updateViewControls()

        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    fun bindView(view: ClaimsActivity) {
        // Attach first so getView() returns this view inside pushSettingsToView.
        super.attachView(view)

        view.resultMapper?.accountName = reimbursementUseCase.accountName
        view.resultMapper?.secondaryVisible = reimbursementUseCase.secondaryVisible

        pushSettingsToView()

        // Clears tracked changes after the copy, so edits are counted from the values just shown.
        reimbursementUseCase.resetChanges()

        updateViewControls()
    }

    override fun attachView(view: ClaimsActivity) {
        bindView(view)
    }

    override fun takeView(view: Any) {
        // Any object that is not a ClaimsActivity throws ClassCastException here.
        bindView(view as ClaimsActivity)
    }

    override fun onQuaternaryFieldChanged() {
        reimbursementUseCase.updateQuaternaryField(getView()?.resultMapper?.quaternaryField!!)
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    override fun onCancelled() {
        // Only clears the confirmation flag; the dirty state sent to the view comes from the use
        // case.
        reimbursementUseCase.isConfirmed = false
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    override fun onStart() {
        getView()?.showLoadingState()
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    override fun onPrimaryFieldChanged() {
        reimbursementUseCase.updatePrimaryField(getView()?.resultMapper?.primaryField!!)
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    override fun onTertiaryFieldChanged() {
        reimbursementUseCase.updateTertiaryField(getView()?.resultMapper?.tertiaryField!!)
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    private fun updateViewControls() {
        getView()?.showFields()
        getView()?.showNotice()
        getView()?.showFooter()
    }

    override fun onFooterToggled() {
        // With unsaved changes the user must answer the discard prompt; otherwise the screen
        // closes at once.
        if (reimbursementUseCase.isDirty) {
            getView()?.showDiscardPrompt()
        } else {
            getView()?.close()
        }
    }

    override fun onConfirmed() {
        reimbursementUseCase.isConfirmed = true
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }

    override fun onSaveReimbursement() {
        val disposable = reimbursementUseCase.save()
                .doOnSubscribe(Consumer {
                    getView()?.resultMapper?.setSaving(true)
                    getView()?.refreshView()
                })
                .observeOn(AppSchedulers.main())
                .doOnSuccess(Consumer {
                    // A null result and an unsuccessful one both take the error branch; the error
                    // is cast to ErrorEntity? before translation.
                    if (it != null && it.isSuccess) {
                        getView()?.showSaveSuccess()
                        reimbursementUseCase.resetChanges()
                        pushSettingsToView()
                    } else {
                        getView()?.resultMapper?.errorMessage = errorTranslator.translate(it?.error as ErrorEntity?)
                        getView()?.showSaveError()
                    }
                })
                .doFinally {
                    getView()?.resultMapper?.setSaving(false)
                    getView()?.refreshView()
                }
                .subscribe()

        addDisposable(disposable)
    }

    override fun onBackPressed() = onFooterToggled()

    /**
     * Discarding puts the stored details back, as a reload does.
     */
    override fun discardChanges() = onReload()

    override fun saveChanges() = onSaveReimbursement()

    override fun onAccountInfoClicked() {
        getView()?.showDialog()
    }

    /**
     * Bank name, account number, routing number and account type map to the primary, secondary,
     * tertiary and quaternary handlers in that order.
     */
    override fun onBankNameChanged() = onPrimaryFieldChanged()

    override fun onAccountNumberChanged() = onSecondaryFieldChanged()

    override fun onRoutingNumberChanged() = onTertiaryFieldChanged()

    override fun onAccountTypeChanged() = onQuaternaryFieldChanged()

    override fun onSavingSelected() = selectMethod(true)

    override fun onCheckingSelected() = selectMethod(false)

    /**
     * Direct deposit is the saving method, a check the checking method.
     */
    private fun selectMethod(directDeposit: Boolean) {
        reimbursementUseCase.setDirectDeposit(directDeposit)
        // Both flags are read back from the use case instead of being derived from the argument.
        getView()?.resultMapper?.isSavingMethod = reimbursementUseCase.isDirectDeposit()
        getView()?.resultMapper?.isCheckingMethod = reimbursementUseCase.isCheckPayout()
        getView()?.setDirtyState(reimbursementUseCase.isDirty)
    }
}
