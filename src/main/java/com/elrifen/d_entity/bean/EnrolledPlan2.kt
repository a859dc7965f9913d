/*
 * Holds the details of one enrolled benefit plan as mutable properties that start at fixed
 * defaults, on top of what BenefitEntity supplies. The properties are independent of each other,
 * so they can be set in any order and no call sequence is required. Every setter above the plain
 * fields stores the given value as is, with no check or conversion.
 */
package com.elrifen.d_entity.bean

class EnrolledPlan2: BenefitEntity() {
    /**
     * Like each wrapped setter below, this one assigns the incoming value straight to the backing
     * field.
     */
    var planId: Long = 0
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var planDisplayName: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    /**
     * startDate and endDate default to null, so readers must handle a plan with no dates.
     */
    var startDate: WWDate? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var endDate: WWDate? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    /**
     * termDate starts as a non-null WWDate(0, 0, 0) rather than null, so a null check alone does
     * not show whether it was set.
     */
    var termDate: WWDate? = WWDate(0, 0, 0)
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var coverageLabel: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }

        }
    var active: Boolean = false
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }

    var eligible: Boolean = false
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }

    var balance: Long = 0
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var planCode: String = ""
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var employerFunded:Boolean = false
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    /**
     * sequenceNumber stays -1 until a value is assigned.
     */
    var sequenceNumber: Int = -1
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    /**
     * enrollmentStatus starts at NONE until a status is set.
     */
    var enrollmentStatus: EnrollmentStatus = EnrollmentStatus.NONE
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }

    /**
     * Plain fields read by the home screen's use cases; hidden plans are left out of the classic
     * plan list. accountId is -1 until assigned.
     */
    var isHidden: Boolean = false
    var accountId: Long = -1
    var contribution: Double = 0.0
    /**
     * effectiveDate is a plain String, empty by default, unlike the WWDate properties above.
     */
    var effectiveDate: String = ""
    var category: String = ""
}
