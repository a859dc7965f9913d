/*
 * Pairs account enrollments with relationship types; it is open so subclasses can extend it.
 */
package com.elrifen.d_entity.bean

open class EnrollmentDependentTypes(
        val enrollments: List<HsaAccount>,
        val dependentTypes: List<Relationship>
)
