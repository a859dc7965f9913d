package com.elrifen.d_entity.bean

class UserProfileEntity(
    val username: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val userId: Long,
    val active: Boolean,
    val createdAt: Long,
    val companyName: String,
    val enrolled: Boolean,
    val productEnrollmentProfile: ProfileStatus,
    val personalProfile: BankAccountEntity?,
    val spendingAccount: SpendingAccountEntity,
    var benefitAccount: ReimbursementEntity?,
    val urls: List<ResourceLink>,
    val settings: ContactInfoEntity?
) {

    companion object

    /**
     * Starts empty and is not set by the constructor.
     */
    var clientConfigUrl = ""

    /**
     * Returns the href of the first link whose resourceName contains ClientConfigurations in any
     * case, or null if none matches.
     */
    fun findClientConfigurationsLink(): String? {
        urls.forEach {
            if (it.resourceName.contains("ClientConfigurations", true)) {
                return it.href
            }
        }
        return null
    }

    /**
     * Nothing in the program records a benefit account id on the profile: -1, as unassigned.
     */
    val accountId: Long
        get() = -1L

    /**
     * Nothing in the program records a participant id on the profile: -1, as unassigned.
     */
    val participantId: Long
        get() = -1L
}
