package com.elrifen.d_entity.bean

/**
 * Not a data class, so two instances compare by reference.
 */
class MessageEntity(
        var title: String = "",
        messages: MutableList<String> = mutableListOf()
) {
    // Required when constructed, but the setter accepts null
    var messages: MutableList<String>? = messages
}
