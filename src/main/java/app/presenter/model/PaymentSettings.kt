package app.presenter.model

import java.io.Serializable

/**
 * The payment-from-account choice the account dialog edits: whether paying from an account is on,
 * and the enrollment (by id and plan name) it pays from.
 */
class PaymentSettings : Serializable {
    var enabled: Boolean = false
    var enrollmentId: Long = 0
    var planName: String? = null
}
