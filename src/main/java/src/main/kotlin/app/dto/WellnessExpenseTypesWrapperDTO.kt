/*
 * Gson reads the JSON array "expenseType" into items, a list of WellnessExpenseTypeDTO.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WellnessExpenseTypesWrapperDTO(
        @Expose
        @SerializedName("expenseType")
        val items: List<WellnessExpenseTypeDTO>
)
