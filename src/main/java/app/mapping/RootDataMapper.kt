/*
 * Builds an AppMessagesEntity from a ReportInfo tree of app message texts. mapRoot fills each
 * section by calling one builder per section. Those builders end in two leaf converters: mapItem
 * for multi-message texts and mapText for single-message texts, and both produce a MessageEntity.
 * The mapper holds no fields, so calls are independent of each other. An exception of the imported
 * NullPointerException type raised anywhere in the tree aborts the whole mapping, and mapInput
 * then returns null rather than a partial entity.
 */
package app.mapping

import app.certification.AuthorizationMessages
import app.certification.CertificationAuthorizationTextDTO
import app.certification.ClaimValidationErrorMessagesDTO as ClaimValidationErrorMessages
import app.certification.CustomPaymentCalendarMessagesDTO as CustomPaymentCalendarMessages
import app.certification.InstructionMessagesDTO as InstructionMessages
import app.certification.MultipleMessageOneTimeDTO as MultipleMessageOneTime
import app.certification.MultipleMessageTextDTO as MultipleMessageText
import app.certification.PayMeMessagesDTO as PayMeMessages
import app.certification.PayMyProviderRequiredDocumentationDTO as PayMyProviderRequiredDocumentation
import app.certification.PayMyProviderValidationMessagesDTO as PayMyProviderValidationMessages
import app.certification.ReportInfo
import app.certification.SelectBenefitMonthErrorMessagesDTO as SelectBenefitMonthErrorMessages
import app.certification.SingleMessageTextDTO as SingleMessageText
import com.elrifen.d_entity.bean.AppMessagesEntity
import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.CertificationAuthorizationTextEntity
import com.elrifen.d_entity.bean.ClaimValidationErrorMessagesEntity
import com.elrifen.d_entity.bean.CustomPaymentCalendarMessagesEntity
import com.elrifen.d_entity.bean.FiveSlotRecord
import com.elrifen.d_entity.bean.InstructionMessages as InstructionMessagesEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.QuadSlots
import com.elrifen.d_entity.bean.SelectBenefitMonthErrorMessagesEntity
import com.elrifen.d_entity.bean.TitledMessageEntity
import com.elrifen.d_entity.bean.TransactionSlots
import com.elrifen.ezreceipts.a_framework.storage.mappers.AppMessagesResultToEntityResultMapper.NullPointerException
import java.util.ArrayList

class RootDataMapper : BaseResultMapper() {
    /**
     * A null input or a null sub-field leaves the matching slot null instead of throwing.
     * dependentCare fills primaryMessage, healthCare fills secondaryMessage and wellness fills
     * tertiaryMessage.
     */
    @Throws(NullPointerException::class)
    private fun mapTriple(input: CustomPaymentCalendarMessages?): CustomPaymentCalendarMessagesEntity =
        CustomPaymentCalendarMessagesEntity().apply {
            primaryMessage = input?.dependentCare?.let(::mapItem)
            secondaryMessage = input?.healthCare?.let(::mapItem)
            tertiaryMessage = input?.wellness?.let(::mapItem)
        }

    /**
     * Unlike mapTriple, this expects a non-null input and non-null lists. Each pay-me instruction
     * goes through mapItem and each one-time message through mapEntry, and source order is kept.
     */
    @Throws(NullPointerException::class)
    private fun mapLists(input: InstructionMessages): InstructionMessagesEntity =
        InstructionMessagesEntity(
            payMeEntryInstructions = mutableListOf<MessageEntity>().also {
                for (message in input.payMeEntryInstructions) {
                    it.add(mapItem(message))
                }
            },
            pmpOnetimeDependentCareMessageItems = mutableListOf<TitledMessageEntity>().also {
                // Both one-time sections read the messages list nested inside their
                // payment-and-notification wrapper, so that wrapper must be present.
                for (message in input.pmpOneTimeDependentCarePaymentAndNotification.messages) {
                    // mapEntry is typed nullable, so the let skips a null result instead of adding
                    // it. As written, mapEntry always builds an entity.
                    mapEntry(message)?.let(it::add)
                }
            },
            pmpOnetimeHealthCareMessageItems = mutableListOf<TitledMessageEntity>().also {
                for (message in input.pmpOneTimeHealthCarePaymentAndNotification.messages) {
                    mapEntry(message)?.let(it::add)
                }
            }
        )

