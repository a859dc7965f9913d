package providerbuttons

import app.billing.AddressInfo
import app.billing.PhoneInfo
import java.io.Serializable

/**
 * One row of a provider list. The rows are sorted by title; sectionHeader holds the letter that
 * starts a new group, null inside a group. Pay-my-provider lists show each provider's address.
 */
class ProviderButtonData(
    val id: Long,
    val title: String,
    val selected: Boolean,
    val isPmp: Boolean,
    val code: String?,
    val address: AddressInfo?,
    val phone: PhoneInfo?
) : Serializable {

    var sectionHeader: String? = null

    fun name(): String = title

    fun isSelected(): Boolean = selected

    fun letterGroup(): String? = sectionHeader

    fun showAddress(): Boolean = isPmp

    fun address(): AddressInfo? = address
}
