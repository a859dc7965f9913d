package usecase

import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.d_entity.bean.PhoneValidationResult
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.d_entity.bean.ReimbursementEntity
import io.reactivex.rxjava3.core.Single
import notifications.ProfileInfo
import result.Result

interface ProfilePreferencesUseCase {
    fun isPaycheckOrCheckMethod(): Boolean
    fun isPasswordChangeEnabled(): Boolean
    fun hasActiveProfileOption(profileOptions: List<ProfileOptionEntity>): Boolean
    fun fetchEmailOptions(): Single<*>?
    fun fetchTextOptions(): Single<*>?
    fun submitTextOptions(textOptions: EntryRecord): Single<Result<*>>?
    fun saveTextOptions(textOptions: EntryRecord)
    fun getTextOptions(): EntryRecord?
    fun saveEmailOptions(emailOptions: List<ProfileOptionEntity>): Single<*>?
    fun getAppMessages(): AuthorizationMessagesEntity?
    fun getSecondaryAppMessages(): AuthorizationMessagesEntity?
    fun getReimbursement(): Single<Result<ReimbursementEntity>>
    fun validatePhone(phone: EntryRecord.TextOptionEntry): PhoneValidationResult?
    fun getEnabledPhoneOptions(): List<EntryRecord.TextOptionEntry>?

    /**
     * The e-mail options from the server: a Result of the option list.
     */
    fun loadPreferences(): Single<Result<*>>

    /**
     * Sends the e-mail options' on/off choices.
     */
    fun savePreferences(emailOptions: List<ProfileOptionEntity>): Single<Result<*>>

    /**
     * The authorization messages of the e-mail preferences, shown before the options load.
     */
    fun defaultPreferences(): AuthorizationMessagesEntity?

    /**
     * The loaded e-mail options as the rows of the screen: the display text is the label, an
     * unchangeable option is read-only.
     */
    fun mapPreferences(emailOptions: Any?): List<ProfileInfo>

    /**
     * Whether the current session is logged in.
     */
    fun getLoginStatus(): Boolean

    /**
     * The text options from the server: a Result of the text options record.
     */
    fun getTextPreferences(): Single<Result<*>>

    /**
     * The options of the text options record held.
     */
    fun getPreferenceList(): List<ProfileOptionEntity>

    /**
     * The reimbursement methods of the user's reimbursement details, loaded from the server.
     */
    fun getReimbursementMethods(): Single<Result<com.elrifen.d_entity.bean.ReimbursementMethodsEntity>>

    /**
     * Whether the profile holds a reimbursement method.
     */
    fun isReimbursementEnabled(): Boolean
}
