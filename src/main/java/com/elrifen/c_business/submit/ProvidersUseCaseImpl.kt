/*
 * Supplies the provider choices for the claim being built and records which provider the user
 * picked. getTypes picks a source by claim type: indexed providers for the claim's sequence
 * number, with DC_PMP and HC_PMP claims keeping only entries that have a group, or the names
 * listed on the matching commuter account. Every list comes back sorted by name. getDefault2
 * compares the chosen provider's address and name with the user's profile to choose one validation
 * message. Selections made through setSelected go to the temporary claim when one is held,
 * otherwise to the current claim.
 */
package com.elrifen.c_business.submit

import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.ClaimType2 as ClaimType
import com.elrifen.d_entity.bean.CommuterClaimDetail as CommuterClaimEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.ProviderBasedClaimEntity
import com.elrifen.d_entity.bean.ProviderEntity
import server.Context2
import server.ItemHolder2
import server.IndexStore
import server.PreferenceHolder
import server.RecordHolder
import server.Holder6
import state.ExpenseTypes
import java.util.Locale
import javax.inject.Inject

class ProvidersUseCaseImpl : ExpenseTypes {

    @Inject
    lateinit var providersRepository: IndexStore

    @Inject
    lateinit var currentClaimRepository: PreferenceHolder

    @Inject
    lateinit var appMessagesRepository: RecordHolder

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var commuterRepository: Context2

    /**
     * When this holds a claim, setSelected and getFirst use it in preference to the current claim.
     */
    @Inject
    lateinit var currentClaimTempRepository: ItemHolder2

    /**
     * Finds the commuter account whose id equals the current claim's id and turns each of its
     * provider names into a ProviderEntity with only the name set, stopping at the first match.
     * Returns an empty list when preferences, header or accounts are null or no id matches. The
     * current claim must be a CommuterClaimEntity, since the cast runs for each account compared.
     */
    private fun buildCommuterProviders(): List<ProviderEntity> {
        val providers = mutableListOf<ProviderEntity>()
        commuterRepository.preferences?.header?.accounts?.let { accounts ->
            for (commuterBenefitData in accounts) {
                if (commuterBenefitData.id == (currentClaimRepository.get() as CommuterClaimEntity).id) {
                    commuterBenefitData.providerNames.forEach { providerName ->
                        providers.add(ProviderEntity().apply { name = providerName })
                    }
                    break
                }
            }
        }
        return sortProviders(providers)
    }

    /**
     * Keeps only providers with a non-null group, the address that hasProviderChanged compares
     * later, and returns them sorted.
     */
    private fun filterValidProviders(providerList: List<ProviderEntity>): List<ProviderEntity> {
        val validProviders = mutableListOf<ProviderEntity>()
        for (provider in providerList) {
            if (provider.group != null) {
                validProviders.add(provider)
            }
        }
        return sortProviders(validProviders)
    }

    /**
     * Returns true when the second street, lowercased with the default locale, stripped of spaces
     * and cut to its first 7 characters, does not occur inside the first street treated the same
     * way but not cut. Example: first "123 Main Street" gives "123mainstreet", second "123 Main
     * St." gives "123mainst." then "123main", which is contained, so the result is false.
     */
    private fun isNameMismatch(
        streetAddress: String,
        providerStreetAddress: String
    ): Boolean {
        val sanitizedStreetAddress = streetAddress.lowercase(Locale.getDefault()).replace(
            " ",
            "",
            false
        )
        var truncatedProviderStreetAddress =
            providerStreetAddress.lowercase(Locale.getDefault()).replace(
                " ",
                "",
                false
            )
        if (truncatedProviderStreetAddress.length > 7) {
            val endIndex =
                7
            truncatedProviderStreetAddress =
                truncatedProviderStreetAddress.substring(0, endIndex)
        }
        return !sanitizedStreetAddress.contains(
            truncatedProviderStreetAddress
        )
    }

    /**
     * True only when both addresses exist and either the street check reports a mismatch or the
     * city, state or zip differ ignoring case; a null on either side counts as unchanged.
     */
    private fun hasProviderChanged(
        claimProviderAddress: AddressEntity?,
        contactInfoAddress: AddressEntity?
    ) = claimProviderAddress != null && contactInfoAddress != null && (
            isNameMismatch(claimProviderAddress.street1, contactInfoAddress.street1)
                    || !contactInfoAddress.city.equals(claimProviderAddress.city, true)
                    || !contactInfoAddress.state.equals(claimProviderAddress.state, true)
                    || !contactInfoAddress.zip.equals(claimProviderAddress.zip, true))

