/*
 * Holds one wellness dependent as Gson reads it: the id, the name parts and the relationship code.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only middleName and encodedProfilePictureImageID are declared nullable, so these two may be
 * absent for a dependent.
 */
data class WellnessDependentDTO(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("firstName")
        val firstName: String,
        @Expose
        @SerializedName("middleName")
        val middleName: String?,
        @Expose
        @SerializedName("lastName")
        val lastName: String,
        @Expose
        @SerializedName("relationshipCode")
        val relationshipCode: String,
        @Expose
        @SerializedName("encodedProfilePictureImageID")
        val encodedProfilePictureImageID: String?
)
