/*
 * Bundles a user id and hash, three numeric ids, six further string values and a platform string.
 * All twelve fields are read-only and non-null, so an instance's equality and hash stay fixed once
 * it is built.
 */
package com.elrifen.d_entity.bean

class IntercomSettings(
        val userId: String,
        val userHash: String,
        val distributorId: Int,
        val employerId: Int,
        val memberId: Int,
        val hcfsa: String,
        val lpHcfsa: String,
        val dcfsa: String,
        val hra: String,
        val esp: String,
        val hsa: String,
        val platform: String
) {
    /**
     * Returns false at the first field that differs, comparing strings by content and ints by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntercomSettings) return false

        if (userId != other.userId) return false
        if (userHash != other.userHash) return false
        if (distributorId != other.distributorId) return false
        if (employerId != other.employerId) return false
        if (memberId != other.memberId) return false
        if (hcfsa != other.hcfsa) return false
        if (lpHcfsa != other.lpHcfsa) return false
        if (dcfsa != other.dcfsa) return false
        if (hra != other.hra) return false
        if (esp != other.esp) return false
        if (hsa != other.hsa) return false
        if (platform != other.platform) return false

        return true
    }

    /**
     * Int fields join the hash as their raw value, with no hashCode call. For example, a running
     * result of 2 and a distributorId of 5 give 31*2+5 = 67. It uses the same set of fields as
     * equals, which keeps equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userHash.hashCode()
        result = 31 * result + distributorId
        result = 31 * result + employerId
        result = 31 * result + memberId
        result = 31 * result + hcfsa.hashCode()
        result = 31 * result + lpHcfsa.hashCode()
        result = 31 * result + dcfsa.hashCode()
        result = 31 * result + hra.hashCode()
        result = 31 * result + esp.hashCode()
        result = 31 * result + hsa.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    /**
     * Prints every field in declaration order under the label IntercomSettingsEntity.
     */
    override fun toString(): String {
        return "IntercomSettingsEntity(" +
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
                "platform=$platform)"
    }
}