    /**
     * Each of the two lists contributes only its element at index 0. The safe calls give a null
     * slot when the input, a list or that element is null, but an empty list still throws on
     * get(0). mapRoot calls this twice, once per authorization source, and each call fills both
     * slots from its own input.
     */
    private fun mapPair(input: AuthorizationMessages?): AuthorizationMessagesEntity =
        AuthorizationMessagesEntity().apply {
            certificationAuthorization = input?.certificationAuthorizationMessages?.get(0)?.let(::mapItem)
            preferenceAuthorization = input?.preferenceAuthorizationMessages?.get(0)?.let(::mapItem)
        }

    /**
     * The non-null cast requires a ReportInfo. Only the imported NullPointerException type is
     * caught and turned into null.
     */
    override fun mapInput(input: Any?): Any? {
        return try {
            mapRoot(input as ReportInfo)
        }catch (e: NullPointerException){
            null
        }

    }

    /**
     * Every section is built eagerly in one constructor call, so one failing section discards all
     * the others. certificationAuthorization and preferenceAuthorization each go through mapPair
     * into separate entity fields.
     */
    @Throws(NullPointerException::class)
    protected fun mapRoot(inData: ReportInfo): AppMessagesEntity {
        return AppMessagesEntity(
            certificationAuthorizationTextEntity = mapDetails(inData.certificationAuthorizationText),
            claimValidationErrorMessagesEntity = mapSummary(inData.claimValidationErrorMessages),
            customPaymentCalendarMessagesEntity = mapTriple(inData.customPaymentCalendarMessages),
            selectCertificationAuthorization = mapPair(inData.certificationAuthorization),
            instructionMessagesEntity = mapLists(inData.instructionMessages),
            selectBenefitsAuthorizationEntity = mapPair(inData.preferenceAuthorization),
            selectBenefitMonthErrorMessagesEntity = mapPairP(inData.selectBenefitMonthErrorMessages)
        )
    }

    /**
     * Most error texts are single messages handled by mapText. The three grouped sections are
     * passed to mapMany, mapFour and mapThree.
     */
    @Throws(NullPointerException::class)
    private fun mapSummary(input: ClaimValidationErrorMessages): ClaimValidationErrorMessagesEntity =
        ClaimValidationErrorMessagesEntity().apply {
            dcDependentNotEligible = mapText(input.dcDependnetNotEligible)
            dcExpenseNotEligible = mapText(input.dcExpenseNotEligible)
            dcMoreThanOneMonthWithFutureService = mapText(input.dcMoreThanOneMonthWithFutureService)
            dcServiceEndDateInFuture = mapText(input.dcServiceEndDateInFuture)
            doctorsNoteRequired = mapText(input.doctorsNoteRequired)
            doctorsPrescriptionRequired = mapText(input.doctorsPrescriptionRequired)
            hcExpenseNotEligible = mapText(input.hcExpenseNotEligible)
            maxServiceProviderNameLengthExceeded = mapText(input.maxServiceProviderNameLengthExceeded)
            noPlansWithinServiceDate = mapText(input.noPlansWithinServiceDate)
            hcPatientNotEligible = mapText(input.hcPatientNotEligible)
            payMyProviderValidationMessages = mapMany(input.payMyProviderValidationMessages)
            serviceDateMissedClaimsDeadline = mapText(input.serviceDateMissedClaimsDeadline)
            serviceEndDatePriorToStartDate = mapText(input.serviceEndDatePriorToStartDate)
            payMeMessages = mapFour(input.payMeMessages)
            payMyProviderRequiredDocumentation = mapThree(input.payMyProviderRequiredDocumentation)
            serviceDatePastClaimItByDate = mapText(input.serviceDatePastClaimItByDate)
            wlDependentTypeNotCoveredForServiceDate = mapText(input.wlDependentTypeNotCoveredForServiceDate)
            wlExpenseNotCoveredForServiceDate = mapText(input.wlExpenseNotCoveredForServiceDate)
            wlNotCoveredWithinServiceDate = mapText(input.wlNotCoveredWithinServiceDate)
            wlPersonNotCoveredForServiceDate = mapText(input.wlPersonNotCoveredForServiceDate)
        }

