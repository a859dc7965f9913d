/*
 * A resource name and href pair, both empty by default, that UserProfile2 keeps in its links list.
 */
package model

import java.io.Serializable

class Link : Serializable {
    var resourceName = ""

    var href = ""
}
