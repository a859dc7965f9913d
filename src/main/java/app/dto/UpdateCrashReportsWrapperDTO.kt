/*
 * Nests the value object under the JSON key employeeSetting, so the body reads
 * {"employeeSetting":{"value":...}}.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCrashReportsWrapperDTO(
        @Expose
        @SerializedName("employeeSetting")
        var updateCrashReportsValueDTO : UpdateCrashReportsValueDTO
)
