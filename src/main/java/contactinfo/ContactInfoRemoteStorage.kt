/*
 * Declares remote contact info access by username: fetch yields an entity Result, save yields a
 * String Result, and sanitize maps nullable entities.
 */
package contactinfo

import com.elrifen.d_entity.bean.ContactInfoEntity
import io.reactivex.rxjava3.core.Single
import result.Result

interface ContactInfoRemoteStorage {
    fun sanitize(value: ContactInfoEntity?): ContactInfoEntity?
    fun saveContactInfo(contactInfo: ContactInfoEntity, username: String): Single<Result<String>>
    fun fetchByUsername(username: String): Single<Result<ContactInfoEntity>>
}
