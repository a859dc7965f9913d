/*
 * Reads, compares and submits a user's contact details through the profile, login, feature and
 * settings stores. Most reads start from userProfileRepository.get(), whose username and settings
 * feed the contact-info fetch, the push-notification flag and the comparisons. When the nested
 * ParseException is thrown, the methods return false or null. The interface properties and
 * one-line overrides near the end delegate to the explicit methods, casting their untyped Single
 * results to Result types. isUnchanged and needsConfirmation compare an edited entity field by
 * field with the stored settings through sameAddress and samePhone.
 */
package com.elrifen.c_business.profile_preferences

import provider.FeaturesAvailableProvider
import com.elrifen.d_entity.bean.ContactInfoEntity
import javax.inject.Inject
import preferencesusecase.ContactInfoUseCase
import server.EntityMapper
import server.Holder3
import server.Holder6
import server.Linker
import server.LoginSettingsStore
import io.reactivex.rxjava3.core.Single
import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.PhoneNumber
import result.Result

class ContactInfoUseCaseImpl() : ContactInfoUseCase {

    @Inject
    lateinit var clientConfigurationRepository: Holder3

    @Inject
    lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    @Inject
    lateinit var contactInfoRepository: EntityMapper

    @Inject
    lateinit var loginRepository: LoginSettingsStore

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var cfmsSettingsRepository: Linker

    override fun isFeatureAvailable(): Boolean {
        return try {
            featuresAvailableProvider.isFeatureAvailable()
        } catch (exception: ParseException) {
            false;
        }
    }

    override fun getLoginUsername(): String? {
        return try {
            loginRepository.getUserName()
        } catch (exception: ParseException) {
            null;
        }
    }

    override fun getContactInfoList(): List<Any>? {
        return try {
            // Null settings or null tags give an empty list; the method returns null only when
            // ParseException is thrown.
            userProfileRepository.get().settings?.tags ?: emptyList()
        } catch (exception: ParseException) {
            null;
        }
    }

    override fun fetchContactInfo(): Single<*>? {
        return try {
            contactInfoRepository.findMapped(userProfileRepository.get().username)
        } catch (exception: ParseException) {
            null;
        }
    }

    override fun isProfileFlagSet(): Boolean {
        return try {
            // The push-notification permission is read from the Linker entry for the current
            // profile's username.
            cfmsSettingsRepository.findLink(userProfileRepository.get().username).allowsPushNotification()
        } catch (exception: ParseException) {
            false;
        }
    }

    /**
     * Example: a contact that has not opted in to SMS and has country USA gives true. An opted-in
     * contact, a missing country or null data gives false.
     */
    override fun isUsAddress(data: ContactInfoEntity?): Boolean {
        return data?.let { contactInfo ->
            !contactInfo.isSmsOptIn && contactInfo.address?.countryCode == "USA"
        } ?: false
    }

    /**
     * A missing address or country code counts as foreign here, because null is not equal to
     * "USA". Opted-in contacts and null data give false.
     */
    override fun isForeignAddress(data: ContactInfoEntity?): Boolean {
        return data?.let { contactInfo ->
            !contactInfo.isSmsOptIn && contactInfo.address?.countryCode != "USA"
        } ?: false
    }

    override fun isNotUsAddress(data: ContactInfoEntity?): Boolean {
        return try {
            // Null data or a missing address gives true, because the safe call yields null, and
            // null is not equal to "USA".
            !(data?.address?.countryCode == "USA")
        } catch (exception: ParseException) {
            false;
        }
    }

    override fun fetchCountries(): Single<*>? {
        // This call has no try block, so an exception from the URL lookup or the store reaches the
        // caller.
        return contactInfoRepository.getMapped(clientConfigurationRepository.get().getUrl(name = "countriesURL"))
    }

    override fun submitContactInfo(contactInfo: ContactInfoEntity): Single<*>? {
        return try {
            contactInfoRepository.mapTo(
                contactInfo,
                userProfileRepository.get().username
            )
        } catch (exception: ParseException) {
            null;
        }
    }

