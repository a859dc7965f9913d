package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The member's pick-and-process header counts (ClaimApi.getUserProfile): how many claims are
 * hidden and how many can be rolled over.
 */
class UserProfile {

    @SerializedName("hiddenCount")
    @Expose
    var hiddenCount: Int = 0

    @SerializedName("rolloverCount")
    @Expose
    var rolloverCount: Int = 0
}
