/*
 * Serializable provider record exposed as public JVM fields, where equality depends only on
 * providerId and providerName.
 */
package app.billing

import java.io.Serializable

class ProviderInfo(
	@JvmField var providerId: Long,
	@JvmField var providerName: String,
	@JvmField var address: AddressInfo?,
	@JvmField var phone: PhoneInfo?
) : Serializable {

    /**
     * selected, code and notes are not constructor parameters, so they start as false and null and
     * must be set afterwards.
     */
    @JvmField
    var selected = false

    @JvmField
    var code: String? = null

    @JvmField
    var notes: String? = null

    @Override
    override operator fun equals(obj: Any?): Boolean {
        if (obj == null) return false
        val pi = obj as ProviderInfo
        // Address, phone, selected, code and notes take no part, so two providers with the same id
        // and name are equal even if those other fields differ.
        return if (providerId != pi.providerId) false else providerName == pi.providerName
    }
}
