/*
 * Holds the user, hash, employer, member and account fields as mutable values, each defaulting to
 * an empty string or zero.
 */
package app.intercom

data class IntercomAttributesInfo(
    var userId: String = "",
    var userHash: String = "",
    var distributorId: Int = 0,
    var employerId: Int = 0,
    var memberId: Int = 0,
    var hcfsa: String = "",
    var lpHcfsa: String = "",
    var dcfsa: String = "",
    var hra: String = "",
    var esp: String = "",
    var hsa: String = "",
    var platform: String = "",
)
