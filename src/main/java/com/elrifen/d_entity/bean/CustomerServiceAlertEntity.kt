package com.elrifen.d_entity.bean

/**
 * A customer service alert: the message, the phone link and its label, in that order.
 */
class CustomerServiceAlertEntity(
    val message: String,
    val phone: String,
    val label: String
)
