/*
 * Holds two single-message errors for benefit month selection; unlike the capitalized keys
 * elsewhere, these JSON keys are lowerCamelCase.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectBenefitMonthErrorMessagesDTO(
    @SerializedName("noBalance")
    @Expose
    val noBalance: SingleMessageTextDTO,
    @SerializedName("olderThanSixMonthsMessage")
    @Expose
    val olderThanSixMonthsMessage: SingleMessageTextDTO
)
