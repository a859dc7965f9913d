/*
 * Serializable pair of a title and message text, both non-null.
 */
package app.obtaro.claims

import java.io.Serializable

class TitledMessage(val title: String,
                    val message: String) : Serializable {

}
