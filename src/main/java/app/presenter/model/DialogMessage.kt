package app.presenter.model

import java.io.Serializable

/**
 * Has no serialVersionUID, so adding or changing fields breaks reading forms serialized earlier.
 * A null title gives a dialog without a title. buttonType is a DialogInterface button constant;
 * a status code passed there keeps its value.
 */
class DialogMessage @JvmOverloads constructor(
    val title: String? = null,
    val message: String? = null,
    val buttonType: Int = 0) : Serializable {
}
