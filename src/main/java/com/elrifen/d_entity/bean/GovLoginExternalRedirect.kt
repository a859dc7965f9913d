/*
 * Redirect URL, which may be null, plus a flag for new-account creation.
 */
package com.elrifen.d_entity.bean

data class GovLoginExternalRedirect(
    val url: String?,
    val isNewAccountCreation: Boolean
)
