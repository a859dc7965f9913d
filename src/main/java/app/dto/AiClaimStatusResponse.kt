/*
 * Carries one AI claim status reply parsed by Gson, with each property bound to a capitalised JSON
 * key through @SerializedName. Equality, hashing and the debug string are written out by hand over
 * all nine properties, so two replies are equal only when every property matches.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Dependents and MileageRates are untyped lists, so Gson fills them with its generic JSON forms
 * such as maps, strings and doubles.
 */
class AiClaimStatusResponse(
    @SerializedName("AiClaimId") val aiClaimId: String,
    @SerializedName("Dependents") val dependents: List<Any>,
    @SerializedName("LineItems") val lineItems: List<AiClaimLineItemDTO>?,
    @SerializedName("MemberPlans") val memberPlans: List<MemberPlanDTO>?,
    @SerializedName("MileageRates") val mileageRates: List<Any>,
    @SerializedName("ProcessingError") val processingError: ProcessingErrorDTO? = null,
    @SerializedName("Status") val status: String,
    @SerializedName("SupportedExpenseTypes") val supportedExpenseTypes: List<SupportedExpenseTypeDTO>?,
    @SerializedName("Version") val version: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiClaimStatusResponse) return false

        // Lists compare element by element in order, so the same line items in a different order
        // make two replies unequal.
        return this.aiClaimId == other.aiClaimId &&
                this.dependents == other.dependents &&
                this.lineItems == other.lineItems &&
                this.memberPlans == other.memberPlans &&
                this.mileageRates == other.mileageRates &&
                this.processingError == other.processingError &&
                this.status == other.status &&
                this.supportedExpenseTypes == other.supportedExpenseTypes &&
                this.version == other.version
    }

    override fun hashCode(): Int {
        var result = aiClaimId.hashCode()
        result = 31 * result + dependents.hashCode()
        // A null property adds 0, in line with equals treating two nulls as equal; e.g. with
        // lineItems null, result becomes 31 * result + 0.
        result = 31 * result + (lineItems?.hashCode() ?: 0)
        result = 31 * result + (memberPlans?.hashCode() ?: 0)
        result = 31 * result + mileageRates.hashCode()
        result = 31 * result + (processingError?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (supportedExpenseTypes?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads AiClaimStatusResponseDTO rather than the class name, so text searches
        // over this output must use that prefix.
        return "AiClaimStatusResponseDTO(" +
                "aiClaimId=$aiClaimId, " +
                "dependents=$dependents, " +
                "lineItems=$lineItems, " +
                "memberPlans=$memberPlans, " +
                "mileageRates=$mileageRates, " +
                "processingError=$processingError, " +
                "status=$status, " +
                "supportedExpenseTypes=$supportedExpenseTypes, " +
                "version=$version" +
                ")"
    }

}
