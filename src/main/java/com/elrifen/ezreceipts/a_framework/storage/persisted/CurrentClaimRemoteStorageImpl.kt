/*
 * Turns a domain ClaimEntity into the app's claim bean for its claim type, sends it through the
 * event dispatcher, and turns the first response into a SaveClaimOutcome holding the title and
 * label to show. submit registers two response listeners, one for the save-claim endpoint and one
 * for the claim-submission endpoint, and merges their results. Only the first result is used, and
 * both listeners are removed when the stream ends. The private extension functions do the mapping:
 * buildClaim picks one bean per claim type and fills it from buildFiles and buildItems. The label,
 * title and description helpers choose string resources by claim type.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.ClaimFlowType
import com.elrifen.d_entity.bean.ClaimDocument as ClaimItem2
import com.elrifen.d_entity.bean.ClaimType2
import com.elrifen.d_entity.bean.CommuterClaimDetail as CommuterClaimEntity
import com.elrifen.d_entity.bean.PayloadClaim as DcPmbClaimEntity
import com.elrifen.d_entity.bean.DcPmpClaim as DcPmpClaimEntity
import com.elrifen.d_entity.bean.DeniedTransaction as DeniedTransactionClaimEntity
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.d_entity.bean.HcPmpClaimEntity
import com.elrifen.d_entity.bean.HealthCareCardReceipt2 as HealthCareCardReceiptClaimEntity
import com.elrifen.d_entity.bean.HmrClaimEntity
import com.elrifen.d_entity.bean.PayMeClaimEntity
import com.elrifen.d_entity.bean.SaveClaimOutcome
import com.elrifen.d_entity.bean.UnverifiedTransaction as UnverifiedTransactionClaimEntity
import com.elrifen.d_entity.bean.WellnessClaimEntity
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.bean.Claim
import com.elrifen.ezreceipts.bean.ClaimItem
import com.elrifen.ezreceipts.bean.ClaimType
import com.elrifen.ezreceipts.bean.FileItem
import com.elrifen.ezreceipts.bean.Files
import com.elrifen.ezreceipts.bean.HMRClaim
import com.elrifen.ezreceipts.bean.HealthCareCardReceipt
import com.elrifen.ezreceipts.bean.Items
import com.elrifen.ezreceipts.bean.PMPClaim
import com.elrifen.ezreceipts.bean.PayMeClaim
import com.elrifen.ezreceipts.bean.PmbClaim
import com.elrifen.ezreceipts.bean.TransactionClaim
import com.elrifen.ezreceipts.bean.WellnessClaim
import com.elrifen.ezreceipts.bean.json.userall.ExpenseTypeDefinition
import com.elrifen.ezreceipts.bean.xml.CommuterClaim
import com.elrifen.ezreceipts.comm.Endpoints
import com.elrifen.framework.comm.EventDispatcher
import io.reactivex.rxjava3.core.Observable
import locator.ServiceLocator
import app.util.date.ClaimTypeResolver
import storage.CurrentClaimRemoteStorage
import submission.SubmissionResult
import app.evsato.DependentMapper
import app.evsato.SaveDependentsResponseListener
import app.tasks.ClaimSubmitTask
import javax.inject.Inject

class CurrentClaimRemoteStorageImpl @Inject constructor() : CurrentClaimRemoteStorage {

    /**
     * A getter rather than a stored value, so the application instance is looked up again on every
     * string lookup instead of being held by this object.
     */
    private val context get() = EzReceiptsApp.getInstance()
    /**
     * Resolved once, when this storage is constructed; every submit call sends and listens through
     * this same dispatcher.
     */
    private val communicator: EventDispatcher = ServiceLocator.get(EventDispatcher::class.java)

    /**
     * The same two listener instances are reused by every call to submit; each subscription hands
     * them a new emitter and registers and removes them again.
     */
    private var saveListener = SaveDependentsResponseListener()
    private var submissionListener = SubmissionResponseListener()

    /**
     * The save-claim stream sends the request when it is subscribed, and both streams feed the
     * merge. Whichever listener answers first decides the outcome, and its numeric code selects
     * the title and label in the map below.
     */
    override fun submit(claimEntity: ClaimEntity): Observable<SaveClaimOutcome> {
        // The first response from either listener completes the submission.
        return Observable.merge(
            Observable.create<SubmissionResult> { this.saveListener.setEmitter(it) }.doOnSubscribe {
                // buildClaim runs at subscription time, not when submit is called. An unsupported
                // claim type or a failed cast therefore reaches the subscriber as an error instead
                // of being thrown to the caller.
                this.communicator.submitRequest(ClaimSubmitTask(claimEntity.buildClaim()))
            },
            Observable.create<SubmissionResult> { this.submissionListener.setEmitter(it) }
        )
        .take(1)
        .doOnSubscribe {
            // Merge signals its subscription downstream before it subscribes to its sources, so
            // this runs before the request is sent above, and an early response is not missed.
            this.communicator.addListener(this.saveListener, Endpoints.SAVE_CLAIM)
            this.communicator.addListener(this.submissionListener, Endpoints.CLAIM_SUBMISSION)
        }
        .doFinally {
            // doFinally runs on completion, error or disposal. The take(1) completion after the
            // first result therefore always unregisters both listeners.
            this.communicator.removeListener(this.saveListener)
            this.communicator.removeListener(this.submissionListener)
        }
            .map {
                // Codes -1, 4 and 6 show only fixed resource strings. Code 1 takes a per-type
                // title and label, and code 5 passes through the title and message the response
                // carries. For example, code 2 gives a null title and the saved-offline label.
                when (it.code) {
                    -1 -> {
                        SaveClaimOutcome(
                            title = context.getString(ResourceIds.submission_error_title),
                            label = context.getString(ResourceIds.submission_error_message)
                        )
                    }
                    1 -> {
                        SaveClaimOutcome(
                            claimEntity.getClaimTitle(),
                            claimEntity.getClaimLabel()
                        )
                    }
                    2 -> {
                        SaveClaimOutcome(
                            title = null,
                            label = context.getString(ResourceIds.confirmed_save_offline)
                        )
                    }
                    // The label comes from getClaimDescription, which may be null when describing
                    // the claim throws BuildClaimDocumentException; fromApi marks this outcome.
                    3 -> {
                        SaveClaimOutcome(
                            title = null,
                            label = claimEntity.getClaimDescription(),
                            fromApi = true
                        )
                    }
                    4 -> {
                        SaveClaimOutcome(
                            title = context.getString(ResourceIds.confirmation_title),
                            label = context.getString(ResourceIds.confirmed_processing)
                        )
                    }
                    5 -> {
                        SaveClaimOutcome(
                            title = it.detail.title,
                            label = it.detail.message
                        )
                    }
                    // The only outcome that sets isReviewController, and it uses the failure alert
                    // strings.
                    6 -> {
                        SaveClaimOutcome(
                            title = context.getString(ResourceIds.FAILURE_ALERT_TITLE),
                            label = context.getString(ResourceIds.FAILURE_ALERT_LABEL),
                            isReviewController = true
                        )
                    }
                    else -> {
                        // Any other code fails the stream with this exception instead of producing
                        // an outcome, after the listeners have been removed by doFinally.
                        throw RuntimeException("Invalid outcome code ${it.code}")
                    }
                }
            }
    }



    /**
     * PAY_ME has its own label, HMR and HCCR share one, and every other type falls back to the
     * default label; getClaimTitle below follows the same grouping.
     */
    private fun ClaimEntity.getClaimLabel() =
        when (this.claimType) {
            ClaimType2.PAY_ME -> context.getString(ResourceIds.claim_label_pay_me)
            ClaimType2.HMR, ClaimType2.HCCR -> context.getString(ResourceIds.claim_label_hmr)
            else -> context.getString(ResourceIds.claim_label_default)
        }

    private fun ClaimEntity.getClaimTitle() =
        when (this.claimType) {
            ClaimType2.PAY_ME -> context.getString(ResourceIds.claim_title_pay_me)
            ClaimType2.HMR, ClaimType2.HCCR -> context.getString(ResourceIds.claim_title_hmr)
            else -> context.getString(ResourceIds.claim_title_default)
        }

    /**
     * The result is nullable because a BuildClaimDocumentException anywhere in the lookup yields
     * null instead of a description. Unverified transactions are the only type whose description
     * depends on their contents.
     */
    private fun ClaimEntity.getClaimDescription() =
        try {
            when (this.claimType) {
                ClaimType2.PAY_ME -> context.getString(ResourceIds.claim_description_pay_me)
                ClaimType2.HMR, ClaimType2.HCCR -> context.getString(ResourceIds.claim_description_hmr)
                ClaimType2.UNVERIFIED_TRANSACTION -> {
                    val unverifiedClaim = this as UnverifiedTransactionClaimEntity
                    // The match ignores case, so "card_payment" also selects the card-payment
                    // description.
                    when (unverifiedClaim.transactionType.equals("CARD_PAYMENT", true)) {
                        true -> context.getString(ResourceIds.claim_description_card_payment)
                        else -> {
                            // For other unverified transactions the type comes from
                            // ClaimTypeResolver, and the result is grouped as in the outer when. A
                            // resolved HCCR, for example, gives the HMR description.
                            when (ClaimTypeResolver.resolve(this)) {
                                ClaimType2.PAY_ME -> context.getString(ResourceIds.claim_description_pay_me)
                                ClaimType2.HMR, ClaimType2.HCCR -> context.getString(ResourceIds.claim_description_hmr)
                                else -> context.getString(ResourceIds.claim_description_default)
                            }
                        }
                    }
                }
                else -> context.getString(ResourceIds.claim_description_default)
            }
        } catch (bnel: BuildClaimDocumentException) {
            null
        }

    private fun ClaimEntity.buildFiles(): Files {
        return Files().apply {
            // Each entry is cast to String, so an entry of any other type throws
            // ClassCastException and buildClaim fails.
            setFiles(this@buildFiles.details.files.map {
                FileItem(it as String)
            })
        }
    }



    private fun ClaimEntity.buildItems(): Items {
        // Produces one entry per summary item, in the same order, through buildClaimItem.
        return Items(this.summary.items.map {
            it.buildClaimItem()
        })
    }

    /**
     * Copies one claim document into the bean ClaimItem and returns null if
     * BuildClaimDocumentException is thrown while building it.
     */
    private fun ClaimItem2.buildClaimItem(): ClaimItem? =
        try {
            ClaimItem().also { c ->
                c.dependent = this.dependent?.let { d ->
                    DependentMapper.toDependent(d)
                }

                // The expense type definition is rebuilt field by field into the bean type; a
                // missing definition stays null rather than getting an empty one.
                c.expenseTypeDefinition = this.expenseTypeDefinition?.let { e ->
                    ExpenseTypeDefinition(
                        e.dependentLabel,
                        e.expenseCategory,
                        e.expenseName,
                        e.id,
                        e.isJustForPmb
                    )
                }

                c.amount = this.amount
                c.setIHraCertifiedClaim(this.iHraCertifiedClaim)
                c.pfaId = this.pfaId
                c.pfaSetting = this.pfaSetting
                c.pfaMessage = this.pfaMessage
                c.lineItemId = this.lineItemId
                c.lineItemName = this.lineItemName
                c.attestationSettingId = this.attestationSettingId
           }
        } catch (bnel: BuildClaimDocumentException) {
            null
        }

    /**
     * Each branch casts the entity to the class that matches its claimType, so a mismatched entity
     * throws ClassCastException. Most branches put description into the user name or constructor
     * argument and note into submissionToken. Types with no branch throw the RuntimeException at
     * the end.
     */
    private fun ClaimEntity.buildClaim(): Claim? {
        return when (claimType) {
            ClaimType2.PAY_ME -> {
                val claimEntity = this@buildClaim as PayMeClaimEntity

                PayMeClaim().also { claim ->
                    claim.userName = this@buildClaim.description
                    claim.submissionToken = this@buildClaim.note // token

                    claim.paymentAmount = claimEntity.paymentAmount // amount
                    claim.benefitExpenseTypeId = claimEntity.selectedId // expense
                    claim.paymentMethod = claimEntity.submissionMethod
                    claim.memberAccountId = claimEntity.accountId // member account id
                }
            }
            ClaimType2.HMR -> {
                val claimEntity = this@buildClaim as HmrClaimEntity
                HMRClaim().also { claim ->
                    claim.userName = this@buildClaim.description
                    claim.submissionToken = this@buildClaim.note // token

                    claim.description = claimEntity.label
                    // Attachments come from the entity's details through buildFiles; HMR claims
                    // carry no line items.
                    claim.files = this@buildClaim.buildFiles()
                }
            }
            ClaimType2.HCCR -> {
                val claimEntity = this@buildClaim as HealthCareCardReceiptClaimEntity
                // Unlike the PAY_ME and HMR beans, this one takes description as a constructor
                // argument; it is the only branch that calls setItems instead of assigning items.
                HealthCareCardReceipt(this@buildClaim.description).also { claim ->
                    claim.submissionToken = this@buildClaim.note // token

                    claim.employerId = claimEntity.id
                    claim.files = this@buildClaim.buildFiles()
                    claim.setItems(this@buildClaim.buildItems())
                    claim.swipeDate = claimEntity.date
                    claim.swipeAmount = claimEntity.amount
                    claim.isActualReceiptSelected = claimEntity.isFlagged
                }
            }
            ClaimType2.UNVERIFIED_TRANSACTION -> {
                val unverifiedClaim = this@buildClaim as UnverifiedTransactionClaimEntity
                // Shares its field mapping with the DENIED_TRANSACTION branch and differs only in
                // the ClaimType passed to the bean.
                TransactionClaim(ClaimType.UNVERIFIED_TRANSACTION).also { claim ->
                    claim.userName = this@buildClaim.description
                    claim.submissionToken = this@buildClaim.note // token

                    claim.transactionType = unverifiedClaim.transactionType
                    claim.employerId = unverifiedClaim.employerId
                    claim.claimFormId = unverifiedClaim.claimFormId
                    // The entity's sequence number is widened to Long to serve as the benefit type
                    // id.
                    claim.benefitTypeId = this@buildClaim.sequenceNumber.toLong()
                    claim.files = this@buildClaim.buildFiles()
                }
            }
            ClaimType2.HC_PMB -> {
                val claimEntity = this@buildClaim as HcPmbClaimEntity
                // HC_PMB and DC_PMB both build a PmbClaim and are told apart by the ClaimType
                // passed to it.
                PmbClaim(ClaimType.HEALTH_CARE_CLAIM).also { claim ->
                    claim.userName = this@buildClaim.description
                    claim.files = this@buildClaim.buildFiles()
                    claim.items = this@buildClaim.buildItems()

                    claim.submissionToken = this@buildClaim.note // token

                    claim.startDate = claimEntity.startDate
                    claim.endDate = claimEntity.endDate
                    claim.claimAiId = claimEntity.claimantName
                    // This when is an expression with no else branch, so it must list every
                    // ClaimFlowType value; a new value will not compile until it gets an AI status
                    // here.
                    claim.claimAiStatus = when (claimEntity.submissionMethod) {
                        ClaimFlowType.MANUAL -> PmbClaim.ClaimAiStatus.MANUAL
                        ClaimFlowType.LEFT_EXPEDITED_FLOW -> PmbClaim.ClaimAiStatus.LEFT_EXPEDITED_FLOW
                        ClaimFlowType.EXPEDITED_FLOW -> PmbClaim.ClaimAiStatus.EXPEDITED_FLOW
                    }
                    claim.provider = DependentMapper.toProvider(claimEntity.provider)
                }
            }
            ClaimType2.HC_PMP -> {
                val claimEntity = this@buildClaim as HcPmpClaimEntity
                // Fills the same PMPClaim bean as DC_PMP, each branch with its own fixed benefit
                // type id, but reads code, label, effectiveDate, active and pending from its
                // entity where DC_PMP reads named account, invoice, member account, recurring and
                // hsaPmp fields.
                PMPClaim(this@buildClaim.description).also { claim ->
                    claim.setBenefitTypeId(5L)
                    claim.files = this@buildClaim.buildFiles()
                    claim.items = this@buildClaim.buildItems()

                    claim.submissionToken = this@buildClaim.note // token

                    claim.provider = DependentMapper.toProvider(claimEntity.provider)
                    claim.startDate = claimEntity.startDate
                    claim.endDate = claimEntity.endDate
                    claim.accountNumber = claimEntity.code
                    claim.invoiceNumber = claimEntity.label
                    claim.spendItMemberAccountID = claimEntity.effectiveDate
                    claim.isRecurring = claimEntity.active
                    claim.setHSAPmp(claimEntity.pending)
                }
            }
            ClaimType2.DC_PMB -> {
                val claimEntity = this@buildClaim as DcPmbClaimEntity
                PmbClaim(ClaimType.DEPENDENT_CARE_CLAIM).also { claim ->
                    claim.userName = this@buildClaim.description
                    claim.files = this@buildClaim.buildFiles()
                    claim.items = this@buildClaim.buildItems()
                    // Must follow the files assignment, because it sets a flag on the Files object
                    // that buildFiles has just created.
                    claim.files.isSignature = this@buildClaim.details.filesSelected
                    claim.submissionToken = this@buildClaim.note // token

                    claim.startDate = claimEntity.startDate
                    claim.endDate = claimEntity.endDate
                    claim.provider = DependentMapper.toProvider(claimEntity.provider)
                }
            }
            ClaimType2.DC_PMP -> {
                val claimEntity = this@buildClaim as DcPmpClaimEntity
                PMPClaim(this@buildClaim.description).also { claim ->
                    claim.setBenefitTypeId(6L)
                    claim.files = this@buildClaim.buildFiles()
                    // As in DC_PMB, the signature flag is set on the freshly built Files, so it
                    // has to come after the assignment above.
                    claim.files.isSignature = this@buildClaim.details.filesSelected
                    claim.items = this@buildClaim.buildItems()

                    claim.submissionToken = this@buildClaim.note // token

                    claim.provider = DependentMapper.toProvider(claimEntity.provider)
                    claim.startDate = claimEntity.startDate
                    claim.endDate = claimEntity.endDate
                    claim.accountNumber = claimEntity.accountNumber
                    claim.invoiceNumber = claimEntity.invoiceNumber
                    claim.spendItMemberAccountID = claimEntity.spendItMemberAccountId
                    claim.isRecurring = claimEntity.recurring
                    claim.setHSAPmp(claimEntity.hsaPmp)
                }
            }
            ClaimType2.COMMUTER -> {
                val claimEntity = this@buildClaim as CommuterClaimEntity
                // The commuter bean's benefit type id is the entity's sequence number, the same
                // source the transaction branches use.
                CommuterClaim(this@buildClaim.description).also { claim ->
                    claim.setBenefitTypeId(this@buildClaim.sequenceNumber.toLong())
                    claim.submissionToken = this@buildClaim.note // token

                    claim.files = this@buildClaim.buildFiles()

                    claim.startDate = claimEntity.startDate
                    claim.endDate = claimEntity.endDate
                    claim.provider = DependentMapper.toProvider(claimEntity.provider)
                    claim.amount = claimEntity.amount
                    // The entity's isActive and isVisible flags feed the balance-for-next-order
                    // setting and the with-receipt setting.
                    claim.isUseBalanceToPayForNextOrder = claimEntity.isActive
                    claim.setIsWithReceipt(claimEntity.isVisible)
                }
            }
            ClaimType2.WELLNESS -> {
                val claimEntity = this@buildClaim as WellnessClaimEntity
                WellnessClaim(this@buildClaim.description).also { claim ->
                    claim.submissionToken = this@buildClaim.note // token

                    claim.files = this@buildClaim.buildFiles()
                    claim.items = this@buildClaim.buildItems()

                    // The bean's benefitId comes from the wellness entity's planId.
                    claim.benefitId = claimEntity.planId

                    claim.startDate = claimEntity.startDate
                    claim.endDate = claimEntity.endDate
                    claim.provider = DependentMapper.toProvider(claimEntity.provider)
                    claim.setIsWithReceipt(claimEntity.isAttachmentIncluded)
                }
            }
            ClaimType2.DENIED_TRANSACTION -> {
                val unverifiedClaim = this@buildClaim as DeniedTransactionClaimEntity
                // Same field mapping as the unverified branch, but typed as DENIED_TRANSACTION, so
                // the bean sent to the server differs only in its ClaimType.
                TransactionClaim(ClaimType.DENIED_TRANSACTION).also { claim ->
                    claim.userName = this@buildClaim.description
                    claim.submissionToken = this@buildClaim.note // token

                    claim.transactionType = unverifiedClaim.transactionType
                    claim.employerId =  unverifiedClaim.employerId
                    claim.claimFormId = unverifiedClaim.claimFormId
                    claim.benefitTypeId = this@buildClaim.sequenceNumber.toLong()
                    claim.files = this@buildClaim.buildFiles()
                }
            }
            else -> throw RuntimeException("Invalid claim type")
        }
    }
}
