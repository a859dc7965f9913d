/*
 * Wraps a mutable list of receipt requirements read from the singular JSON key receiptRequirement.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceiptRequirementsWrapperDTO(

    @SerializedName("receiptRequirement")
    @Expose
    val receiptRequirements : MutableList<ReceiptRequirementDTO>

)
