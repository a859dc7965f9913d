package com.elrifen.d_entity.bean

/**
 * Entity for Custom Payment Calendar messages
 */
class CustomPaymentCalendarMessagesEntity(var primaryMessage : MessageEntity? = null, var secondaryMessage : MessageEntity? = null, var tertiaryMessage : MessageEntity? = null)
