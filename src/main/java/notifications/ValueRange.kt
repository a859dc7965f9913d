package notifications

import java.io.Serializable

/**
 * The two authorization texts of a preferences screen: the certification (primary) and the
 * preference (secondary) authorization.
 */
class ValueRange(
    private val primary: ContactRange,
    private val secondary: ContactRange
) : Serializable {

    fun getPrimary(): ContactRange = primary

    fun getSecondary(): ContactRange = secondary
}
