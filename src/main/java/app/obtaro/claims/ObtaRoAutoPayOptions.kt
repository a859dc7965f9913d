/*
 * Describes one auto-pay option group: its type pair, title, dates, AutoPayOption entries, and
 * selected and read-only flags, serializable as a whole.
 */
package app.obtaro.claims

import java.io.Serializable

/**
 * coverageEnd is the only nullable field, so a group may have no end date; all dates are kept as
 * plain strings.
 */
class ObtaRoAutoPayOptions(val obtaRoAutoPayOptionsTypeInfo: IdCodePair,
                                   val title: String,
                                   val processedDate: String,
                                   val coverageStart: String,
                                   val coverageEnd: String?,
                                   val obtaRoAutoPayOptionsItemsInfos: List<AutoPayOption>,
                                   val selected: Boolean,
                                   val readOnly: Boolean,
                                   val effectiveDate: String) : Serializable {

}
