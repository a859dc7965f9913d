/*
 * Groups the app's message sets for authorizations, claim validation, payment calendars,
 * instructions and benefit-month errors into one value.
 */
package com.elrifen.d_entity.bean

/**
 * Email and text options share one message type; those two and the instruction messages are
 * reassignable after construction.
 */
data class AppMessagesEntity(
    val certificationAuthorizationText: CertificationAuthorizationTextEntity,
    val claimValidationErrorMessages: ClaimValidationErrorMessagesEntity,
    val customPaymentCalendarMessages: CustomPaymentCalendarMessagesEntity,
    var emailOptionsMessages: AuthorizationMessagesEntity,
    var instructionMessagesEntity: InstructionMessages,
    var textOptionsMessages: AuthorizationMessagesEntity,
    val selectBenefitMonthErrorMessages: SelectBenefitMonthErrorMessagesEntity
)
