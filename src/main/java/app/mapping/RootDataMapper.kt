/*
 * Builds an AppMessagesEntity from a ReportInfo by converting each section of message DTOs into
 * its entity counterpart. mapInput casts the input and calls mapRoot, which hands each section to
 * one helper. Every helper reduces its messages to MessageEntity objects through one of two
 * routes: mapItem for a title with a nested list of messages, or mapText for a title with at most
 * one message. The class keeps no state between calls, so the helpers can run in any order. If an
 * instance of the imported NullPointerException type is thrown anywhere below mapRoot, mapInput
 * returns null instead of a partial entity.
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
    @Throws(NullPointerException::class)
    private fun mapTriple(input: CustomPaymentCalendarMessages?): CustomPaymentCalendarMessagesEntity =
        CustomPaymentCalendarMessagesEntity().apply {
            // Sections are optional here: a null input, or a null dependentCare, healthCare or
            // wellness message, leaves primary, secondary or tertiary null rather than holding an
            // empty MessageEntity.
            primaryMessage = input?.dependentCare?.let(::mapItem)
            secondaryMessage = input?.healthCare?.let(::mapItem)
            tertiaryMessage = input?.wellness?.let(::mapItem)
        }

    @Throws(NullPointerException::class)
    private fun mapLists(input: InstructionMessages): InstructionMessagesEntity =
        InstructionMessagesEntity(
            payMeEntryInstructions = mutableListOf<MessageEntity>().also {
                // Entry instructions keep their order, one MessageEntity each. The parameter is
                // non-null, so unlike mapTriple this helper needs the instructionMessages section
                // to be present.
                for (message in input.payMeEntryInstructions) {
                    it.add(mapItem(message))
                }
            },
            pmpOtDcPaymentAndNotification = mutableListOf<TitledMessageEntity>().also {
                // Dependent-care and health-care payment notices are reduced the same way, each by
                // mapEntry to its title and first message; the let adds only a non-null result.
                for (message in input.pmpOtDcPaymentAndNotification.pmpPaymentAndNotification) {
                    mapEntry(message)?.let(it::add)
                }
            },
            pmpOtHcPaymentAndNotification = mutableListOf<TitledMessageEntity>().also {
                for (message in input.pmpOtHcPaymentAndNotification.pmpPaymentAndNotification) {
                    mapEntry(message)?.let(it::add)
                }
            }
        )

    private fun mapPair(input: AuthorizationMessages?): AuthorizationMessagesEntity =
        AuthorizationMessagesEntity().apply {
            // Only the first certification message and the first preference message are kept. A
            // null list or a null first element leaves the field null, but a list that is present
            // must hold at least one element for get(0) to succeed.
            certificationAuthorization = input?.certificationAuthorizationMessages?.get(0)?.let(::mapItem)
            preferenceAuthorization = input?.preferenceAuthorizationMessages?.get(0)?.let(::mapItem)
        }

    override fun mapInput(input: Any?): Any? {
        return try {
            mapRoot(input as ReportInfo)
        }catch (e: NullPointerException){
            null
        }

    }

    @Throws(NullPointerException::class)
    protected fun mapRoot(inData: ReportInfo): AppMessagesEntity {
        // Each field comes from one helper. emailOptionsMessages and textOptionsMessages both go
        // through mapPair, fed from the certificationAuthorization and preferenceAuthorization
        // sections, so each holds its own certification and preference pair.
        return AppMessagesEntity(
            certificationAuthorizationText = mapDetails(inData.certificationAuthorizationText),
            claimValidationErrorMessages = mapSummary(inData.claimValidationErrorMessages),
            customPaymentCalendarMessages = mapTriple(inData.customPaymentCalendarMessages),
            emailOptionsMessages = mapPair(inData.certificationAuthorization),
            instructionMessagesEntity = mapLists(inData.instructionMessages),
            textOptionsMessages = mapPair(inData.preferenceAuthorization),
            selectBenefitMonthErrorMessages = mapPairP(inData.selectBenefitMonthErrorMessages)
        )
    }

    @Throws(NullPointerException::class)
    private fun mapSummary(input: ClaimValidationErrorMessages): ClaimValidationErrorMessagesEntity =
        ClaimValidationErrorMessagesEntity().apply {
            // Most validation errors are single texts handled by mapText. The three nested groups,
            // payMyProviderValidationMessages, payMeMessages and
            // payMyProviderRequiredDocumentation, go through mapMany, mapFour and mapThree.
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

    @Throws(NullPointerException::class)
    private fun mapDetails(input: CertificationAuthorizationTextDTO): CertificationAuthorizationTextEntity =
        CertificationAuthorizationTextEntity().apply {
            // Two message shapes mix here. The four Hra fields and pnpHccrCertificationText carry
            // several messages and go through mapItem; every other certification text is a single
            // message handled by mapText.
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

    @Throws(NullPointerException::class)
    private fun mapItem(input: MultipleMessageText): MessageEntity =
        MessageEntity().apply {
            title = input.title
            // The DTO nests its list one level deeper, and a null at either level gives an empty
            // list, so messages is never null. toMutableList builds a new list, so later edits to
            // the entity leave the DTO's list untouched.
            messages = input.messages?.messages?.toMutableList() ?: ArrayList()
        }

    @Throws(NullPointerException::class)
    private fun mapText(input: SingleMessageText): MessageEntity =
        MessageEntity().apply {
            // A present message becomes a one-element list and a missing one an empty list, so
            // callers get the same list-shaped MessageEntity from both helpers.
            messages = input.message?.let { mutableListOf(it) } ?: mutableListOf()
            title = input.title
        }

    private fun mapFour(input: PayMeMessages): QuadSlots =
        QuadSlots().apply {
            // Positions are fixed here: expenseTypeNo first, then expenseTypeYes,
            // expenseTypeYesLetter and expenseTypeYesRx. This mapping is the only place in the
            // class that ties each slot to its message, so reordering these lines changes what
            // each slot holds.
            first = mapItem(input.expenseTypeNo)
            second = mapItem(input.expenseTypeYes)
            third = mapItem(input.expenseTypeYesLetter)
            fourth = mapItem(input.expenseTypeYesRx)
        }

    private fun mapThree(input: PayMyProviderRequiredDocumentation): FiveSlotRecord =
        FiveSlotRecord().apply {
            // All five record positions are filled, each with a multi-message entry from mapItem,
            // in this order: expenseRequiresDoctorsNote, expenseRequiresPerscription,
            // expenseRequiresPremiumStatement, expenseRequiresProviderContract and
            // expenseRequiresServiceContract.
            setFirst(mapItem(input.expenseRequiresDoctorsNote))

            setSecond(mapItem(input.expenseRequiresPerscription))

            setThird(mapItem(input.expenseRequiresPremiumStatement))

            setFourth(mapItem(input.expenseRequiresProviderContract))

            setFifth(mapItem(input.expenseRequiresServiceContract))
        }

    @Throws(NullPointerException::class)
    private fun mapMany(input: PayMyProviderValidationMessages): TransactionSlots =
        TransactionSlots().apply {
            // Thirty validation texts land in slots A through Z and then CapA through CapD, in the
            // order listed, each through mapText. The slot letter is the only link between a
            // position and its message.
            setSlotA(mapText(input.dependentCareExpenseAndPatientNotCovered))

            setSlotB(mapText(input.dependentCareExpenseAndPatientNotCoveredForPfa))

            setSlotC(mapText(input.dependentCareExpenseOrPatientNotCovered))

            setSlotD(mapText(input.dependentCareExpenseOrPatientNotCoveredForPfa))

            setSlotE(mapText(input.dependentCareOneTimeClaimCannotBeInFuture))

            setSlotF(mapText(input.dependentTypeNotCovered))

            setSlotG(mapText(input.dependentTypeNotCoveredForPfa))

            setSlotH(mapText(input.expenseNotCoveredForPfa))

            setSlotI(mapText(input.healthCareExpenseAndPatientNotCovered))

            setSlotJ(mapText(input.healthCareExpenseAndPatientNotCoveredForPfa))

            setSlotK(mapText(input.healthCareExpenseOrPatientNotCovered))

            setSlotL(mapText(input.healthCareExpenseOrPatientNotCoveredForPfa))

            setSlotM(mapText(input.healthCareOneTimeClaimCannotBeInFuture))

            setSlotN(mapText(input.invalidAccountNumber))

            setSlotO(mapText(input.invalidInvoiceNumber))

            setSlotP(mapText(input.invalidProviderName))

            setSlotQ(mapText(input.invalidProviderNameCash))

            setSlotR(mapText(input.noCoverageForServiceDateOneTime))

            setSlotS(mapText(input.noCoverageForServiceDateOneTimeForPFa))

            setSlotT(mapText(input.noCoverageForServiceDateRecurring))

            setSlotU(mapText(input.noCoverageForServiceDateRecurringForPfa))

            setSlotV(mapText(input.oneTimeExpenseNotCovered))

            setSlotW(mapText(input.providerAddressSameAsParticipant))

            setSlotX(mapText(input.recurringDependnetCareFirstPaymentDateTooSoon))

            setSlotY(mapText(input.recurringDependnetCarePaymenteDateBeforeServiceEndDate))

            setSlotZ(mapText(input.recurringHealthCareExpenseNotCovered))

            // After Z the lettering continues with the Cap prefix for the last four texts.
            setSlotCapA(mapText(input.recurringHealthCareExpenseNotCoveredForPfa))

            setSlotCapB(mapText(input.recurringHealthCareFirstPaymentDateTooSoon))

            setSlotCapC(mapText(input.recurringPaymentDateTooSoon))

            setSlotCapD(mapText(input.serviceEndDatePriorToStartDate))
        }

    /**
     * Both month-selection errors are single texts: noBalance feeds noBalanceMessage, and
     * olderThanSixMonthsMessage keeps its name.
     */
    @Throws(NullPointerException::class)
    private fun mapPairP(input: SelectBenefitMonthErrorMessages): SelectBenefitMonthErrorMessagesEntity =
        SelectBenefitMonthErrorMessagesEntity(
            noBalanceMessage = mapText(input.noBalance),
            olderThanSixMonthsMessage = mapText(input.olderThanSixMonthsMessage)
        )

    /**
     * Messages after the first are dropped, and the list must hold at least one element, or the
     * index access throws. A result is built whenever the indexing succeeds.
     */
    @Throws(NullPointerException::class)
    private fun mapEntry(input: MultipleMessageOneTime): TitledMessageEntity? =
        TitledMessageEntity(
            title = input.title,
            message = input.messages[0]
        )


}
