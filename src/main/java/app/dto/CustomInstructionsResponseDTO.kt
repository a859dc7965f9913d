/*
 * Carries one optional instruction string from a response, and a null or missing key leaves it
 * null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomInstructionsResponseDTO(
    @Expose
    @SerializedName("instruction")
    val instruction: String?) : Serializable
