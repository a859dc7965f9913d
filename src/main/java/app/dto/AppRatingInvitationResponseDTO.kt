/*
 * Holds an app rating invitation reply whose response and path are private and nullable, so they
 * are visible only through equality, hashing and the debug string.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrifen.ezreceipts.a_framework.api.bean.`AppRatingInvitationResponseDTO$ArrayOutOfBoundsException` as ArrayOutOfBoundsException

class AppRatingInvitationResponseDTO(
    @SerializedName("response") @Expose private val response: String?,
    @SerializedName("path") @Expose private val path: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppRatingInvitationResponseDTO) return false

        return this.response == other.response &&
                this.path == other.path
    }

    override fun hashCode(): Int {
        // If the aliased ArrayOutOfBoundsException is raised while hashing, the method returns 0
        // instead of a combined hash; a null field also adds 0.
        return try {
            var result = response?.hashCode() ?: 0
            result = 31 * result + (path?.hashCode() ?: 0)
            result
        } catch (e: ArrayOutOfBoundsException) {
            return 0
        }
    }

    override fun toString(): String {
        return try {
            "AppRatingInvitationResponseDTO(response=$response, path=$path)"
        } catch (e: ArrayOutOfBoundsException) {
            return ""
        }
    }
}