    /**
     * Sorts a copy by name ignoring case and leaves the input list untouched; sortWith is stable,
     * so names that compare equal keep their input order.
     */
    private fun sortProviders(providerList: List<ProviderEntity>): List<ProviderEntity> {
        val sortedProvidersList = providerList.toMutableList()
        val compareByName = { p0: ProviderEntity, p1: ProviderEntity -> p0.name.compareTo(p1.name, true) }
        sortedProvidersList.sortWith(Comparator(compareByName))
        return sortedProvidersList
    }

    /**
     * Writes the provider field, which getSelected and getDefault2 read; setSelected writes
     * claimProvider instead.
     */
    override fun addType(providerEntity: ProviderEntity) {
        currentClaimRepository.get().provider = providerEntity
    }

    override fun getTypes() = when (currentClaimRepository.get().claimType) {
        // Items from listIndex that are not ProviderEntity are dropped, and a null list becomes
        // empty before filtering or sorting.
        ClaimType.DC_PMP, ClaimType.HC_PMP ->
            filterValidProviders(providersRepository.listIndex(currentClaimRepository.get().sequenceNumber)?.filterIsInstance<ProviderEntity>().orEmpty())
        ClaimType.COMMUTER -> buildCommuterProviders()
        else -> sortProviders(providersRepository.listIndex(currentClaimRepository.get().sequenceNumber)?.filterIsInstance<ProviderEntity>().orEmpty())
    }

    /**
     * The checks run in a fixed order and the first that applies wins: unchanged address, then a
     * provider named cash in any case, then a self-payment name match, otherwise null.
     */
    override fun getDefault2(): MessageEntity? {
        val defaultMessageEntity: MessageEntity? = null
        val providerEntity = currentClaimRepository.get().provider
        val userWalletEntity = userProfileRepository.get()
        val contactInfoEntity = userWalletEntity.settings
        val contactInfoAddress = contactInfoEntity?.address
        val clientProviderMessages =
            appMessagesRepository.get().clientMessages.payMyProviderValidationMessages
        // When the provider has no group or the user has no address, hasProviderChanged is false,
        // so the same-address message is returned.
        if (!hasProviderChanged(
                providerEntity.group,
                contactInfoAddress
            )
        ) {
            return clientProviderMessages?.sameAddressMessage
        }
        val providerName = providerEntity.name
        val names =
            providerName.split(" ")
        if (providerEntity.name.equals(
                "cash",
                true
            )
        ) {
            return clientProviderMessages?.cashProviderMessage
        }
        // Counts the words of the provider name that equal the user's first or last name ignoring
        // case. For example, provider "Ann Lee" for user Ann Lee gives 2 and returns the
        // self-payment message, while "Ann Smith" gives 1 and returns null.
        var matchingNames = 0
        for (name in names) {
            if (name.equals(
                    userWalletEntity.firstName,
                    true
                ) || name.equals(userWalletEntity.lastName, true)
            ) {
                matchingNames++
            }
        }
        return if (matchingNames >= 2) {
            clientProviderMessages?.selfPaymentMessage
        } else defaultMessageEntity
    }

    override fun getSelected() = currentClaimRepository.get().provider

    /**
     * The chosen claim must be a ProviderBasedClaimEntity, or the cast throws.
     */
    override fun setSelected(providerEntity: ProviderEntity) {
        val claimEntity = currentClaimTempRepository.get()
            ?: currentClaimRepository.get()
        (claimEntity as ProviderBasedClaimEntity).claimProvider = providerEntity
    }

    /**
     * Reads the same claim that setSelected writes, but returns null instead of throwing when that
     * claim is not provider-based.
     */
    override fun getFirst(): ProviderEntity? {
        val claimEntity =
            currentClaimTempRepository.get() ?: currentClaimRepository.get()
        return if (claimEntity is ProviderBasedClaimEntity) (claimEntity as ProviderBasedClaimEntity).claimProvider else null
    }

    companion object {}
}
