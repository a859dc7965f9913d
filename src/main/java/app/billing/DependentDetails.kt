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
) : Serializable
