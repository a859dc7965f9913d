/*
 * Holds an account statement that Gson maps to and from JSON: two counts plus the list of
 * activities, each under a capitalised key.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountStatementDTO(
        @Expose
        @SerializedName("NeedReceiptCount")
        var needReceiptCount: Int,
        @Expose
        @SerializedName("TotalRecordCount")
        var totalRecordCount: Int,
        @Expose
        @SerializedName("Activities")
        var activities: List<ActivityDTO>
)
