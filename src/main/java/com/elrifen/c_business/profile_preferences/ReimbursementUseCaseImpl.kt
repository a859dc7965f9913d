/*
 * Manages the user's reimbursement payout settings, held as the benefitAccount of the profile in
 * userProfileRepository, against a snapshot kept in reimbursementRepository.store.
 * saveUserProfileCopy takes that snapshot by cloning the account. The setters edit the live
 * profile and write it back with setHolder6. hasProfileChanged compares the live account with the
 * snapshot, and saveProfile puts the snapshot back, so dirty checks and restores use whatever
 * snapshot was last stored. buildReimbursementRequest sends the live account with the login user
 * name, and needsAccountUpdate combines product enrollment with commuter account data.
 */
package com.elrifen.c_business.profile_preferences

import app.util.date.StringChecks
import com.elrifen.d_entity.bean.BankAccountEntity
import com.elrifen.d_entity.bean.CommuterBenefitData
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.PayoutType
import com.elrifen.d_entity.bean.ReimbursementEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import server.Context2
import server.LoginSettingsStore
import server.StoreHolder
import server.Holder6
import usecase.ReimbursementUseCase
import io.reactivex.rxjava3.core.Single
import result.Result
import javax.inject.Inject

/**
 * Business logic and interaction with repositories would be handled here
 */

class ReimbursementUseCaseImpl @Inject constructor() : ReimbursementUseCase {

    @Inject
    lateinit var reimbursementRepository: StoreHolder

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var commuterRepository: Context2

    @Inject
    lateinit var loginRepository: LoginSettingsStore

    // Returned when the profile has no benefit account to copy
    private val emptyProfile = ReimbursementEntity(
            emptyList(),
            false,
            false,
            "",
            BankAccountEntity( "","","",""),
            ""
    )

