/*
 * Wraps one benefit type id, read from the JSON key benefitTypeID.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
class BenefitType(
    @Expose
    @SerializedName("benefitTypeID")
    var benefitTypeId: Long = 0
)
