package com.elrifen.d_entity.bean

/**
 * How a reimbursement is paid out; code is the reimbursement method code.
 */
enum class PayoutType(val code: String) {
    DIRECT_DEPOSIT("DIRECT_DEPOSIT"),
    CHECK("CHECK");

    companion object {
        /**
         * Matches the code without regard to case; an unknown type throws NoSuchElementException.
         */
        fun from(type: String): PayoutType = values().first { it.code.equals(type, true) }
    }
}
