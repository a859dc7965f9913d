package com.elrifen.c_business.submit

import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.PnpClaimItemEntity
import com.elrifen.d_entity.bean.PnpClaimsEntity
import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList
import com.elrifen.d_entity.bean.ProviderEntity
import com.elrifen.d_entity.bean.RolloverClaim
import com.elrifen.d_entity.bean.TitledMessageEntity
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity
import io.reactivex.rxjava3.core.Single
import result.ErrorEntity
import result.Result
import server.BatchStore
import server.Holder3 as ClientConfigurationRepository
import server.HolderWrapper
import submitusecase.SubmitObtaRoUseCase
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The pick-and-process claim as its screens build it. Everything lives in the claim that the
 * pick-and-process claim repository holds, so every screen's presenter sees the same claim: the
 * chosen rollover claims (one item each, paid up to its out-of-pocket amount), the claim type,
 * each item's patient, the provider being typed (primary) and the one kept (secondary), the amount
 * entered (total), the account number (subtitle), the invoice number or note (description), the
 * title, and the card transactions the claim covers (attachments). Validation goes through the
 * validation repository (card-receipt claims with their card transactions, the others with the
 * amount and numbers), which keeps the rollover claims still to settle; submission through the
 * claim repository, which drops the held claim once it is accepted.
 */
class SubmitObtaRoUseCaseImpl @Inject constructor() : SubmitObtaRoUseCase {

    @Inject
    lateinit var clientConfigurationRepository: ClientConfigurationRepository

    @Inject
    lateinit var pnpPmbClaimRepository: HolderWrapper

    @Inject
    lateinit var pnpValidationRepository: BatchStore

    /**
     * The held claim; an empty one until claims are chosen.
     */
    private val claim: PnpClaimsEntity
        get() = pnpPmbClaimRepository.holder ?: PnpClaimsEntity().also { pnpPmbClaimRepository.setHolder(it) }

    override fun applyStatus(items: List<RolloverClaim>, status: ClaimType3) {
        val entity = PnpClaimsEntity()
        entity.status = status
        items.forEach { claim ->
            entity.items.add(PnpClaimItemEntity().apply {
                details = claim
                // Each claim is paid up to its out-of-pocket amount.
                amount = claim.claimExpenses.firstPayment.amount
                total = amount
                description = claim.description ?: ""
                code = claim.claimNumber ?: ""
            })
        }
        pnpValidationRepository.flushBatch()
        pnpPmbClaimRepository.setHolder(entity)
        recalculate()
    }

    /**
     * The amount to pay starts as the whole of what the claims leave to pay.
     */
    override fun recalculate() {
        val entity = claim
        entity.total = getLimit()
        entity.count = entity.items.size
    }

    override fun getStatus(): ClaimType3? = claim.status

    override fun getEntries(): List<PnpClaimItemEntity> = claim.items

    override fun getHistory(): List<PnpClaimItemEntity> = claim.items

    override fun getLines(): List<RolloverClaim> = claim.items.map { it.details }

    override fun getDetails(): List<RolloverClaim> = claim.items.map { it.details }

    override fun isEmpty(): Boolean = claim.items.isEmpty()

    override fun isValid(): Boolean = claim.status != null && claim.items.isNotEmpty()

    override fun getTotal(): BigDecimal = claim.total

    override fun getBalance(): BigDecimal = claim.total

    override fun setBalance(balance: BigDecimal) {
        claim.total = balance
    }

