/*
 * Pairs a user login with a partition for password recovery, using the JSON keys userlogin and
 * partition.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PasswordRecoveryDTO(

    @SerializedName("userlogin")
    @Expose
    var userLogin: String,

    @SerializedName("partition")
    @Expose
    var partition: String

)
