package com.elrifen.c_business.submit

import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.PnpClaimItemEntity
import com.elrifen.d_entity.bean.PnpClaimsEntity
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
 * The pick-and-process claim as its screens build it: the chosen rollover claims (one item each,
 * held by the pick-and-process claim repository), the claim type, the patient of the item in hand,
 * the provider being typed and the one kept, the amount, account and invoice numbers entered, and
 * the card transactions it covers. Validation goes through the validation repository (card-receipt
 * claims with their card transactions, the others with the amount and numbers); submission through
 * the claim repository, which drops the held claim once it is accepted.
 */
class SubmitObtaRoUseCaseImpl @Inject constructor() : SubmitObtaRoUseCase {

    @Inject
    lateinit var clientConfigurationRepository: ClientConfigurationRepository

    @Inject
    lateinit var pnpPmbClaimRepository: HolderWrapper

    @Inject
    lateinit var pnpValidationRepository: BatchStore

    private var itemIndex = 0
    private var balance: BigDecimal = BigDecimal.ZERO
    private var code: String = ""
    private var source: String = ""
    private var rows: List<Any?> = emptyList()
    private var errors: List<TitledMessageEntity> = emptyList()
    private var validated = false
    private var submitted = false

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
        pnpPmbClaimRepository.setHolder(entity)
        itemIndex = 0
        validated = false
        submitted = false
        recalculate()
    }

    override fun recalculate() {
        val entity = claim
        entity.total = entity.items.fold(BigDecimal.ZERO) { sum, item -> sum.add(item.amount) }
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

    override fun getLimit(): BigDecimal = claim.total

    override fun getBalance(): BigDecimal = balance

    override fun setBalance(balance: BigDecimal) {
        this.balance = balance
    }

    override fun getNote(): String = claim.note

    override fun getLabel(): String = claim.title

    override fun setLabel(label: String) {
        claim.title = label
    }

    override fun getCode(): String = code

    override fun setCode(code: String) {
        this.code = code
    }

    override fun getSource(): String = source

    override fun setSource(source: String) {
        this.source = source
    }

    /**
     * The item whose patient is being chosen.
     */
    override fun getBreakdown(): PnpClaimItemEntity = claim.items.getOrNull(itemIndex) ?: PnpClaimItemEntity()

    override fun getPeriod(): DependentEntity? = getBreakdown().primary

    /**
     * The patient of the item in hand; the next item without one comes in hand.
     */
    override fun setPeriod(period: DependentEntity) {
        getBreakdown().primary = period
        val next = claim.items.indexOfFirst { it.primary == null }
        if (next >= 0) itemIndex = next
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
        itemIndex = 0
    }

    override fun getPrimaryType(): ProviderEntity? = claim.primaryAddress

    override fun setType(type: ProviderEntity?) {
        claim.primaryAddress = type
    }

    override fun getSecondaryType(): ProviderEntity = claim.secondaryAddress

    override fun setSecondaryType(type: ProviderEntity?) {
        claim.secondaryAddress = type ?: ProviderEntity()
    }

    override fun getRows(): List<Any?> = rows

    override fun setRows(rows: List<Any?>?) {
        this.rows = rows ?: emptyList()
    }

    /**
     * The card transactions the claim covers (card-receipt claims).
     */
    override fun getWarnings(): List<UnverifiedCardTransactionEntity> = rows.filterIsInstance<UnverifiedCardTransactionEntity>()

    override fun getAllowances(): List<UnverifiedCardTransactionEntity> = getWarnings()

    override fun getErrors(): List<TitledMessageEntity> = errors

    /**
     * The first validation message, shown instead of sending the provider; null when there is none.
     */
    override fun getOwner(): MessageEntity? =
        errors.firstOrNull()?.let { MessageEntity(it.title, mutableListOf(it.message)) }

    override fun isReady(): Boolean = validated && errors.isEmpty()

    override fun isEnabled(): Boolean = claim.items.any { it.amount.signum() > 0 }

    override fun isPaid(): Boolean = claim.status == ClaimType3.HEALTH_CARE_CARD_RECEIPT && getWarnings().isNotEmpty()

    override fun isLocked(): Boolean = submitted

    /**
     * Validates a card-receipt claim with the card transactions it covers.
     */
    override fun getExport(): Single<Result<*>> =
        track(pnpValidationRepository.createBatchWithTotal(url(VALIDATE_HCCR_URL), claim.items, getWarnings(), claim.total.toDouble()))

    override fun getRawExport(): Single<Result<*>> = getExport()

    /**
     * Validates a provider or health-plan claim with the amount, account and invoice numbers.
     */
    override fun getPreview(): Single<Result<*>> =
        track(pnpValidationRepository.createBatch(url(VALIDATE_URL), claim.items, balance.toDouble(), source, code,
            source.isNotEmpty() || code.isNotEmpty()))

    override fun getSummaryExport(): Single<Result<*>> = getPreview()

    override fun getExportFor(type: ProviderEntity?): Single<Result<*>> {
        setType(type)
        return getPreview()
    }

    /**
     * Submits the claim; once accepted, the claim repository drops it.
     */
    override fun getCsv(): Single<Result<*>> =
        result(pnpPmbClaimRepository.wrapHolder(claim, url(SUBMIT_URL))).doOnSuccess { if (it.isSuccess) submitted = true }

    override fun flush() {
        pnpPmbClaimRepository.clearHolder()
        pnpValidationRepository.flushBatch()
        itemIndex = 0
        balance = BigDecimal.ZERO
        code = ""
        source = ""
        rows = emptyList()
        errors = emptyList()
        validated = false
        submitted = false
    }

    private fun track(single: Single<*>?): Single<Result<*>> =
        result(single).doOnSuccess {
            validated = it.isSuccess
            errors = emptyList()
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