    /**
     * True when any commuter account passes isEligibleAccount; a missing preferences, header or
     * account list yields false, as does any exception thrown while reading them.
     */
    private fun hasEligibleCommuterAccount(): Boolean {
        return try {
            commuterRepository.preferences?.header?.accounts?.any { isEligibleAccount(it) } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Needs at least four characters and a last four that StringChecks does not treat as blank:
     * "12345" checks "2345" and passes, "123" fails on length, and "9    " fails because its last
     * four are spaces.
     */
    private fun isEligibleAccount(account: CommuterBenefitData.CommuterAccount): Boolean {
        return account.accountNumber.length > 3 && !StringChecks.isNullOrBlank(account.accountNumber.substring(account.accountNumber.length - 4))
    }

    /**
     * True only for commuter products with no health, spending or other products; a failing
     * profile read counts as false.
     */
    private fun isStatusOnlyProfile(): Boolean {
        return try {
            val enrollment = userProfileRepository.get().productEnrollmentProfile
            with(enrollment) { hasCommuterProducts && !hasHealthProducts && !hasSpendingProducts && !hasOtherProducts }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Clones the account and its bank account, then gives the copy a new list holding a clone of
     * each header instead of the live list; with no benefitAccount it returns the shared
     * emptyProfile instance.
     */
    private fun copyUserProfile(): ReimbursementEntity {
        val userProfileInfo = userProfileRepository.get().benefitAccount
        val copied = userProfileInfo?.clone()?.apply {
            bankAccount = userProfileInfo?.bankAccount?.clone()
        }
        val headers = mutableListOf<HeaderEntity>()
        userProfileInfo?.headers?.forEach { headers.add(it.clone()) }
        copied?.headers = headers
        return copied ?: emptyProfile
    }

    /**
     * Exact, case-sensitive match on "Savings"; any other type, a missing bank account or a failed
     * read gives false, so this and isCheckingAccount can both be false.
     */
    override fun isSavingsAccount(): Boolean {
        return try {
            userProfileRepository.get().benefitAccount?.bankAccount?.accountType == "Savings"
        } catch (e: Exception) {
            false
        }
    }

    /**
     * If benefitAccount or bankAccount is null the value is dropped, yet the profile is still
     * written back through setHolder6; the other setters behave the same way.
     */
    override fun setAccountNumber(accountNumber: String) {
        val userProfileData = userProfileRepository.get()
        userProfileData.benefitAccount?.bankAccount?.accountNumber = accountNumber
        userProfileRepository.setHolder6(userProfileData)
    }

    override fun isCheckingAccount(): Boolean {
        return try {
            userProfileRepository.get().benefitAccount?.bankAccount?.accountType == "Checking"
        } catch (e: Exception) {
            false
        }
    }

    override fun setRoutingNumber(routingNumber: String) {
        val userProfileData = userProfileRepository.get()
        userProfileData.benefitAccount?.bankAccount?.routingNumber = routingNumber
        userProfileRepository.setHolder6(userProfileData)
    }

    /**
     * Sends the live account, not the snapshot; the !! makes a profile without benefitAccount
     * throw here before any Single is built.
     */
    override fun buildReimbursementRequest(): Single<*> {
        return reimbursementRepository.saveStore(userProfileRepository.get().benefitAccount!!,  loginRepository.getUserName())
    }

    /**
     * The != operator calls equals, so the result depends on how ReimbursementEntity defines
     * equality.
     */
    override fun hasProfileChanged(): Boolean {
        return reimbursementRepository.store != userProfileRepository.get().benefitAccount
    }

    override fun isProfileComplete(): Boolean {
        return userProfileRepository.get().benefitAccount?.showBankAccountDetailsOnClient ?: false
    }

    /**
     * The snapshot becomes the profile's benefitAccount, then copyUserProfile reads the profile
     * through get() again before setHolder6 writes it, and its result replaces the snapshot.
     */
    override fun saveProfile() {
        val copy = userProfileRepository.get()
        copy.benefitAccount = reimbursementRepository.store
        reimbursementRepository.store = copyUserProfile()
        userProfileRepository.setHolder6(copy)
    }

    /**
     * The !! turns a missing account number into an exception that the catch maps to null, as it
     * does any read failure.
     */
    override fun getAccountNumber(): String? {
        return try {
            userProfileRepository.get().benefitAccount?.bankAccount?.accountNumber!!
        } catch (e: Exception) {
            null
        }
    }

    override fun getUserProfileRecord(): UserProfileEntity? {
        return try {
            userProfileRepository.get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception while copying is swallowed, leaving the previous snapshot in place.
     */
    override fun saveUserProfileCopy() {
        try {
            reimbursementRepository.store = copyUserProfile()
        } catch (e: Exception) {
        }
    }

    override fun isDirectDeposit(): Boolean {
        return try {
            userProfileRepository.get().benefitAccount?.methodCode == PayoutType.DIRECT_DEPOSIT.code
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the edit flag, while isProfileComplete reads the show flag; a missing account gives
     * false for both.
     */
    override fun isPreferenceSet(): Boolean {
        return userProfileRepository.get().benefitAccount?.editBankAccountDetailsOnClient ?: false
    }

    override fun setAccountType(accountType: String) {
        val userProfileData = userProfileRepository.get()
        userProfileData.benefitAccount?.bankAccount?.accountType = accountType
        userProfileRepository.setHolder6(userProfileData)
    }

    /**
     * false selects CHECK, so after this call exactly one of isDirectDeposit and isCheckPayout is
     * true when benefitAccount exists.
     */
    override fun setDirectDeposit(directDeposit: Boolean) {
        val userProfileData = userProfileRepository.get()
        userProfileData.benefitAccount?.methodCode = (if (directDeposit) PayoutType.DIRECT_DEPOSIT else PayoutType.CHECK).code
        userProfileRepository.setHolder6(userProfileData)
    }

    /**
     * For example, a commuter-only profile with account "12345678" needs an update, and one with
     * no eligible account does not. Any profile with health, spending or other products needs one,
     * as does a profile whose enrollment read fails.
     */
    override fun needsAccountUpdate(): Boolean {
        return !isStatusOnlyProfile() || hasEligibleCommuterAccount()
    }

    override fun setBankName(bankName: String) {
        try {
            val userProfileData = userProfileRepository.get()
            userProfileData.benefitAccount?.bankAccount?.bankName = bankName
            userProfileRepository.setHolder6(userProfileData)
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike getBankName and getAccountType, this has no !!, so a missing value comes back as
     * null.
     */
    override fun getRoutingNumber(): String? {
        return userProfileRepository.get().benefitAccount?.bankAccount?.routingNumber
    }

    override fun getBankName(): String? {
        return userProfileRepository.get().benefitAccount?.bankAccount?.bankName!!
    }

    override fun getAccountType(): String?{
        return userProfileRepository.get().benefitAccount?.bankAccount?.accountType!!
    }

    override fun isCheckPayout(): Boolean {
        return userProfileRepository.get().benefitAccount?.methodCode == PayoutType.CHECK.code
    }

    private fun fullName(): String? = getUserProfileRecord()?.let { "${it.firstName} ${it.lastName}" }

    /**
     * lazyOf wraps a value already read, so each access of the property reads the repository again
     * and the Lazy defers nothing.
     */
    override val settings: Lazy<ReimbursementEntity?>
        get() = lazyOf(userProfileRepository.get().benefitAccount)

    /**
     * accountHolder and payee both give the first and last name joined by a space, or null when
     * the profile read fails.
     */
    override val accountHolder: String?
        get() = fullName()

    override val payee: String?
        get() = fullName()

    override val accountName: String?
        get() = userProfileRepository.get().benefitAccount?.reimbursementMethod

    override val secondaryVisible: Boolean
        get() = isProfileComplete()

    override val isDirty: Boolean
        get() = hasProfileChanged()

    /**
     * Plain stored flag; nothing in this class reads or sets it.
     */
    override var isConfirmed: Boolean = false

    override fun updatePrimaryField(bankName: String) = setBankName(bankName)

    override fun updateSecondaryField(accountNumber: String) = setAccountNumber(accountNumber)

    override fun updateTertiaryField(routingNumber: String) = setRoutingNumber(routingNumber)

    override fun updateQuaternaryField(accountType: String) = setAccountType(accountType)

    /**
     * reload restores the snapshot via saveProfile, while resetChanges takes a new snapshot of the
     * current profile.
     */
    override fun reload() = saveProfile()

    override fun resetChanges() = saveUserProfileCopy()

    /**
     * RxJava map runs the cast on each emitted item; if it is not a Result, the ClassCastException
     * reaches subscribers as an error.
     */
    override fun save(): Single<Result<*>> = buildReimbursementRequest().map { it as Result<*> }

    /**
     * orEmpty gives an empty list when the account or its headers are null.
     */
    override fun getHeaders(): List<HeaderEntity> = userProfileRepository.get().benefitAccount?.headers.orEmpty()

    // Nothing in the program records a sort code, IBAN or currency for the bank account.
    override val sortCode: String? get() = null
    override val iban: String? get() = null
    override val currency: String? get() = null
}
