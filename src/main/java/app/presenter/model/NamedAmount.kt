/*
 * Serializable name and amount pair, both fixed at construction, with an active flag that starts
 * false and can be toggled later.
 */
package app.presenter.model

import com.elrifen.b_adapter.presenter.submit_flow.ServiceDetailsPresenterContract.ParseException
import java.io.Serializable

class NamedAmount(
    val name: String = "",
    val amount: Double = 0.0): Serializable{
    var active: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
}
