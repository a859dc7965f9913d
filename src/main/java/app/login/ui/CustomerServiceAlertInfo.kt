/*
 * Holds the label, message and phone for an alert as a Serializable value.
 */
package app.login.ui

import java.io.Serializable

class CustomerServiceAlertInfo(
    val label: String,
    val message: String,
    val phone: String
) : Serializable
