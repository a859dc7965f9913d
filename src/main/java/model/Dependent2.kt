/*
 * Mutable holder of one dependent's names, relationship code and text, picture id, and SSN and
 * date-of-birth validity flags. Only middleName and profilePictureImageId are nullable.
 */
package model

import java.io.Serializable

/**
 * A dependent listed in the spending account.
 */
class Dependent2 : Serializable {
    var id: Long = 0

    var firstName = ""

    var middleName: String? = null

    var lastName = ""

    var relationshipCode = ""

    var relationshipCodeDisplayText = ""

    var displayName = ""

    var profilePictureImageId: String? = null

    var hasValidSsn = false

    var hasValidDateOfBirth = false
}
