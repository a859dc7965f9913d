/*
 * Declares the contact-info steps a screen needs: a feature check, the login name and saved list,
 * fetching, submitting and saving a ContactInfoEntity, and the country list. Most returns are
 * nullable, so callers must handle null.
 */
package preferencesusecase

import com.elrifen.d_entity.bean.ContactInfoEntity
import io.reactivex.rxjava3.core.Single

interface ContactInfoUseCase {
    fun isFeatureAvailable(): Boolean
    fun getLoginUsername(): String?
    fun getContactInfoList(): List<String>?
    fun fetchContactInfo(): Single<ContactInfoEntity>?
    fun isProfileFlagSet(): Boolean
    fun isUsAddress(data: ContactInfoEntity?): Boolean
    fun isForeignAddress(data: ContactInfoEntity?): Boolean
    fun isNotUsAddress(data: ContactInfoEntity?): Boolean
    fun fetchCountries(): Single<MutableList<String>>?
    fun submitContactInfo(contactInfo: ContactInfoEntity): Single<ContactInfoEntity>?
    fun saveContactInfo(contactInfo: ContactInfoEntity?): ContactInfoEntity?
}
