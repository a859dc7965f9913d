package preferencesusecase

import com.elrifen.d_entity.bean.ContactInfoEntity
import io.reactivex.rxjava3.core.Single

interface ContactInfoUseCase {
    fun isFeatureAvailable(): Boolean
    fun getLoginUsername(): String?
    fun getContactInfoList(): List<Any>?
    fun fetchContactInfo(): Single<*>?
    fun isProfileFlagSet(): Boolean
    fun isUsAddress(data: ContactInfoEntity?): Boolean
    fun isForeignAddress(data: ContactInfoEntity?): Boolean
    fun isNotUsAddress(data: ContactInfoEntity?): Boolean
    fun fetchCountries(): Single<*>?
    fun submitContactInfo(contactInfo: ContactInfoEntity): Single<*>?
    fun saveContactInfo(contactInfo: ContactInfoEntity?): ContactInfoEntity?
}
