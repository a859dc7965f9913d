/*
 * Holds a phone number both as one string and as separate parts, all mapped by Gson; the whole
 * number and type may be null, while the parts default to empty.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhoneNumber : Serializable {
    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null
        /**
         * Kotlin code outside this class cannot assign type; Gson still fills it through
         * reflection.
         */
        private set

    @SerializedName("areaCode")
    @Expose
    var areaCode = ""

    @SerializedName("prefix")
    @Expose
    var prefix = ""

    @SerializedName("suffix")
    @Expose
    var suffix = ""

    @SerializedName("extension")
    @Expose
    var extension = ""
}
