/*
 * Translates a user profile DTO tree into the entity graph, with mapUserProfile as the only public
 * entry point. It fans out to private helpers for the bank account, spending account,
 * reimbursement, links and contact. The spending account helper descends further into enrollments,
 * plans, dependent types, expense types, named dependents and non-coverage periods. Nothing is
 * kept between calls, and every call builds new lists and objects. Absent optional sections become
 * null entities, while several nullable strings are replaced with empty strings.
 */
package app.translators

import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.BankAccountEntity
import com.elrifen.d_entity.bean.ClaimDeadlineEntity
import com.elrifen.d_entity.bean.ContactInfoEntity
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.DependentProfileEntity
import com.elrifen.d_entity.bean.EnrollmentSummary
import com.elrifen.d_entity.bean.EnrollmentSummary2
import com.elrifen.d_entity.bean.ExplicitlyNamedDependentEntity
import com.elrifen.d_entity.bean.ExpenseTypeSettingsEntity
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.NonCoveragePeriodEntity
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.ReimbursementEntity
import com.elrifen.d_entity.bean.Relationship
import com.elrifen.d_entity.bean.ResourceLink
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import model.Address2
import model.Alert
import model.BankAccount2
import model.Contact
import model.DependentCare2
import model.Dependent2
import model.DependentProfile2
import model.ExpenseType2
import model.ExplicitlyNamedDependent2
import model.HealthCare2
import model.HsaAccount2
import model.Link2
import model.NonCoveragePeriod2
import model.PhoneNumber2
import model.Relationship2
import model.Reimbursement2
import model.SpendingAccount2
import model.UserProfile2

object UserProfileMapper {

    /**
     * bankAccount, reimbursement and contact are optional and map to null when absent.
     * spendingAccount and links go straight into helpers that dereference them. username and
     * middleName fall back to "".
     */
    fun mapUserProfile(userProfileDTO: UserProfile2): UserProfileEntity {
        val username = userProfileDTO.username ?: ""
        val middleName = userProfileDTO.middleName ?: ""
        // isHsaMigrated goes into this status object and is also passed separately to
        // UserProfileEntity below.
        val profileStatus = ProfileStatus(
            userProfileDTO.hasEverEnrolledInHealthCare, userProfileDTO.hasEverEnrolledInDependentCare,
            userProfileDTO.hasEverEnrolledInCommuter, userProfileDTO.hasEverEnrolledInWellness,
            userProfileDTO.isHsaMigrated
        )
        val bankAccount = userProfileDTO.bankAccount?.let {
            mapBankAccount(it)
        }
        val spendingAccount = mapEligibility(userProfileDTO.spendingAccount)
        val benefitAccount = userProfileDTO.reimbursement?.let {
            mapAccountSettings(it)
        }
        val preferences = mapPreferences(userProfileDTO.links)
        val contact = userProfileDTO.contact?.let {
            mapSettings(it)
        }
        return UserProfileEntity(
            username, userProfileDTO.firstName, middleName, userProfileDTO.lastName,
            userProfileDTO.employeeId, userProfileDTO.displayTermsOfUse, userProfileDTO.employerId,
            userProfileDTO.companyName, userProfileDTO.isHsaMigrated, profileStatus,
            bankAccount, spendingAccount, benefitAccount, preferences, contact
        )
    }

    /**
     * This variant builds the entity without a bank name and is used for the profile's own bank
     * account.
     */
    private fun mapBankAccount(bankAccount: BankAccount2): BankAccountEntity {
        return BankAccountEntity(bankAccount.accountNumber, bankAccount.routingNumber, bankAccount.accountType)
    }

    /**
     * Unlike mapBankAccount, this passes bankName too; it is used for the reimbursement's category
     * account.
     */
    private fun mapBankAccountWithExtras(bankAccount: BankAccount2): BankAccountEntity {
        return BankAccountEntity(
            bankAccount.accountNumber, bankAccount.routingNumber, bankAccount.accountType, bankAccount.bankName
        )
    }

