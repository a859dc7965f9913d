package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import request.PnpClaimItemRequest
import request.TransactionIdRequest

/**
 * A health care card receipt claim (or its validation): the items, the card transactions they
 * cover and the total.
 */
class ClaimRecord(
    @SerializedName("claimItems")
    @Expose
    val claimItems: List<PnpClaimItemRequest>,
    @SerializedName("transactions")
    @Expose
    val transactions: List<TransactionIdRequest>,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double
)
