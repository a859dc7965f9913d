package usecase

import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.d_entity.bean.PhoneValidationResult
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.d_entity.bean.ReimbursementEntity
import io.reactivex.rxjava3.core.Single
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
}
