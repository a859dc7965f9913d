package request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The dependent a pick-and-process item is claimed for, as the claim requests send it.
 */
class DependentSummary(
    @SerializedName("id")
    @Expose
    val id: Long,
    @SerializedName("firstName")
    @Expose
    val firstName: String,
    @SerializedName("lastName")
    @Expose
    val lastName: String,
    @SerializedName("relationshipCode")
    @Expose
    val relationshipCode: String
)
