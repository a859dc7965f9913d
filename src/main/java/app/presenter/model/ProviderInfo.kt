/*
 * Mutable, Serializable provider record whose amount stays null and name empty until set.
 */
package app.presenter.model

import java.io.Serializable

class ProviderInfo(
  var amount: Double? = null,
  var providerName: String = ""
) : Serializable
