/*
 * Supplies BaseResultMapper's mapInput for provider lists, building one ProviderEntity per
 * Employer in input order. Each provider gets the employer's id and name. When the employer has an
 * address, the provider also gets an address object and a phone object.
 */
package app.mapping

import app.dto.Employer
import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.PhoneNumber
import com.elrifen.d_entity.bean.ProviderEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.ProvidersResultToEntityResultMapper.IOException

class ProvidersResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            // The cast cannot check element types, so a wrong element type only fails when
            // mapValue reads that element as an Employer.
            mapValue((input as List<Employer>?)!!)
        } catch (e: IOException) {
            null
        }
    }

    protected fun mapValue(inData: List<Employer>): List<ProviderEntity> {
        val list: MutableList<ProviderEntity> = ArrayList()
        for (employer in inData) {
            val provider = ProviderEntity()
            provider.providerId = employer.id
            provider.name = employer.name
            // Without an address, the provider keeps only its id and name, and the address and
            // phone objects are not assigned.
            if (employer.address != null) {
                val address = employer.address
                val addressEntity = AddressEntity()
                addressEntity.street1 = address!!.street1
                addressEntity.street2 = address!!.street2
                addressEntity.city = address!!.city
                addressEntity.zip = address!!.zip
                addressEntity.zip4 = address!!.zip4
                addressEntity.countryCode = address!!.countryCode
                addressEntity.state = address!!.state
                provider.group = addressEntity
                val phone = PhoneNumber()
                phone.phoneExtension = address!!.phoneExtension
                phone.phoneNote = address!!.phoneNumber
                provider.address = phone
            }
            list.add(provider)
        }
        return list
    }

}
