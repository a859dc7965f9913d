package com.elrifen.c_business.profile_preferences

import provider.FeaturesAvailableProvider
import com.elrifen.d_entity.bean.ContactInfoEntity
import javax.inject.Inject
import preferencesusecase.ContactInfoUseCase
import server.EntityMapper
import server.Holder3
import server.Holder6
import server.LoginSettingsStore
import io.reactivex.rxjava3.core.Single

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
            // Missing settings or tags give an empty list, not null.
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
            userProfileRepository.get().getSpendingAccount().allowsPushNotification()
        } catch (exception: ParseException) {
            false;
        }
    }

    /**
     * False for null data or SMS opt-in; the country match is exact and case-sensitive.
     */
    override fun isUsAddress(data: ContactInfoEntity?): Boolean {
        return data?.let { contactInfo ->
            !contactInfo.isSmsOptIn && contactInfo.address?.countryCode == "USA"
        } ?: false
    }

    /**
     * A missing address or country counts as foreign here.
     */
    override fun isForeignAddress(data: ContactInfoEntity?): Boolean {
        return data?.let { contactInfo ->
            !contactInfo.isSmsOptIn && contactInfo.address?.countryCode != "USA"
        } ?: false
    }

    /**
     * Unlike the two checks above, this ignores SMS opt-in, and null data or a missing address
     * yields true.
     */
    override fun isNotUsAddress(data: ContactInfoEntity?): Boolean {
        return try {
            !(data?.address?.countryCode == "USA")
        } catch (exception: ParseException) {
            false;
        }
    }

    /**
     * No try/catch here, so configuration errors reach the caller.
     */
    override fun fetchCountries(): Single<*>? {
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

    /**
     * Every catch in this class names this nested type, so only it becomes the fallback value;
     * other exceptions propagate.
     */
    class ParseException : RuntimeException()

    companion object
}
