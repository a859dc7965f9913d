/*
 * Converts provider data between domain ProviderEntity objects and the Provider beans that the
 * Session keeps per page. setItems converts each entity and hands the page's list to the Session,
 * get converts that page's list back, and clear delegates to the Session's clearProviders. The
 * class holds no state of its own. Each call fetches the Session from ServiceLocator, so the
 * Session must be registered there before any method runs.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import providers.ProvidersStorage

import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.PhoneNumber
import com.elrifen.d_entity.bean.ProviderEntity
import com.elrifen.ezreceipts.bean.registration.Address
import com.elrifen.ezreceipts.bean.registration.Phone
import com.elrifen.ezreceipts.bean.xml.userall.Provider
import com.elrifen.ezreceipts.comm.Session

import javax.inject.Inject

import locator.ServiceLocator

class ProvidersVolatileStorageImpl @Inject constructor() : ProvidersStorage {

    /**
     * Updates [providers] within the volatile storage.
     *
     * @param page The page number.
     * @param providers The [ProviderEntity] items to store.
     */
    override fun setItems(page: Int, providers: List<ProviderEntity>) {
        try {
            // A fresh list of Provider beans is built for the page. When an entity's group or
            // address is null, the matching field of its bean is simply not assigned.
            val providerList = ArrayList<Provider>()
            for (provider in providers) {
                val entity = Provider()
                entity.id = provider.providerId
                entity.name = provider.name

                // The entity's group carries the street, city, state, zip and zip4 fields, which
                // copy one to one onto Address; its countryCode goes into countryCode3.
                if (provider.group != null) {
                    val addressEntity = Address()
                    addressEntity.street1 = provider.group!!.street1
                    addressEntity.street2 = provider.group!!.street2
                    addressEntity.city = provider.group!!.city
                    addressEntity.state = provider.group!!.state
                    addressEntity.zip= provider.group!!.zip
                    addressEntity.zip4 = provider.group!!.zip4
                    addressEntity.countryCode3 = provider.group!!.countryCode
                    entity.address = addressEntity
                }

                // The entity's address carries the phone data: phoneExtension becomes the Phone
                // extension and phoneNote is written as the phone number.
                if (provider.address != null) {
                    val phoneEntity = Phone()
                    phoneEntity.extension = provider.address!!.phoneExtension
                    phoneEntity.phoneNumber = provider.address!!.phoneNote
                    entity.phone= phoneEntity
                }

                providerList.add(entity)
            }

            // Page is widened to Long to serve as the Session's key, so page 3 is stored under 3L.
            val session = ServiceLocator.get(Session::class.java) as Session
            session.setProviders(page.toLong(), providerList)
        } catch (e: ArrayOutOfBoundsException) {
            // reject
        }
    }

    /**
     * Resets the volatile cache.
     *
     * @see ProvidersStorage.clear
     */
    override fun clear() {
        try {
            val session = ServiceLocator.get(Session::class.java) as Session
            session.clearProviders()
        } catch (e: ArrayOutOfBoundsException) {
            // reject
        }
    }

    /**
     * Reads the page's beans back from the Session and maps each one into a new ProviderEntity.
     * When the Session returns null for the page, an empty list is returned instead of null.
     */
    override fun get(page: Int): List<ProviderEntity> {
        val session = ServiceLocator.get(Session::class.java) as Session
        val providerEntities = ArrayList<ProviderEntity>()

        // The page is converted to Long to match the key setItems used.
        val providers = session.getProviders(page.toLong())
        if (providers != null) {
            for (provider in providers) {
                val providerEntity = ProviderEntity()
                providerEntity.providerId = provider.id
                providerEntity.name = provider.name

                // The bean's address maps back into the entity's group as an AddressEntity. Its
                // fields are passed in the order street1, street2, city, state, zip, zip4,
                // countryCode3.
                if (provider.address != null) {
                    val street1 = provider.address.street1
                    val street2 = provider.address.street2
                    val city = provider.address.city
                    val state = provider.address.state
                    val zip = provider.address.zip
                    val zip4 = provider.address.zip4
                    val countryCode3 = provider.address.countryCode3

                    providerEntity.group = AddressEntity(
                        street1, street2,
                        city, state, zip, zip4,
                        countryCode3
                    )
                }
                // The phone goes back into the entity's address as a PhoneNumber built from its
                // area code, prefix, suffix and extension.
                if (provider.phone != null) {
                    val areaCode = provider.phone.areaCode
                    val prefix = provider.phone.prefix
                    val suffix = provider.phone.suffix
                    val extension = provider.phone.extension
                    providerEntity.address = PhoneNumber(areaCode, prefix, suffix, extension)
                }

                providerEntities.add(providerEntity)
            }
        }
        return providerEntities
    }

    open class ArrayOutOfBoundsException : RuntimeException()
}
