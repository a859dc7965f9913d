package usecase

import com.elrifen.d_entity.bean.UserProfileEntity
import io.reactivex.rxjava3.core.Single

interface ReimbursementUseCase {
    fun isSavingsAccount(): Boolean
    fun setAccountNumber(accountNumber: String)
    fun isCheckingAccount(): Boolean
    fun setRoutingNumber(routingNumber: String)
    fun buildReimbursementRequest(): Single<*>
    fun hasProfileChanged(): Boolean
    fun isProfileComplete(): Boolean
    fun saveProfile()
    fun getAccountNumber(): String?
    fun getUserProfileRecord(): UserProfileEntity?
    fun saveUserProfileCopy()
    fun isDirectDeposit(): Boolean
    fun isPreferenceSet(): Boolean
    fun setAccountType(accountType: String)
    fun setDirectDeposit(directDeposit: Boolean)
    fun needsAccountUpdate(): Boolean
    fun setBankName(bankName: String)
    fun getRoutingNumber(): String?
    fun getBankName(): String?
    fun getAccountType(): String?
    fun isCheckPayout(): Boolean
}