    /**
     * Fields whose source holds a message list use mapItem and the rest use mapText, so every slot
     * ends up a MessageEntity either way.
     */
    @Throws(NullPointerException::class)
    private fun mapDetails(input: CertificationAuthorizationTextDTO): CertificationAuthorizationTextEntity =
        CertificationAuthorizationTextEntity().apply {
            commuterCertificationText = mapText(input.commuterCertificationText)
            dependentCareCertificationText = mapText(input.dependentCareCertificationText)
            healthCareCertificationText = mapText(input.healthCareCertificationText)
            holdMyReceiptCertificationText = mapText(input.holdMyReceiptCertificationText)
            individualCoverageHra = mapItem(input.individualCoverageHra)
            individualCoverageHraForAccountHolder = mapItem(input.individualCoverageHraForAccountHolder)
            integratedHraDependentOptionalText = mapItem(input.integratedHraDependentOptionalText)
            integratedHraDependentText = mapItem(input.integratedHraDependentText)
            pmpDepenentCareCertificationText = mapText(input.pmpDepenentCareCertificationText)
            pmpHealthCareCertificationText = mapText(input.pmpHealthCareCertificationText)
            pmpHsaCertificationText = mapText(input.pmpHsaCertificationText)
            pnpHccrCertificationText = mapItem(input.pnpHccrCertificationText)
            wellnessCertificationText = mapText(input.wellnessCertificationText)
        }

    /**
     * Copies the title and the inner messages list. When the nested messages holder or its list is
     * null, an empty ArrayList is used instead, so the entity never gets a null message list from
     * here.
     */
    @Throws(NullPointerException::class)
    private fun mapItem(input: MultipleMessageText): MessageEntity =
        MessageEntity().apply {
            title = input.title
            messages = input.messages?.messages ?: ArrayList()
        }

    /**
     * Lifts the single message into a list: a message M becomes [M], and a null message becomes an
     * empty list. Callers can then treat single and multi texts alike.
     */
    @Throws(NullPointerException::class)
    private fun mapText(input: SingleMessageText): MessageEntity =
        MessageEntity().apply {
            messages = input.message?.let { listOf(it) } ?: emptyList()
            title = input.title
        }

    /**
     * Maps the four pay-me expense-type messages through mapItem. It has no Throws annotation, but
     * exceptions from mapItem still propagate up to mapInput.
     */
    private fun mapFour(input: PayMeMessages): QuadSlots =
        QuadSlots().apply {
            expenseTypeNo = mapItem(input.expenseTypeNo)
            expenseTypeYes = mapItem(input.expenseTypeYes)
            expenseTypeYesLetter = mapItem(input.expenseTypeYesLetter)
            expenseTypeYesRx = mapItem(input.expenseTypeYesRx)
        }

    /**
     * Maps five required-documentation messages through mapItem into a FiveSlotRecord, one slot
     * per source field.
     */
    private fun mapThree(input: PayMyProviderRequiredDocumentation): FiveSlotRecord =
        FiveSlotRecord().apply {
            expenseRequiresDoctorsNote = mapItem(input.expenseRequiresDoctorsNote)

            expenseRequiresPerscription = mapItem(input.expenseRequiresPerscription)

            expenseRequiresPremiumStatement = mapItem(input.expenseRequiresPremiumStatement)

            expenseRequiresProviderContract = mapItem(input.expenseRequiresProviderContract)

            expenseRequiresServiceContract = mapItem(input.expenseRequiresServiceContract)
        }

