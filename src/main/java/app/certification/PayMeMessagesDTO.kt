/*
 * Groups four titled message blocks, one per key: ExpenseTypeNo, ExpenseTypeYes,
 * ExpenseTypeYesLetter and ExpenseTypeYesRx.
 */
package app.certification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayMeMessagesDTO(
    @SerializedName("ExpenseTypeNo")
    @Expose
    val expenseTypeNo: MultipleMessageTextDTO,
    @SerializedName("ExpenseTypeYes")
    @Expose
    val expenseTypeYes: MultipleMessageTextDTO,
    @SerializedName("ExpenseTypeYesLetter")
    @Expose
    val expenseTypeYesLetter: MultipleMessageTextDTO,
    @SerializedName("ExpenseTypeYesRx")
    @Expose
    val expenseTypeYesRx: MultipleMessageTextDTO
)
