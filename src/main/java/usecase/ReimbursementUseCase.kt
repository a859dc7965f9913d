package usecase

import com.elrifen.d_entity.bean.ReimbursementEntity
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import io.reactivex.rxjava3.core.Single
import result.Result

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

    /**
     * The profile's live reimbursement details (headers and bank account), read when asked.
     */
    val settings: Lazy<ReimbursementEntity?>

    /**
     * The bank account's holder: the profile's full name.
     */
    val accountHolder: String?

    /**
     * Who the reimbursement is paid to: the profile's full name.
     */
    val payee: String?

    /**
     * The name of the reimbursement method of the profile.
     */
    val accountName: String?

    /**
     * Whether the bank account details are shown.
     */
    val secondaryVisible: Boolean

    /**
     * True while the live details differ from the stored snapshot.
     */
    val isDirty: Boolean

    /**
     * Whether the user confirmed the change of the reimbursement details.
     */
    var isConfirmed: Boolean

    fun updatePrimaryField(bankName: String)

    fun updateSecondaryField(accountNumber: String)

    fun updateTertiaryField(routingNumber: String)

    fun updateQuaternaryField(accountType: String)

    /**
     * Puts the stored snapshot back as the live details.
     */
    fun reload()

    /**
     * Takes the live details as the new snapshot.
     */
    fun resetChanges()

    fun save(): Single<Result<*>>

    /**
     * The notices of the profile's reimbursement details.
     */
    fun getHeaders(): List<HeaderEntity>

    /**
     * The bank account's sort code, IBAN and currency.
     */
    val sortCode: String?
    val iban: String?
    val currency: String?
}
