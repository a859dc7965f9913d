package com.elrifen.d_entity.bean

/**
 * The reimbursement methods offered to the user: each one's display name and code.
 */
class ReimbursementMethodsEntity(val methods: List<Method>) {
    class Method(val name: String?, val id: String?)
}
