/*
 * Holds one receipt requirement, read from JSON by its name.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceiptRequirementDTO(

    @SerializedName("name")
    @Expose
    val name: String

)
