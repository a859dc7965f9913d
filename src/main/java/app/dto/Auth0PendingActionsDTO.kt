/*
 * Holds two string lists under the JSON keys require and optional; unlike the neighbouring models,
 * both are reassignable vars.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Auth0PendingActionsDTO(
        @Expose
        @SerializedName("require")
        var require: List<String>,
        @Expose
        @SerializedName("optional")
        var optional: List<String>
)
