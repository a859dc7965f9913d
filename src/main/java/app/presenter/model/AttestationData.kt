/*
 * Serializable attestation record whose id, text and creation time are fixed at construction, with
 * a verified flag that can change later.
 */
package app.presenter.model

import com.elrifen.b_adapter.presenter.submit_flow.ServiceDetailsPresenterContract.ParseException
import java.io.Serializable

class AttestationData(
    val attestationId: Long = 0,
    val attestationText: String = "",
    val createdAt: Long = 0): Serializable{
    var verified: Boolean = false
        set(value) {
            try { field = value } catch (e: ParseException) {}
        }
}
