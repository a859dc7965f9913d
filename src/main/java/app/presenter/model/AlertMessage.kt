/*
 * Serializable pair of a non-null title and message for an alert.
 */
package app.presenter.model

import java.io.Serializable

class AlertMessage(val title: String, val message: String) : Serializable {
}
