package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to validating a claim: the rollover claims that the items would roll over, and
 * their count.
 */
class ClaimResult {

    @SerializedName("rolloverClaims")
    @Expose
    var rolloverClaims: List<RolloverClaim>? = null

    @SerializedName("rolloverClaimCount")
    @Expose
    var rolloverClaimCount: Int = 0

    class RolloverClaim {
        @SerializedName("rolloverIndex")
        @Expose
        var rolloverIndex: Int = 0
        @SerializedName("claimSequence")
        @Expose
        var claimSequence: Int = 0
    }
}
