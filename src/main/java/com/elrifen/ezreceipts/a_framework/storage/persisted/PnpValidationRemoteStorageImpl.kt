/*
 * Implements PaymentService by converting claim item and card transaction entities into request
 * objects and sending them through apiEndpointProvider.notificationApi. Both methods first call
 * NetworkMonitor.isNetworkAvailable() and, when it returns false, hand back an already-completed
 * Single holding an ErrorEntity without touching the API. Otherwise the call is subscribed on the
 * io scheduler, passed through DefaultHttpRequest, turned from an error into a value by
 * RetrofitErrorMapper.mapError via onErrorReturn, and finished by a method-specific mapper.
 * apiEndpointProvider must be injected before either method runs.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import mapper.ClaimResultMapper
import mapper.PnpResultMapper
import app.format.ConfigHolder as NetworkMonitor
import request.ClaimItemRequest
import app.model.ClaimRequest
import request.DependentSummary
import app.model.ClaimRecord as PaymentRequest
import request.PnpClaimItemRequest
import request.TransactionIdRequest
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.PaymentService
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.PnpClaimItemEntity
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class PnpValidationRemoteStorageImpl : PaymentService {

    /**
     * Field-injected lateinit; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    override fun calculatePayment(url: String, pnpClaimItemEntities: List<*>, unverifiedCardTransactionsEntityList: List<*>, totalAmount: Double): Single<Result<*>> {
        // The cast is unchecked, so an element that is not an UnverifiedCardTransactionEntity
        // fails with ClassCastException only when map reads it.
        val transactions = (unverifiedCardTransactionsEntityList as List<UnverifiedCardTransactionEntity>).map { TransactionIdRequest(it.id) }
        // Each calculation item carries just the claim id and the optional primary dependent;
        // unlike submitPayment, no per-item amount is sent.
        val items = (pnpClaimItemEntities as List<PnpClaimItemEntity>).map { PnpClaimItemRequest(it.details.claimId, toEntity(it.primary)) }

        // -2: no network connection
        return if (!NetworkMonitor.isNetworkAvailable())
            // The Single completes immediately with this error value, so subscribers take the same
            // success path as for a mapped server error.
            Single.just(Result<Any>(ErrorEntity(-2)))
        else
            apiEndpointProvider.notificationApi.createRecord(url, PaymentRequest(items, transactions, totalAmount)).subscribeOn(Schedulers.io()).map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError).map(ClaimResultMapper()) as Single<Result<*>>
    }

    override fun submitPayment(url: String, pnpClaimItemEntities: List<*>, totalAmount: Double, accountNumber: String, invoiceNumber: String, useDefaultCard: Boolean): Single<Result<*>> {

        val claimItems = (pnpClaimItemEntities as List<PnpClaimItemEntity>).map { ClaimItemRequest(it.details.claimId, it.amount.toDouble(), toEntity(it.primary)) }

        // With useDefaultCard the account and invoice numbers are sent and the second argument is
        // null; otherwise only items and total are sent, so accountNumber and invoiceNumber are
        // ignored.
        val request = if (useDefaultCard) {
            ClaimRequest(claimItems, null, totalAmount, accountNumber, invoiceNumber)
        } else {
            ClaimRequest(claimItems, totalAmount)
        }

        // -2: no network connection
        return if (!NetworkMonitor.isNetworkAvailable())
            Single.just(Result<Any>(ErrorEntity(-2)))
        else
            apiEndpointProvider.notificationApi.createClaim(url, request).subscribeOn(Schedulers.io()).map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError).map(PnpResultMapper()) as Single<Result<*>>
    }

    /**
     * A missing primary dependent stays null, so that item is sent without a DependentSummary.
     */
    private fun toEntity(primary: DependentEntity?): DependentSummary? =
            if (primary == null) null else DependentSummary(primary.id, primary.firstName, primary.lastName, primary.relationshipCode)
}
