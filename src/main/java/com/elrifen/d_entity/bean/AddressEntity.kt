/*
 * Mutable, serializable postal address whose secondary constructors fill any missing parts with
 * empty strings.
 */
package com.elrifen.d_entity.bean

import java.io.Serializable

class AddressEntity(var street1: String,
                    var street2: String,
                    var city: String,
                    var state: String,
                    var zip: String,
                    var zip4: String,
                    var countryCode: String) : Serializable, Cloneable {

    constructor() : this("", "", "", "", "", "", "")

    /**
     * Leaves countryCode empty; the stateCode argument fills state.
     */
    constructor(
        street1: String,
        street2: String,
        city: String,
        stateCode: String,
        zip: String,
        zip4: String,
    ) : this(street1, street2, city, stateCode, zip, zip4, "")

    /**
     * Makes a shallow field copy; implementing Cloneable keeps super.clone from throwing, and the
     * String fields are immutable, so the copies share nothing mutable.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
