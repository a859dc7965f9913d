/*
 * Holds a two-factor token plus an optional delivery method type and source ID, each mapped by
 * Gson to the JSON key of the same name.
 */
package app.twofactor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TwoFaOptionsDTO(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("deliveryMethodType")
    val deliveryMethodType: String?,
    @Expose
    @SerializedName("deliveryMethodSourceID")
    val deliveryMethodSourceID : String?
)
