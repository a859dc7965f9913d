/*
 * Mutable auto-pay option data: texts, selectable items, the chosen option and two flags.
 */
package com.elrifen.d_entity.bean

class PnpAutoPayOptionsEntity {
    /**
     * Stays null until a caller assigns one.
     */
    var selectedOption: PnpAutoPayOptionsTypeEntity? = null
    var title: String? = null
    var label: String = ""
    var note: String = ""
    var description: String = ""
    var options: List<DisplayItemEntity> = listOf()
    var footer: String = ""
    var enabled: Boolean = false
    var autoPayActive: Boolean = false
}
