package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import dto.ProviderDispenserGroup
import request.ClaimItemRequest

/**
 * A pick-and-process claim (or its validation) with amounts: the items, the provider paid (PMP
 * only), the total and the two numbers that go with the provider or the default card. Absent
 * values stay null and are left out of the body.
 */
class ClaimRequest(
    @SerializedName("claimItems")
    @Expose
    val claimItems: List<ClaimItemRequest>,
    @SerializedName("provider")
    @Expose
    val provider: ProviderDispenserGroup?,
    @SerializedName("totalAmount")
    @Expose
    val totalAmount: Double,
    @SerializedName("accountNumber")
    @Expose
    val accountNumber: String?,
    @SerializedName("invoiceNumber")
    @Expose
    val invoiceNumber: String?
) {
    constructor(claimItems: List<ClaimItemRequest>, totalAmount: Double) : this(claimItems, null, totalAmount, null, null)
}
