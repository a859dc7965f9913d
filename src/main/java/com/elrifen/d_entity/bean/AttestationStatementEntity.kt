package com.elrifen.d_entity.bean

/**
 * This entity holds an attestation statement.
 */
data class AttestationStatementEntity(
        /**
         * The id attribute.
         */
        val id: Long,

        /**
         * The planExpenseTypeId attribute.
         */
        val planExpenseTypeId: Long,

        /**
         * The expenseDescription attribute.
         */
        val expenseDescription: String,

        /**
         * The attestationText attribute.
         */
        val attestationText: String)
