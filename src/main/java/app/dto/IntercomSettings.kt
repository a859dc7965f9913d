/*
 * Holds settings read from JSON: string user id and hash, integer distributor, employer and member
 * ids, and the strings HCFSA, LP_HCFSA, DCFSA, HRA, ESP, HSA and Platform. Equality and hashing
 * cover all twelve properties, so any one differing value makes two instances unequal.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IntercomSettings(
    @SerializedName("UserId") @Expose val userId: String,
    @SerializedName("UserHash") @Expose val userHash: String,
    @SerializedName("DistributorId") @Expose val distributorId: Int,
    @SerializedName("EmployerId") @Expose val employerId: Int,
    @SerializedName("MemberId") @Expose val memberId: Int,
    @SerializedName("HCFSA") @Expose val hcfsa: String,
    @SerializedName("LP_HCFSA") @Expose val lpHcfsa: String,
    @SerializedName("DCFSA") @Expose val dcfsa: String,
    @SerializedName("HRA") @Expose val hra: String,
    @SerializedName("ESP") @Expose val esp: String,
    @SerializedName("HSA") @Expose val hsa: String,
    @SerializedName("Platform") @Expose val platform: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntercomSettings) return false

        return this.userId == other.userId &&
                this.userHash == other.userHash &&
                this.distributorId == other.distributorId &&
                this.employerId == other.employerId &&
                this.memberId == other.memberId &&
                this.hcfsa == other.hcfsa &&
                this.lpHcfsa == other.lpHcfsa &&
                this.dcfsa == other.dcfsa &&
                this.hra == other.hra &&
                this.esp == other.esp &&
                this.hsa == other.hsa &&
                this.platform == other.platform
    }

    override fun hashCode(): Int {
        // Every property is non-null, so no null guard is needed; an Int hashes to its own value,
        // e.g. distributorId 7 adds 7 after the previous result is multiplied by 31.
        var result = userId.hashCode()
        result = 31 * result + userHash.hashCode()
        result = 31 * result + distributorId.hashCode()
        result = 31 * result + employerId.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + hcfsa.hashCode()
        result = 31 * result + lpHcfsa.hashCode()
        result = 31 * result + dcfsa.hashCode()
        result = 31 * result + hra.hashCode()
        result = 31 * result + esp.hashCode()
        result = 31 * result + hsa.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads IntercomSettingsDTO, not the class name, and fields appear in
        // constructor order.
        return "IntercomSettingsDTO(" +
                "userId=$userId, " +
                "userHash=$userHash, " +
                "distributorId=$distributorId, " +
                "employerId=$employerId, " +
                "memberId=$memberId, " +
                "hcfsa=$hcfsa, " +
                "lpHcfsa=$lpHcfsa, " +
                "dcfsa=$dcfsa, " +
                "hra=$hra, " +
                "esp=$esp, " +
                "hsa=$hsa, " +
                "platform=$platform" +
                ")"
    }

}
