/*
 * Backs the EntityMapper contract with two remote storages. Contact info is saved, looked up by
 * username and sanitized through the contact info storage. Country lists are fetched by URL from
 * the countries storage.
 */
package com.elrifen.b_adapter.repository.countries

import contactinfo.ContactInfoRemoteStorage
import countries.CountriesRemoteStorage
import com.elrifen.d_entity.bean.ContactInfoEntity
import server.EntityMapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Implementation of [EntityMapper] contract to manage contact info and countries.
 */
class ContactInfoRepositoryImpl : EntityMapper {
    /**
     * No failure is caught here, so an exception from the storage reaches the caller directly.
     */
    override fun mapTo(contactInfo: ContactInfoEntity, username: String): Single<*> =
        contactInfoRemoteStorage.saveContactInfo(contactInfo, username)

    /**
     * A ContactInfoFailure yields null instead of a Single, so callers must check for null before
     * subscribing.
     */
    override fun getMapped(url: String): Single<*>? = try {
        countriesRemoteStorage.fetchCountries(url)
    } catch (r: ContactInfoFailure) { null }

    override fun findMapped(username: String): Single<*>? = try {
        contactInfoRemoteStorage.fetchByUsername(username)
    } catch (r: ContactInfoFailure) { null }

    /**
     * A null input is passed on to sanitize unchanged, and a failure also returns null.
     */
    override fun mapEntity(contactInfo: ContactInfoEntity?): ContactInfoEntity? = try {
        contactInfoRemoteStorage.sanitize(contactInfo)
    } catch (r: ContactInfoFailure) { null }

    class ContactInfoFailure : RuntimeException()

    @Inject
    lateinit var countriesRemoteStorage: CountriesRemoteStorage

    @Inject
    lateinit var contactInfoRemoteStorage: ContactInfoRemoteStorage

}
