/*
 * Holds the message to show for each claim-validation failure, so a caller can look up the text
 * for whichever check rejected a claim. Every property is mutable and starts as null until it is
 * set.
 */
package com.elrifen.d_entity.bean

/**
 * As a data class, equals, hashCode and copy cover all twenty properties. Because every property
 * has a default, it can also be built with no arguments. Three properties hold grouped message
 * types rather than a single MessageEntity.
 */
data class ClaimValidationErrorMessagesEntity(
    var dcDependentNotEligible: MessageEntity? = null,
    var dcExpenseNotEligible: MessageEntity? = null,
    var dcMoreThanOneMonthWithFutureService: MessageEntity? = null,
    var dcServiceEndDateInFuture: MessageEntity? = null,
    var doctorsNoteRequired: MessageEntity? = null,
    var doctorsPrescriptionRequired: MessageEntity? = null,
    var hcExpenseNotEligible: MessageEntity? = null,
    var maxServiceProviderNameLengthExceeded: MessageEntity? = null,
    var noPlansWithinServiceDate: MessageEntity? = null,
    var hcPatientNotEligible: MessageEntity? = null,
    var payMyProviderValidationMessages: TransactionSlots? = null,
    var serviceDateMissedClaimsDeadline: MessageEntity? = null,
    var serviceEndDatePriorToStartDate: MessageEntity? = null,
    var payMeMessages: QuadSlots? = null,
    var payMyProviderRequiredDocumentation: FiveSlotRecord? = null,
    var serviceDatePastClaimItByDate: MessageEntity? = null,
    var wlDependentTypeNotCoveredForServiceDate: MessageEntity? = null,
    var wlExpenseNotCoveredForServiceDate: MessageEntity? = null,
    var wlNotCoveredWithinServiceDate: MessageEntity? = null,
    var wlPersonNotCoveredForServiceDate: MessageEntity? = null
)
