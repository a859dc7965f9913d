/*
 * Holds one flat JSON object of form values for Gson, with each property bound to a fixed,
 * case-sensitive key.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValuesDTO(
        @Expose
        @SerializedName("QID11")
        val qid11 : Int,

        @Expose
        @SerializedName("QID12_TEXT")
        val qid12Text : String,

        @Expose
        @SerializedName("v5_Member_ID")
        val v5MemberID : String,

        @Expose
        @SerializedName("Device")
        val device : String,

        @Expose
        @SerializedName("OS_Version")
        val osVersion : String,

        @Expose
        @SerializedName("ClaimID")
        val claimID : String,

        @Expose
        @SerializedName("v5_Employer_ID")
        val v5EmployerID : String,

        @Expose
        @SerializedName("HCFSA")
        val hcfsa: String
)