    /**
     * healthCare and dependentCare are each optional and become null independently, while
     * dependents is always mapped. The fourteen permission flags are passed positionally, so their
     * order must match the SpendingAccountEntity constructor.
     */
    private fun mapEligibility(spendingAccount: SpendingAccount2): SpendingAccountEntity {
        val healthCare = spendingAccount.healthCare?.let {
            mapSummary(it)
        }
        val dependentCare = spendingAccount.dependentCare?.let {
            mapHousehold(it)
        }
        val dependents = mapDependents(spendingAccount.dependents)
        return SpendingAccountEntity(
            spendingAccount.isOhcPmbAllowed, spendingAccount.isOdcPmbAllowed, spendingAccount.isOhcPmpAllowed,
            spendingAccount.isOdcPmpAllowed, spendingAccount.isEzrAllowed, spendingAccount.isDcPfaAllowed,
            spendingAccount.isHcPfaAllowed, spendingAccount.isHmrAllowed, spendingAccount.isOcommPmbAllowed,
            spendingAccount.isOwellPmbAllowed, spendingAccount.isPayMeAllowed, spendingAccount.isShfCardAllowed,
            spendingAccount.isShfPassAllowed, spendingAccount.isObtaRoAllowed, healthCare, dependentCare, dependents
        )
    }

    /**
     * The index loop keeps input order and yields exactly one entity per dependent; an empty list
     * gives an empty list.
     */
    private fun mapDependents(list: List<Dependent2>): List<DependentEntity> {
        val list2 = ArrayList<DependentEntity>()
        var dependent: Dependent2
        var i = 0
        while (i < list.size) {
            dependent = list[i]
            // The entity is filled through setters after a no-argument constructor, so any field
            // not assigned here keeps its default. Null middleName and profilePictureImageId are
            // stored as "".
            val entity = DependentEntity()
            entity.id = dependent.id
            entity.firstName = dependent.firstName
            val middleName = dependent.middleName
            entity.middleName = middleName ?: ""
            entity.lastName = dependent.lastName
            entity.nameSuffix = dependent.displayName
            val profilePictureId = dependent.profilePictureImageId
            entity.profilePictureId = profilePictureId ?: ""
            entity.relationshipCode = dependent.relationshipCode
            entity.relationshipCodeDisplayText = dependent.relationshipCodeDisplayText
            entity.covered = dependent.hasValidSsn
            entity.primary = dependent.hasValidDateOfBirth
            list2 += entity
            i++
        }
        return list2
    }

    /**
     * dependentTypes may hold null elements, which filterNotNull drops before mapping. For
     * example, [A, null, B] yields two relationships. Both result lists are copied into mutable
     * lists for the summary.
     */
    private fun mapSummary(healthCare: HealthCare2): EnrollmentSummary {
        return EnrollmentSummary(
            healthCare.isServiceEndDateRequired, mapPlans(healthCare.enrollments).toMutableList(),
            mapDocuments(healthCare.dependentTypes.filterNotNull()).toMutableList()
        )
    }

    /**
     * Same shape as mapSummary, but the leading flag is dobRequiredForClaims. It reuses mapPlans
     * and mapDocuments, so both enrollment kinds share one plan and dependent-type conversion.
     */
    private fun mapHousehold(dependentCare: DependentCare2): EnrollmentSummary2 {
        return EnrollmentSummary2(
            dependentCare.dobRequiredForClaims, mapPlans(dependentCare.enrollments).toMutableList(),
            mapDocuments(dependentCare.dependentTypes.filterNotNull()).toMutableList()
        )
    }

