package app.presenter.model

import java.io.Serializable

/**
 * The amount entered in the payment details dialog, and whether the remaining balance goes to
 * the next order; handed back to the screen that opened the dialog.
 */
class EnteredAmount(val amount: Double, val useBalanceForNextOrder: Boolean) : Serializable
