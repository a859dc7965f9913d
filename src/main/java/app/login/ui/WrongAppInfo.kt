/*
 * Holds the title, message and url for a dialog as a Serializable value.
 */
package app.login.ui

import java.io.Serializable

class WrongAppInfo(
    val title: String,
    val message: String,
    val url: String
) : Serializable