    override fun saveContactInfo(contactInfo: ContactInfoEntity?): ContactInfoEntity? {
        return try {
            contactInfoRepository.mapEntity(contactInfo)
        } catch (exception: ParseException) {
            null;
        }
    }

    // The storages emit result.Result: the contact info, the countries map and the saved text.
    @Suppress("UNCHECKED_CAST")
    override val contactInfo: Single<Result<ContactInfoEntity>>
        get() = fetchContactInfo() as Single<Result<ContactInfoEntity>>

    override val isOnline: Boolean
        get() = isFeatureAvailable()

    @Suppress("UNCHECKED_CAST")
    override val states: Single<Result<Map<String, String>>>
        get() = fetchCountries() as Single<Result<Map<String, String>>>

    /**
     * This value is read from the login config on every access, and the read is not wrapped in a
     * try block.
     */
    override val webLink: String?
        get() = loginRepository.getLoginConfig().editAccountUrl

    /**
     * Each tag is turned into text with toString(). A null list gives an empty list, so isEmpty is
     * true in that case.
     */
    override val emails: List<String>
        get() = getContactInfoList()?.map { it.toString() } ?: emptyList()

    override val isEmpty: Boolean
        get() = emails.isEmpty()

    override fun normalize(contactInfo: ContactInfoEntity?): ContactInfoEntity? = saveContactInfo(contactInfo)

    /**
     * Here a valid contact is one that isUsAddress accepts: not opted in to SMS and with a USA
     * address.
     */
    override fun isValid(contactInfo: ContactInfoEntity?): Boolean = isUsAddress(contactInfo)

    @Suppress("UNCHECKED_CAST")
    override fun save(contactInfo: ContactInfoEntity): Single<Result<String>> =
        submitContactInfo(contactInfo) as Single<Result<String>>

    override fun isUnchanged(contactInfo: ContactInfoEntity?): Boolean {
        val stored = userProfileRepository.get().settings
        // If either side is null, the two match only when both are null.
        if (contactInfo == null || stored == null) return contactInfo == stored
        // isSmsOptIn is not compared, so an entity that differs from the stored settings only in
        // that flag still counts as unchanged.
        return contactInfo.email1 == stored.email1 && contactInfo.email2 == stored.email2 &&
            contactInfo.workZip == stored.workZip && contactInfo.workZip4 == stored.workZip4 &&
            sameAddress(contactInfo.address, stored.address) &&
            samePhone(contactInfo.phone1, stored.phone1) && samePhone(contactInfo.phone2, stored.phone2)
    }

    override fun needsConfirmation(contactInfo: ContactInfoEntity?): Boolean =
        !sameAddress(contactInfo?.address, userProfileRepository.get().settings?.address)

    /**
     * Two nulls match and a single null does not. Otherwise street1, street2, city, state, zip,
     * zip4 and country code must all be equal.
     */
    private fun sameAddress(a: AddressEntity?, b: AddressEntity?): Boolean {
        if (a == null || b == null) return a == b
        return a.street1 == b.street1 && a.street2 == b.street2 && a.city == b.city && a.state == b.state &&
            a.zip == b.zip && a.zip4 == b.zip4 && a.countryCode == b.countryCode
    }

    /**
     * This uses the same null rule as sameAddress. All five phone parts, including the extension
     * and the note, must be equal.
     */
    private fun samePhone(a: PhoneNumber?, b: PhoneNumber?): Boolean {
        if (a == null || b == null) return a == b
        return a.areaCode == b.areaCode && a.prefix == b.prefix && a.suffix == b.suffix &&
            a.phoneExtension == b.phoneExtension && a.phoneNote == b.phoneNote
    }

    /**
     * Each catch block in this class handles only this nested type, so other exceptions from the
     * stores propagate.
     */
    class ParseException : RuntimeException()

    companion object
}
