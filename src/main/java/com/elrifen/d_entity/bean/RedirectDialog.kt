/*
 * Holds the title, message and target URL for a redirect dialog.
 */
package com.elrifen.d_entity.bean

class RedirectDialog(
    val title: String,
    val message: String,
    val redirectUrl: String
) {
}
