/*
 * Passes payment calculation and submission to the payment service and keeps one rollover claim
 * list in the settings holder. The remote calls hand their arguments through unchanged. The local
 * calls set, read and reset the single stored list. The nested Exception class shadows
 * kotlin.Exception inside this class, so every catch here handles only that nested type.
 */
package com.elrifen.b_adapter.repository.pick_and_process

import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList
import javax.inject.Inject
import repository.PaymentService
import repository.SettingsHolder
import result.Result
import server.BatchStore
import io.reactivex.rxjava3.core.Single

class PnpValidationRepositoryImpl : BatchStore {
    @Inject
    lateinit var pnpValidationRemoteStorage: PaymentService
    @Inject
    lateinit var pnpValidationVolatileStorage: SettingsHolder

    override fun createBatchWithTotal(url: String, validationPnpErrorsEntityList: List<*>, unverifiedCardTransactionsEntityList: List<*>, total: Double): Single<*> {
        // No try here, so anything the service throws while building the Single reaches the caller
        // directly.
        return pnpValidationRemoteStorage.calculatePayment(url, validationPnpErrorsEntityList, unverifiedCardTransactionsEntityList, total)
    }

    override fun createBatch(url: String, validationPnpErrorsEntityList: List<*>, total: Double, accountNumber: String, invoiceNumber: String, flag: Boolean): Single<*>? {
        try {
            // The catch covers only the nested Exception thrown while creating the Single, not
            // errors the Single emits later.
            return pnpValidationRemoteStorage.submitPayment(url, validationPnpErrorsEntityList, total, accountNumber, invoiceNumber, flag)
        }
        catch (e: Exception) {
            return null
        }
    }

    override fun setBatch(pnpValidationErrorsEntity: PnpValidationRolloverClaimList) {
        try {
            pnpValidationVolatileStorage.setRollovers(pnpValidationErrorsEntity)
        }
        catch (e: Exception) {

        }
    }

    override fun getBatch(): PnpValidationRolloverClaimList? {
        return try {
            // Returns null both when nothing is stored and when the holder throws the nested
            // Exception.
            pnpValidationVolatileStorage.get()
        }
        catch (e: Exception) {
            null
        }
    }

    override fun flushBatch() {
        try {
            pnpValidationVolatileStorage.reset()
        }
        catch (e: Exception) {

        }
    }

    /**
     * Declaring this name hides kotlin.Exception for the whole class body.
     */
    class Exception : RuntimeException()
}
