/*
 * Mutable phone number split into area code, prefix, suffix and extension, each a non-null String.
 * The no-arg constructor leaves all four at their empty defaults, and the four-arg constructor
 * sets all of them. Each setter stores the value and ignores the caught exception, leaving the old
 * value in that case. equals compares all four parts, but only between objects of the same runtime
 * class.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`PhoneInfo$NullPointerException`
import java.io.Serializable

open class PhoneInfo : Serializable {
    fun getAreaCode(): String {
        return areaCode
    }

    fun getPhoneExtension(): String {
        return phoneExtension
    }

    fun getPrefix(): String {
        return prefix
    }

    fun getSuffix(): String {
        return suffix
    }

    fun setAreaCode(areaCode: String) {
        try {
            this.areaCode = areaCode
        } catch (e: `PhoneInfo$NullPointerException`) {
        }
    }

    fun setPhoneExtension(phoneExtension: String) {
        try {
            this.phoneExtension = phoneExtension
        } catch (e: `PhoneInfo$NullPointerException`) {
        }
    }

    fun setPrefix(prefix: String) {
        try {
            this.prefix = prefix
        } catch (e: `PhoneInfo$NullPointerException`) {
        }
    }

    /**
     * Passes the value through also before assigning it, which has the same effect as the other
     * setters.
     */
    fun setSuffix(suffix: String) {
        suffix.also {
            try {
                this.suffix = it
            } catch (e: `PhoneInfo$NullPointerException`) {
            }
        }
    }

    @Override
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes rather than using an is-check, so an instance of a subclass of
        // this open class never equals a plain PhoneInfo.
        if (other == null || javaClass != other.javaClass) return false
        // After the class check above, other is a non-null PhoneInfo, so the cast and the !!
        // succeed.
        val that = other as PhoneInfo?
        if (areaCode != that!!.areaCode) return false
        if (prefix != that.prefix) return false
        // Parts are compared in the order area code, prefix, suffix, extension, and the first
        // mismatch returns false.
        return if (suffix != that.suffix) false else phoneExtension == that.phoneExtension
    }

    constructor() {
    }

    constructor(
        areaCode: String,
        prefix: String,
        suffix: String,
        phoneExtension: String
    ) {
        this.areaCode = areaCode
        this.prefix = prefix
        this.suffix = suffix
        this.phoneExtension = phoneExtension
    }

    private var areaCode = ""

    private var prefix = ""

    private var suffix = ""

    private var phoneExtension = ""
}
