/*
 * Converts providers between ProviderEntity and ProviderInfo in both directions. The entity's
 * group maps to AddressInfo and its address, typed as PhoneNumber under the alias
 * ProviderAddress2, maps to PhoneInfo. toProviderEntity reverses that pairing. A missing part
 * becomes a default-constructed object rather than null. toProviderInfoList applies toProviderInfo
 * to each entity and keeps their order.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`ProviderTranslator$Exception`
import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.ProviderEntity
import com.elrifen.d_entity.bean.PhoneNumber as ProviderAddress2

class ProviderMapper {

    companion object converter {

        /**
         * Returns null only when the translator exception is raised; a null entity still yields an
         * object.
         */
        fun toProviderInfo(pe: ProviderEntity?): ProviderInfo? {
            return try {
                if (pe != null) {
                    val providerId: Long = pe.providerId
                    val providerName: String = pe.name

                    var addressInfo: AddressInfo? = null
                    val addressEntity: AddressEntity? = pe.group
                    // Passes city, state, street1, street2, zip and zip4 in that order, which must
                    // match the AddressInfo constructor's parameter order.
                    addressInfo = if (addressEntity != null) AddressInfo(
                        addressEntity.city,
                        addressEntity.state,
                        addressEntity.street1,
                        addressEntity.street2,
                        addressEntity.zip,
                        addressEntity.zip4
                    ) else
                        AddressInfo()
                    var phoneInfo: PhoneInfo? = null
                    val providerAddress2: ProviderAddress2? = pe.address
                    // Phone parts come from pe.address in the order area code, prefix, suffix,
                    // extension.
                    phoneInfo = if (providerAddress2 != null) PhoneInfo(
                        providerAddress2.areaCode,
                        providerAddress2.prefix, providerAddress2.suffix,
                        providerAddress2.phoneExtension
                    ) else
                        PhoneInfo()
                    ProviderInfo(providerId, providerName, addressInfo, phoneInfo)
                } else
                    ProviderInfo(-1, "", AddressInfo(), PhoneInfo())
            } catch (e: `ProviderTranslator$Exception`) {
                null
            }
        }
        
        fun toProviderInfoList(providerEntities: List<ProviderEntity>): List<ProviderInfo?> {
            val l = mutableListOf<ProviderInfo?>()
            for (availableProvidersEntity in providerEntities)
                l.add(toProviderInfo(availableProvidersEntity))
            return l
        }

        /**
         * Returns a new entity on every call and sets the name, id, group and address fields.
         */
        fun toProviderEntity(providerInfo: ProviderInfo): ProviderEntity? {
            val providerEntity = ProviderEntity()

            providerEntity.name = providerInfo.providerName
            providerEntity.providerId = providerInfo.providerId

            if (providerInfo.address != null)
                // Passes city, countryCode, state, street1, street2 and zip. toProviderInfo reads
                // zip4 instead of countryCode, so converting an entity to info and back need not
                // keep every address field.
                providerEntity.group = (
                    AddressEntity(
                        providerInfo.address!!.city,
                        providerInfo.address!!.countryCode,
                        providerInfo.address!!.state,
                        providerInfo.address!!.street1, providerInfo.address!!.street2,
                        providerInfo.address!!.zip
                    )
                )
            else
                providerEntity.group = AddressEntity()


            // A null phone becomes a default ProviderAddress2, mirroring the empty PhoneInfo used
            // in the other direction.
            if (providerInfo.phone != null)
                providerEntity.address = (
                    ProviderAddress2(
                        providerInfo.phone!!.getAreaCode(),
                        providerInfo.phone!!.getPrefix(), providerInfo.phone!!.getSuffix(), providerInfo.phone!!
                            .getPhoneExtension()
                    )
                )
            else
                providerEntity.address = ProviderAddress2()

            return providerEntity
        }
    }
}
