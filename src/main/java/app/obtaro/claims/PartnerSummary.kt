/*
 * Mutable, serializable row holding a partner name, its sendsPnp value and the last file received.
 */
package app.obtaro.claims

import java.io.Serializable

class PartnerSummary(var partnerName: String,
                     var sendsPnp: String,
                     var lastFileReceived: String) : Serializable {
}
