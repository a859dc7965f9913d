package app.presenter.model

import java.io.Serializable

/**
 * Has no serialVersionUID, so adding or changing fields breaks reading forms serialized earlier.
 */
class DialogMessage(
    val title: String,
    val message: String) : Serializable {
}
