/*
 * Mutable option settings, by default disabled, visible, not required, with an empty value.
 */
package com.elrifen.d_entity.bean

class ProfileOptionEntity {

    var optionId: Long = 0
    var enabled: Boolean = false
    var value = ""
    var visible: Boolean = true
    var required: Boolean = false
}
