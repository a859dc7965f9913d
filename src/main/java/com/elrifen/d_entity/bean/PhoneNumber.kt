/*
 * Mutable, Serializable phone number kept as four separate string parts plus an optional note.
 * Each constructor assigns through the property setters, which store the value inside a try/catch
 * that discards exceptions. clone makes a field-by-field copy through Object.clone, which the
 * Cloneable marker permits.
 */
package com.elrifen.d_entity.bean

import java.io.Serializable

class PhoneNumber: Serializable, Cloneable {
    var areaCode: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var prefix: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var suffix: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var phoneExtension: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    /**
     * Only this part is nullable, yet it defaults to an empty string. The four-argument
     * constructor below also sets it to an empty string rather than null.
     */
    var phoneNote: String? = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }

    constructor() {}
    constructor(areaCode: String, prefix: String, suffix: String, phoneExtension: String, note: String?) {
        this.areaCode = areaCode
        this.prefix = prefix
        this.suffix = suffix
        this.phoneExtension = phoneExtension
        phoneNote = note
    }

    /**
     * Setting phoneNote first or last makes no difference, since no setter reads another property.
     */
    constructor(areaCode: String, prefix: String, suffix: String, phoneExtension: String) {
        phoneNote = ""
        this.areaCode = areaCode
        this.prefix = prefix
        this.suffix = suffix
        this.phoneExtension = phoneExtension
    }

    /**
     * Object.clone copies field references. Because Strings are immutable, a copy's parts change
     * only when that copy reassigns them.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
