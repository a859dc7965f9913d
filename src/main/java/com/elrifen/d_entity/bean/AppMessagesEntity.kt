package com.elrifen.d_entity.bean

/**
 * Email and text options share one message type; those two and the instruction messages stay
 * reassignable.
 */
data class AppMessagesEntity(
    val certificationAuthorizationText: CertificationAuthorizationTextEntity,
    val claimValidationErrorMessages: ClaimValidationErrorMessagesEntity,
    val customPaymentCalendarMessages: CustomPaymentCalendarMessagesEntity,
    var emailOptionsMessages: AuthorizationMessagesEntity,
    var instructionMessagesEntity: InstructionMessages,
    var textOptionsMessages: AuthorizationMessagesEntity,
    val selectBenefitMonthErrorMessages: SelectBenefitMonthErrorMessagesEntity
) {
    /**
     * Nothing in the program records PMP claim files or owner messages among the app messages:
     * both stand empty.
     */
    val details: Details
        get() = Details()
    val owner: OwnerMessages
        get() = OwnerMessages()

    /**
     * The expense-type screen's title and description: nothing in the program records them, so
     * both are empty messages.
     */
    val lines: Lines
        get() = Lines()

    class Lines(
        val title: MessageEntity? = MessageEntity(),
        val description: MessageEntity? = MessageEntity()
    )

    /**
     * The provider validation messages of the client: nothing in the program records them.
     */
    val clientMessages: ClientMessages
        get() = ClientMessages()

    class ClientMessages(val payMyProviderValidationMessages: ProviderValidationMessages? = null)

    class ProviderValidationMessages(
        val sameAddressMessage: MessageEntity? = null,
        val cashProviderMessage: MessageEntity? = null,
        val selfPaymentMessage: MessageEntity? = null
    )

    class Details(
        val files: List<ClaimDocument> = emptyList(),
        val dependentFiles: List<ClaimDocument> = emptyList()
    )

    class OwnerMessages(
        val hcPmbMessage: MessageEntity? = null,
        val dcPmbMessage: MessageEntity? = null,
        val wellnessMessage: MessageEntity? = null
    )
}
