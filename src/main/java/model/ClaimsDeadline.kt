/*
 * A serializable claims deadline made of an option string and an integer value, starting empty and
 * at zero.
 */
package model

import java.io.Serializable

class ClaimsDeadline : Serializable {
    var option = ""

    var value = 0
}
