package com.elrifen.d_entity.bean

/**
 * Service provider summary of a rollover claim; every field starts empty.
 */
class Summary {
    var name: String = ""
    var address: String = ""
    var city: String = ""
    var state: String = ""
    var zip: String = ""
    var phone: String = ""
}
