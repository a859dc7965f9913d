package request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One item of a card-receipt claim: no amount, only the item and its dependent.
 */
class PnpClaimItemRequest(
    @SerializedName("id")
    @Expose
    val id: Long,
    @SerializedName("dependent")
    @Expose
    val dependent: DependentSummary?
)