    /**
     * Every validation message here is single-text and goes through mapText. Each source field
     * maps to the entity field of the same name.
     */
    @Throws(NullPointerException::class)
    private fun mapMany(input: PayMyProviderValidationMessages): TransactionSlots =
        TransactionSlots().apply {
            dependentCareExpenseAndPatientNotCovered = mapText(input.dependentCareExpenseAndPatientNotCovered)

            dependentCareExpenseAndPatientNotCoveredForPfa = mapText(input.dependentCareExpenseAndPatientNotCoveredForPfa)

            dependentCareExpenseOrPatientNotCovered = mapText(input.dependentCareExpenseOrPatientNotCovered)

            dependentCareExpenseOrPatientNotCoveredForPfa = mapText(input.dependentCareExpenseOrPatientNotCoveredForPfa)

            dependentCareOneTimeClaimCannotBeInFuture = mapText(input.dependentCareOneTimeClaimCannotBeInFuture)

            dependentTypeNotCovered = mapText(input.dependentTypeNotCovered)

            dependentTypeNotCoveredForPfa= mapText(input.dependentTypeNotCoveredForPfa)

            expenseNotCoveredForPfa= mapText(input.expenseNotCoveredForPfa)

            healthCareExpenseAndPatientNotCovered= mapText(input.healthCareExpenseAndPatientNotCovered)

            healthCareExpenseAndPatientNotCoveredForPfa= mapText(input.healthCareExpenseAndPatientNotCoveredForPfa)

            healthCareExpenseOrPatientNotCovered= mapText(input.healthCareExpenseOrPatientNotCovered)

            healthCareExpenseOrPatientNotCoveredForPfa= mapText(input.healthCareExpenseOrPatientNotCoveredForPfa)

            healthCareOneTimeClaimCannotBeInFuture= mapText(input.healthCareOneTimeClaimCannotBeInFuture)

            invalidAccountNumber= mapText(input.invalidAccountNumber)

            invalidInvoiceNumber= mapText(input.invalidInvoiceNumber)

            invalidProviderName= mapText(input.invalidProviderName)

            invalidProviderNameCash= mapText(input.invalidProviderNameCash)

            noCoverageForServiceDateOneTime= mapText(input.noCoverageForServiceDateOneTime)

            noCoverageForServiceDateOneTimeForPFa= mapText(input.noCoverageForServiceDateOneTimeForPFa)

            noCoverageForServiceDateRecurring= mapText(input.noCoverageForServiceDateRecurring)

            noCoverageForServiceDateRecurringForPfa= mapText(input.noCoverageForServiceDateRecurringForPfa)

            oneTimeExpenseNotCovered= mapText(input.oneTimeExpenseNotCovered)

            providerAddressSameAsParticipant= mapText(input.providerAddressSameAsParticipant)

            recurringDependnetCareFirstPaymentDateTooSoon= mapText(input.recurringDependnetCareFirstPaymentDateTooSoon)

            recurringDependnetCarePaymenteDateBeforeServiceEndDate= mapText(input.recurringDependnetCarePaymenteDateBeforeServiceEndDate)

            recurringHealthCareExpenseNotCovered= mapText(input.recurringHealthCareExpenseNotCovered)

            recurringHealthCareExpenseNotCoveredForPfa= mapText(input.recurringHealthCareExpenseNotCoveredForPfa)

            recurringHealthCareFirstPaymentDateTooSoon= mapText(input.recurringHealthCareFirstPaymentDateTooSoon)

            recurringPaymentDateTooSoon= mapText(input.recurringPaymentDateTooSoon)

            serviceEndDatePriorToStartDate= mapText(input.serviceEndDatePriorToStartDate)
        }

    /**
     * Maps the two benefit-month errors through mapText. The return type is nullable, yet this
     * always returns an entity or throws.
     */
    @Throws(NullPointerException::class)
    private fun mapPairP(input: SelectBenefitMonthErrorMessages): SelectBenefitMonthErrorMessagesEntity? =
        SelectBenefitMonthErrorMessagesEntity(
            noBalance = mapText(input.noBalance),
            olderThanSixMonthsMessage = mapText(input.olderThanSixMonthsMessage)
        )

    /**
     * Keeps the title and only the element at index 0 of messages, so any later elements are
     * dropped. An empty messages collection makes the indexing throw.
     */
    @Throws(NullPointerException::class)
    private fun mapEntry(input: MultipleMessageOneTime): TitledMessageEntity? =
        TitledMessageEntity(
            title = input.title,
            message = input.messages[0]
        )


}
