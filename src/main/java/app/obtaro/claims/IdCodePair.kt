/*
 * Serializable id and code strings, both private with no accessors.
 */
package app.obtaro.claims

import java.io.Serializable

class IdCodePair(
        private var id: String,
        private var code: String
) : Serializable