    /**
     * Each account's plan is converted through mapDetails and its nonCoveragePeriods through
     * mapPhones. All other fields are copied positionally into HsaAccount in constructor order.
     */
    private fun mapPlans(list: List<HsaAccount2>): List<HsaAccount> {
        val list2 = ArrayList<HsaAccount>()
        var account: HsaAccount2
        var i = 0
        while (i < list.size) {
            account = list[i]
            list2 += HsaAccount(
                account.id, account.hsaCompatible, account.accountBalance,
                account.availableNow, account.investedFunds, account.accountType,
                account.hsaOnCallStatus, account.hsaOnCallOutStandingBalance, mapDetails(account.plan),
                account.coverageEffectiveDate, account.coverageEndDate, mapPhones(account.nonCoveragePeriods),
                account.coverageEndDateDisplayText, account.claimEndDate, account.saveIt
            )
            i++
        }
        return list2
    }

    private fun mapDetails(profile: DependentProfile2): DependentProfileEntity {
        // The claims deadline is split into its option and value to build a ClaimDeadlineEntity.
        // Dependent types again have nulls filtered out before mapping.
        val claimDeadline = profile.claimsDeadline
        return DependentProfileEntity(
            profile.id, profile.name, profile.isIntegratedHra, profile.isDobAndSsnRequiredForClaim,
            profile.saveItFeatureAllowed, profile.isPmpAllowed, profile.eobRequired,
            profile.hasCustomPaymentCalendar, profile.requireExplicitlyNamedDependent,
            mapDocuments(profile.dependentTypes.filterNotNull()),
            mapConsents(profile.expenseTypes),
            ClaimDeadlineEntity(claimDeadline.option, claimDeadline.value),
            mapLinks(profile.explicitlyNamedDependents), profile.planCategory
        )
    }

    /**
     * The eligibility code becomes five mutually exclusive flags. For example, "YES_RX" sets only
     * the second flag, while an unrecognised code such as "MAYBE" or null sets all five to false.
     * The raw code is still passed as the last argument, so the original value is not lost.
     */
    private fun mapConsents(list: List<ExpenseType2>): List<ExpenseTypeSettingsEntity> {
        val list2 = ArrayList<ExpenseTypeSettingsEntity>()
        var expenseType: ExpenseType2
        var i = 0
        while (i < list.size) {
            expenseType = list[i]
            // The eligibility code is expanded into one flag per known value
            val settings = ExpenseTypeSettingsEntity(
                expenseType.id, expenseType.expenseCategory,
                "YES" == expenseType.eligibleExpenseCode,
                "YES_RX" == expenseType.eligibleExpenseCode,
                "YES_LETTER" == expenseType.eligibleExpenseCode,
                "YES_EOB" == expenseType.eligibleExpenseCode,
                "NO" == expenseType.eligibleExpenseCode,
                expenseType.expenseCategory,
                expenseType.benefitExpenseTypeId,
                expenseType.eligibleExpenseCode
            )
            list2 += settings
            i++
        }
        return list2
    }

    /**
     * Copies each named dependent's id with its start and end dates, keeping input order.
     */
    private fun mapLinks(list: List<ExplicitlyNamedDependent2>): List<ExplicitlyNamedDependentEntity> {
        val list2 = ArrayList<ExplicitlyNamedDependentEntity>()
        var dependent: ExplicitlyNamedDependent2
        var i = 0
        while (i < list.size) {
            dependent = list[i]
            list2 += ExplicitlyNamedDependentEntity(
                dependent.dependentId, dependent.startDate, dependent.endDate
            )
            i++
        }
        return list2
    }

    /**
     * Callers pass lists already stripped of null elements. eligibleDependentTypeCode is handed to
     * Relationship as the third argument, and a null relationshipDisplayText becomes "".
     */
    private fun mapDocuments(list: List<Relationship2>): List<Relationship> {
        val list2 = ArrayList<Relationship>()
        var relationship: Relationship2
        var i = 0
        while (i < list.size) {
            relationship = list[i]
            val dependentName = relationship.eligibleDependentTypeCode
            val relationshipDisplayText = relationship.relationshipDisplayText ?: ""
            list2 += Relationship(
                relationship.id, relationship.benefitDependentTypeId,
                dependentName, relationship.relationshipCode, relationshipDisplayText
            )
            i++
        }
        return list2
    }

