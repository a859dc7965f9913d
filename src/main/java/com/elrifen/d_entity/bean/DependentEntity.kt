/*
 * Holds one dependent's record as mutable fields. Each constructor fills a different subset of
 * fields and leaves the rest at their declared defaults, and `selected` is changed afterwards
 * through `markSelected`. Equality compares identity, name and relationship fields only, while
 * hashing depends only on the runtime class.
 */
package com.elrifen.d_entity.bean

open class DependentEntity {

    // simple getters and setters for class fields
    var id: Long = -1
    var firstName: String = ""
    var middleName: String = ""
    var lastName: String = ""
    var nameSuffix: String = ""
    var profilePictureId: String = ""
    var birthDate: WWDate? = null
    var relationshipCode: String = ""
    var relationshipCodeDisplayText: String = ""
    var primary: Boolean = false
    var covered: Boolean = false
    var dependentNumber: String = ""
    var alternateId: String = ""
    var enabled: Boolean = false
    var verified: Boolean = false
    var terminated: Boolean = false
    var address: ImageInfo2? = null
    var selected: Boolean = false

    /**
     * The later constructors call this one through this() and then overwrite the fields they
     * receive.
     */
    constructor() {
        this.id = -1
        this.firstName = ""
        this.middleName = ""
        this.lastName = ""
        this.nameSuffix = ""
        this.profilePictureId = ""
        this.relationshipCode = ""
        this.relationshipCodeDisplayText = ""
        this.dependentNumber = ""
        this.alternateId = ""
    }

    /**
     * Takes lastName before middleName, unlike the other constructors, which take first, middle,
     * last, so swapping callers between them can silently mix up names.
     */
    constructor(
        id: Long, firstName: String, lastName: String, middleName: String,
        relationshipCode: String, relationshipCodeDisplayText: String, primary: Boolean, covered: Boolean) {
        this.id = id
        this.firstName = firstName
        this.lastName = lastName
        this.middleName = middleName
        this.relationshipCode = relationshipCode
        this.relationshipCodeDisplayText = relationshipCodeDisplayText
        this.primary = primary
        this.covered = covered
    }

    constructor(id: Long, firstName: String, middleName: String, lastName: String, profilePictureId: String,
                relationshipCode: String) {
        this.id = id
        this.firstName = firstName
        this.middleName = middleName
        this.lastName = lastName
        this.profilePictureId = profilePictureId
        this.relationshipCode = relationshipCode
    }

    override fun equals(other: Any?): Boolean {
        // Null or any object that is not a DependentEntity compares unequal.
        val that = other as? DependentEntity ?: return false
        // Ignores birthDate, dependentNumber, alternateId, enabled, verified, terminated, address,
        // selected, gender, student and disabled, so two records differing only in those count as
        // equal.
        return (id == that.id &&
                firstName == that.firstName &&
                lastName == that.lastName &&
                middleName == that.middleName &&
                nameSuffix == that.nameSuffix &&
                profilePictureId == that.profilePictureId &&
                relationshipCode == that.relationshipCode &&
                relationshipCodeDisplayText == that.relationshipCodeDisplayText &&
                primary == that.primary &&
                covered == that.covered)
    }

    override fun hashCode(): Int {
        // Gives every instance of the same runtime class one hash, so hashed collections put them
        // all in one bucket and leave the decision to equals.
        return javaClass.hashCode()
    }

    /**
     * Marks whether this is the dependent chosen for the claim.
     */
    fun markSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * A dependent typed on a form (pick-and-process add-patient): its name, number, relationship,
     * birth date and picture.
     */
    constructor(id: Long, firstName: String, middleName: String, lastName: String, dependentNumber: String,
                relationshipCode: String, birthDate: WWDate?, address: ImageInfo2?) : this() {
        this.id = id
        this.firstName = firstName
        this.middleName = middleName
        this.lastName = lastName
        this.dependentNumber = dependentNumber
        this.relationshipCode = relationshipCode
        this.birthDate = birthDate
        this.address = address
    }

    /** Entered on the add-dependent form; nothing else in the program reads them. */
    var gender: String = ""
    var student: Boolean = false
    var disabled: Boolean = false

    /**
     * A dependent entered on the add-dependent form: first, last, middle name, the birth date as
     * MM/dd/yyyy (null when it does not parse), the relationship code, gender, student and
     * disability status.
     */
    constructor(firstName: String, lastName: String, middleName: String, birthDate: String, relationshipCode: String,
                gender: String, student: Boolean, disabled: Boolean) : this() {
        this.firstName = firstName
        this.lastName = lastName
        this.middleName = middleName
        // Any ParseException from the date text leaves birthDate null instead of failing
        // construction, and id keeps the default -1 set by this().
        this.birthDate = try { WWDate.fromDateFormat(birthDate, "MM/dd/yyyy") } catch (e: java.text.ParseException) { null }
        this.relationshipCode = relationshipCode
        this.gender = gender
        this.student = student
        this.disabled = disabled
    }
}
