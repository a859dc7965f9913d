package request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One claimed item with its amount and its dependent (null when the item has none).
 */
class ClaimItemRequest(
    @SerializedName("id")
    @Expose
    val id: Long,
    @SerializedName("amount")
    @Expose
    val amount: Double,
    @SerializedName("dependent")
    @Expose
    val dependent: DependentSummary?
)
