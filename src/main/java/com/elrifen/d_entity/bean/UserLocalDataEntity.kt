package com.elrifen.d_entity.bean

import java.io.Serializable

/**
 * Locally stored data for a user.
 */
class UserLocalDataEntity @JvmOverloads constructor(
        /**
         * The username or loginId.
         */
        val username: String,

        var id: Long,

        var planExpenseTypeId: Long,

        var locked: Boolean = true,

        var primary: Boolean,

        var eligible: Boolean,

        var enabled: Boolean = false,

        var verified: Boolean = false,

        var active: Boolean = false,

        var pending: Boolean = false,

        var expired: Boolean = false,

        var admin: Boolean = false) : Serializable {
}
