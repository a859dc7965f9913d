package app.billing

import java.io.Serializable

/**
 * The name parts and relationship code of a dependent.
 */
class DependentDetails(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val relationship: String
) : Serializable {

    /**
     * As a pick list shows the dependent: checked, marked for removal, with its photo if any.
     */
    var isSelected: Boolean = false
    var isMarked: Boolean = false
    var image: DependentPhoto? = null

    val displayName: String
        get() = "$firstName $lastName"
}