    /**
     * What the chosen claims leave to pay.
     */
    override fun getLimit(): BigDecimal = claim.items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.amount) }

    override fun getNote(): String = claim.note

    override fun getLabel(): String = claim.title

    override fun setLabel(label: String) {
        claim.title = label
    }

    override fun getCode(): String = claim.description

    override fun setCode(code: String) {
        claim.description = code
    }

    override fun getSource(): String = claim.subtitle

    override fun setSource(source: String) {
        claim.subtitle = source
    }

    /**
     * The first item still without a patient, or the last one once all have theirs.
     */
    override fun getBreakdown(): PnpClaimItemEntity =
        claim.items.firstOrNull { it.primary == null } ?: claim.items.lastOrNull() ?: PnpClaimItemEntity()

    override fun getPeriod(): DependentEntity? = getBreakdown().primary

    override fun setPeriod(period: DependentEntity) {
        getBreakdown().primary = period
    }

    override fun setPeriodStart(period: DependentEntity) {
        getBreakdown().secondary = period
    }

    /**
     * Every item has its patient.
     */
    override fun isClosed(): Boolean = claim.items.isNotEmpty() && claim.items.all { it.primary != null }

    /**
     * Drops the patients chosen so far, to choose them again from the first item.
     */
    override fun reset() {
        claim.items.forEach {
            it.primary = null
            it.secondary = null
        }
    }

    override fun getPrimaryType(): ProviderEntity? = claim.primaryAddress

    override fun setType(type: ProviderEntity?) {
        claim.primaryAddress = type
    }

    override fun getSecondaryType(): ProviderEntity = claim.secondaryAddress

    override fun setSecondaryType(type: ProviderEntity?) {
        claim.secondaryAddress = type ?: ProviderEntity()
    }

    override fun getRows(): List<Any?> = claim.attachments

    override fun setRows(rows: List<Any?>?) {
        claim.attachments = rows.orEmpty().filterNotNull().toMutableList()
    }

    /**
     * The card transactions the claim covers (card-receipt claims).
     */
    override fun getWarnings(): List<UnverifiedCardTransactionEntity> = claim.attachments.filterIsInstance<UnverifiedCardTransactionEntity>()

    override fun getAllowances(): List<UnverifiedCardTransactionEntity> = getWarnings()

    override fun getErrors(): List<TitledMessageEntity> = emptyList()

    /**
     * A message to show instead of sending the provider; none is kept, so the provider is sent.
     */
    override fun getOwner(): MessageEntity? = null

    /**
     * Validated, with no rollover claim left to settle.
     */
    override fun isReady(): Boolean = pnpValidationRepository.batch?.rolloverClaimCount == 0

    override fun isEnabled(): Boolean = claim.items.any { it.amount.signum() > 0 }

    /**
     * The amount entered is no more than what the chosen claims leave to pay, so it can go to
     * validation (the enter-amount screen validates card-receipt and provider claims alike).
     */
    override fun isPaid(): Boolean = claim.total <= getLimit()

    /**
     * Validated and waiting to be submitted.
     */
    override fun isLocked(): Boolean = pnpValidationRepository.batch != null

    /**
     * Validates a card-receipt claim with the card transactions it covers.
     */
    override fun getExport(): Single<Result<*>> =
        track(pnpValidationRepository.createBatchWithTotal(url(VALIDATE_HCCR_URL), claim.items, getWarnings(), claim.total.toDouble()))

    override fun getRawExport(): Single<Result<*>> = getExport()

    /**
     * Validates a provider or health-plan claim with the amount, and the account and invoice
     * numbers when they are given.
     */
    override fun getPreview(): Single<Result<*>> =
        track(pnpValidationRepository.createBatch(url(VALIDATE_URL), claim.items, claim.total.toDouble(), claim.subtitle,
            claim.description, claim.subtitle.isNotEmpty() || claim.description.isNotEmpty()))

    override fun getSummaryExport(): Single<Result<*>> = getPreview()

    override fun getExportFor(type: ProviderEntity?): Single<Result<*>> {
        setType(type)
        return getPreview()
    }

    /**
     * Submits the claim; once accepted, the claim repository drops it.
     */
    override fun getCsv(): Single<Result<*>> =
        result(pnpPmbClaimRepository.wrapHolder(claim, url(SUBMIT_URL)))
            .doOnSuccess { if (it.isSuccess) pnpValidationRepository.flushBatch() }

    override fun flush() {
        pnpPmbClaimRepository.clearHolder()
        pnpValidationRepository.flushBatch()
    }

    /**
     * A successful validation keeps the rollover claims it leaves to settle.
     */
    private fun track(single: Single<*>?): Single<Result<*>> =
        result(single).doOnSuccess {
            if (it.isSuccess) {
                pnpValidationRepository.setBatch(it.data as? PnpValidationRolloverClaimList ?: PnpValidationRolloverClaimList())
            }
        }

    /**
     * The repositories' streams emit results; a request that could not be built fails as one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun result(single: Single<*>?): Single<Result<*>> =
        (single ?: Single.just(Result<Any>(ErrorEntity(-1)))) as Single<Result<*>>

    private fun url(key: String): String = clientConfigurationRepository.get().getUrl(key) ?: ""

    companion object {
        private const val VALIDATE_URL = "validatePnpClaimsURL"
        private const val VALIDATE_HCCR_URL = "validatePnpHccrClaimsURL"
        private const val SUBMIT_URL = "submitPnpClaimsURL"
    }
}