    /**
     * Each non-coverage period's start date, end date and reason are copied in order into one
     * entity.
     */
    private fun mapPhones(list: List<NonCoveragePeriod2>): List<NonCoveragePeriodEntity> {
        val list2 = ArrayList<NonCoveragePeriodEntity>()
        var period: NonCoveragePeriod2
        var i = 0
        while (i < list.size) {
            period = list[i]
            list2 += NonCoveragePeriodEntity(
                period.startDate, period.endDate, period.reason
            )
            i++
        }
        return list2
    }

    /**
     * The single email fills both email1 and confirmEmail1, so the pair always matches, while the
     * second email pair is cleared to "". address and phone are mapped unconditionally.
     */
    private fun mapSettings(contact: Contact): ContactInfoEntity {
        val contactInfo = ContactInfoEntity()
        contactInfo.email1 = contact.email
        contactInfo.confirmEmail1 = contact.email
        contactInfo.tags = contact.headers
        contactInfo.email2 = ""
        contactInfo.confirmEmail2 = ""
        contactInfo.address = mapAddress(contact.address)
        contactInfo.phone1 = mapLocation(contact.phone)
        contactInfo.isEmailOptIn = contact.isAddressUpdateAllowed
        contactInfo.isSmsOptIn = contact.isForeignAddressAllowed
        contactInfo.isMailOptIn = contact.isWorkZipMandatory
        contactInfo.workZip = contact.workZip
        contactInfo.workZip4 = contact.workZip4
        return contactInfo
    }

    private fun mapAddress(address: Address2): AddressEntity {
        return AddressEntity(
            address.street1, address.street2, address.city, address.state,
            address.zip, address.zip4, address.countryCode
        )
    }

    /**
     * The phone parts and the combined phoneNumber are copied positionally into the bean's
     * PhoneNumber, which is fully qualified in the code.
     */
    private fun mapLocation(phone: PhoneNumber2): com.elrifen.d_entity.bean.PhoneNumber {
        return com.elrifen.d_entity.bean.PhoneNumber(
            phone.areaCode, phone.prefix, phone.suffix, phone.extension, phone.phoneNumber
        )
    }

    /**
     * Converts each link to a ResourceLink with the same resource name and href, preserving order.
     */
    private fun mapPreferences(list: List<Link2>): List<ResourceLink> {
        val list2 = ArrayList<ResourceLink>()
        var link: Link2
        var i = 0
        while (i < list.size) {
            link = list[i]
            list2 += ResourceLink(link.resourceName, link.href)
            i++
        }
        return list2
    }

    private fun mapAccountSettings(reimbursement: Reimbursement2): ReimbursementEntity {
        // A null lineItems gives an empty header list. Otherwise only elements that are Alert
        // instances are kept and others are skipped, so [Alert, other, Alert] yields two headers.
        // The category account is optional and maps to null when absent.
        val headers = if (reimbursement.lineItems != null) mapTags(reimbursement.lineItems!!.filterIsInstance<Alert>()) else arrayListOf()
        val bankAccount = reimbursement.category?.let {
            mapBankAccountWithExtras(it)
        }
        return ReimbursementEntity(
            headers, reimbursement.receiptRequired, reimbursement.reviewed,
            reimbursement.label, bankAccount, reimbursement.note
        )
    }

    /**
     * Each alert contributes its title and message to one HeaderEntity, in input order.
     */
    private fun mapTags(list: List<Alert>): List<HeaderEntity> {
        val list2 = ArrayList<HeaderEntity>()
        var alert: Alert
        var i = 0
        while (i < list.size) {
            alert = list[i]
            list2 += HeaderEntity(alert.title, alert.message)
            i++
        }
        return list2
    }
}
