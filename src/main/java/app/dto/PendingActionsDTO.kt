/*
 * Reads a pending action that is identified only by its id string.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingActionsDTO(
    @SerializedName("id")
    @Expose
    var id: String
)
