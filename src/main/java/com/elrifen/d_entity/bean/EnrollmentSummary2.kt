/*
 * Enrollment summary that adds an active flag and passes both lists straight to
 * EnrollmentDependentTypes.
 */
package com.elrifen.d_entity.bean

class EnrollmentSummary2(val active: Boolean,
                         enrollments: MutableList<HsaAccount>,
                         dependentTypes: MutableList<Relationship>) : EnrollmentDependentTypes(enrollments, dependentTypes)
