package preferencesusecase

import com.elrifen.d_entity.bean.ContactInfoEntity
import io.reactivex.rxjava3.core.Single
import result.Result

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

    /** The user's contact info from the server (fetchContactInfo). */
    val contactInfo: Single<Result<ContactInfoEntity>>
    /** The contact feature is available (isFeatureAvailable). */
    val isOnline: Boolean
    /** The countries, code to name (fetchCountries). */
    val states: Single<Result<Map<String, String>>>
    /** The page where the e-mail is edited: the login configuration's edit-account URL. */
    val webLink: String?
    /** The e-mails known for the user (the stored contact settings' tags). */
    val emails: List<String>
    /** No e-mail is known for the user. */
    val isEmpty: Boolean
    /** The contact info as the storage cleans it (saveContactInfo). */
    fun normalize(contactInfo: ContactInfoEntity?): ContactInfoEntity?
    /** A US address needs no country list (isUsAddress). */
    fun isValid(contactInfo: ContactInfoEntity?): Boolean
    /** Sends the contact info (submitContactInfo). */
    fun save(contactInfo: ContactInfoEntity): Single<Result<String>>
    /** Nothing differs from the stored contact settings. */
    fun isUnchanged(contactInfo: ContactInfoEntity?): Boolean
    /** The address differs from the stored one, so the change is confirmed first. */
    fun needsConfirmation(contactInfo: ContactInfoEntity?): Boolean
}
