/*
 * Holds a postal address whose fields Gson maps to JSON keys of the same names, each defaulting to
 * an empty string, and which can be Java-serialized.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Address2 : Serializable {
    @SerializedName("street1")
    @Expose
    var street1 = ""

    @SerializedName("street2")
    @Expose
    var street2 = ""

    @SerializedName("city")
    @Expose
    var city = ""

    @SerializedName("state")
    @Expose
    var state = ""

    @SerializedName("zip")
    @Expose
    var zip = ""

    @SerializedName("zip4")
    @Expose
    var zip4 = ""

    @SerializedName("countryCode")
    @Expose
    var countryCode = ""
}
