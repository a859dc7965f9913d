package app.obtaro.claims

import java.io.Serializable

/**
 * A rollover claim as the claim lists show it (ClaimMapper builds it). Selected starts false and is
 * flipped by the list as the user checks the claim.
 */
class ClaimItem2(
        var id: Long,
        var claimNumber: String?,
        var title: String?,
        var subtitle: String?,
        var firstName: String?,
        var lastName: String?,
        var startDate: String?,
        var endDate: String?,
        var amounts: ClaimAmounts?,
        var amount: ServiceAmount?,
        var expired: Boolean,
        var enabled: Boolean
) : Serializable {

    var selected: Boolean = false

    /**
     * The names the claim chooser reads: the claim id and its selected flag.
     */
    val claimId: Long
        get() = id

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) {
            selected = value
        }
}
