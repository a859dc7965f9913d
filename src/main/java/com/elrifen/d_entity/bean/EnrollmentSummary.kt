/*
 * Extends EnrollmentDependentTypes with an isActive flag and passes both lists to its constructor.
 */
package com.elrifen.d_entity.bean

class EnrollmentSummary(val isActive: Boolean, enrollments: MutableList<HsaAccount>,
                        dependentTypes: MutableList<Relationship>) :
        EnrollmentDependentTypes(enrollments, dependentTypes)
