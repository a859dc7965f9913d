/*
 * Serializable amount with description, defaulting to zero and empty text.
 */
package app.obtaro.claims

import java.io.Serializable

class ServiceAmount(
        var amount: Double = 0.0,
        var description: String = ""
) : Serializable
