/*
 * Serializable holder for one auto-pay choice: texts, value, selection, effective date.
 */
package app.obtaro.claims

import java.io.Serializable

class AutoPayOption(
    var title: String,
    var detail: String?,
    var value: String,
    var selected: Boolean,
    var effectiveDate: String
) : Serializable
