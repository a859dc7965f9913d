/*
 * Serves the profile preferences screens. It gives payment-method and password-change checks,
 * email and text options that are fetched, submitted or saved, app messages, reimbursement data
 * and phone validation. Email options travel as a list of ProfileOptionEntity and text options as
 * one EntryRecord. submitTextOptions and saveEmailOptions return Single<NoContent>, while
 * saveTextOptions returns nothing.
 */
package usecase

import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.d_entity.bean.PhoneValidationResult
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.d_entity.bean.ReimbursementEntity
import io.reactivex.rxjava3.core.Single
import result.DataResult
import result.DefaultError
import result.NoContent

interface ProfilePreferencesUseCase {
    fun isPaycheckOrCheckMethod(): Boolean
    fun isPasswordChangeEnabled(): Boolean
    /**
     * Takes the options to check as an argument rather than reading stored ones.
     */
    fun hasActiveProfileOption(profileOptions: List<ProfileOptionEntity>): Boolean
    /**
     * The Single itself is nullable, so callers check for null before subscribing;
     * fetchTextOptions follows the same rule.
     */
    fun fetchEmailOptions(): Single<MutableList<ProfileOptionEntity>>?
    fun fetchTextOptions(): Single<EntryRecord>?
    fun submitTextOptions(textOptions: EntryRecord): Single<NoContent>?
    fun saveTextOptions(textOptions: EntryRecord)
    fun getTextOptions(): EntryRecord?
    fun saveEmailOptions(emailOptions: List<ProfileOptionEntity>): Single<NoContent>?
    fun getAppMessages(): AuthorizationMessagesEntity?
    fun getSecondaryAppMessages(): AuthorizationMessagesEntity?
    fun getReimbursement(): Single<DataResult<ReimbursementEntity, DefaultError>>
    /**
     * Validates one TextOptionEntry; the result may be null.
     */
    fun validatePhone(phone: EntryRecord.TextOptionEntry): PhoneValidationResult?
    fun getEnabledPhoneOptions(): List<EntryRecord.TextOptionEntry>?
}
