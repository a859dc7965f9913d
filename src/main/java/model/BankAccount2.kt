/*
 * Bank account details read and written by Gson. Each field maps to its serialized name, carries
 * Expose, and starts as an empty string.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccount2 : Serializable {
    @SerializedName("bankName")
    @Expose
    var bankName = ""

    @SerializedName("accountNumber")
    @Expose
    var accountNumber = ""

    @SerializedName("routingNumber")
    @Expose
    var routingNumber = ""

    @SerializedName("accountType")
    @Expose
    var accountType = ""
}
