package com.elrifen.d_entity.bean

/**
 * A page of account activities with the counts the server reports for the whole statement.
 */
class AccountStatement(
        val needReceiptCount: Int,
        val totalRecordCount: Int,
        val activities: List<ActivityEntity>
)
