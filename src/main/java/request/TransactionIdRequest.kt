package request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A card transaction, sent by its id only.
 */
class TransactionIdRequest(
    @SerializedName("id")
    @Expose
    val id: Long
)
