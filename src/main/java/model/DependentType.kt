package model

import java.io.Serializable

/**
 * A kind of dependent that a plan or care account covers.
 */
class DependentType : Serializable {
    var id: Long = 0

    var benefitDependentTypeId: Long = 0

    var eligibleDependentTypeCode = ""

    var relationshipCode = ""

    var relationshipDisplayText: String? = null
}
