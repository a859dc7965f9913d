package model

import java.io.Serializable

/**
 * What the health care and dependent care parts of the spending account share: the dependent
 * types they cover and their enrollments.
 */
open class CareDTO : Serializable {
    val dependentTypes: MutableList<DependentType?> = ArrayList()

    val enrollments: MutableList<Enrollment> = ArrayList()
}
