/*
 * Gson wrapper holding exactly one AppRatingInvitationResponseDTO, read from or written to the
 * JSON key appRatingInvitationResponse.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppRatingInvitationStatusDTO(
        @Expose
        @SerializedName("appRatingInvitationResponse")
        val appRatingInvitationResponseDTO: AppRatingInvitationResponseDTO
)
