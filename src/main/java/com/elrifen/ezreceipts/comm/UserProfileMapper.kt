/*
 * Converts a UserProfileEntity tree into the UserProfile bean tree used by the XML and
 * registration layers, copying fields one by one into newly built objects. The only public entry
 * is toUserProfile, which descends through the spending account to health care and dependent care,
 * then to enrollments, plans, dependent types, expense types, claims deadlines and explicitly
 * named dependents. The object holds no state, so helpers share nothing between calls and need no
 * call order. Text dates are parsed through the WWDate.parse extension at the end of the file, and
 * text that does not parse becomes null.
 */
package com.elrifen.ezreceipts.comm

import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.BankAccountEntity
import com.elrifen.d_entity.bean.ClaimDeadlineEntity
import com.elrifen.d_entity.bean.ContactInfoEntity
import com.elrifen.d_entity.bean.DependentEntity
import com.elrifen.d_entity.bean.EnrollmentSummary
import com.elrifen.d_entity.bean.EnrollmentSummary2
import com.elrifen.d_entity.bean.ExpenseTypeSettingsEntity
import com.elrifen.d_entity.bean.ExplicitlyNamedDependentEntity
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.HsaAccount
import com.elrifen.d_entity.bean.DependentProfileEntity
import com.elrifen.d_entity.bean.NonCoveragePeriodEntity
import com.elrifen.d_entity.bean.PhoneNumber
import com.elrifen.d_entity.bean.Relationship
import com.elrifen.d_entity.bean.ReimbursementEntity
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.bean.registration.Address
import com.elrifen.ezreceipts.bean.registration.Phone
import com.elrifen.ezreceipts.bean.registration.Reimbursement
import com.elrifen.ezreceipts.bean.xml.userall.BankAccount
import com.elrifen.ezreceipts.bean.xml.userall.ClaimsDeadline
import com.elrifen.ezreceipts.bean.xml.userall.Dependent
import com.elrifen.ezreceipts.bean.xml.userall.DependentCare
import com.elrifen.ezreceipts.bean.xml.userall.DependentType
import com.elrifen.ezreceipts.bean.xml.userall.Enrollment
import com.elrifen.ezreceipts.bean.xml.userall.ExpenseType
import com.elrifen.ezreceipts.bean.xml.userall.ExplicitlyNamedDependent
import com.elrifen.ezreceipts.bean.xml.userall.HealthCare
import com.elrifen.ezreceipts.bean.xml.userall.NonCoveragePeriod
import com.elrifen.ezreceipts.bean.xml.userall.Plan
import com.elrifen.ezreceipts.bean.xml.userall.SpendingAccount
import com.elrifen.ezreceipts.bean.xml.userall.UserProfile
import com.elrifen.framework.comm.Message
import contact.ContactInfo

object UserProfileMapper {

    /**
     * A null entity returns null, so an absent address stays absent in the bean; countryCode is
     * copied into countryCode3 unchanged, with no change to the code's length.
     */
    private fun toAddress(address: AddressEntity?): Address? {
        if (address == null) return null

        val result = Address()
        result.city = address.city
        result.street1 = address.street1
        result.street2 = address.street2
        result.state = address.state
        result.zip = address.zip
        result.zip4 = address.zip4
        result.countryCode3 = address.countryCode

        return result
    }

    /**
     * Copies the same four fields as toBankAccount but into the nested
     * Reimbursement.BankAccountDetail type; the parameter is non-null, so toReimbursement filters
     * out a missing bank account with let before calling it.
     */
    private fun toBankAccountDetail(account: BankAccountEntity): Reimbursement.BankAccountDetail {
        val detail = Reimbursement.BankAccountDetail()
        detail.accountNumber = account.accountNumber
        detail.accountType = account.accountType
        detail.routingNumber = account.routingNumber
        detail.bankName = account.bankName
        return detail
    }

    /**
     * Fills the top-level BankAccount bean that toUserProfile builds from the personal profile; a
     * null entity returns null instead of an empty account.
     */
    private fun toBankAccount(account: BankAccountEntity?): BankAccount? {
        if (account == null) return null

        val result = BankAccount()
        result.accountNumber = account.accountNumber
        result.accountType = account.accountType
        result.routingNumber = account.routingNumber
        result.bankName = account.bankName
        return result
    }

    private fun toClaimsDeadline(entity: ClaimDeadlineEntity?): ClaimsDeadline? {
        if (entity == null) return null

        val deadline = ClaimsDeadline()
        deadline.option = entity.option
        deadline.value = entity.value

        return deadline
    }

    /**
     * Only a null entity returns null; a missing address or phone yields a ContactInfo with just
     * that field null, because toAddress and toPhone pass null through. Only phone1 is mapped.
     */
    private fun toContactInfo(entity: ContactInfoEntity?): ContactInfo? {
        if (entity == null) return null

        val info = ContactInfo()
        info.address = toAddress(entity.address)
        info.email1 = entity.email1
        info.confirmEmail1 = entity.confirmEmail1
        info.email2 = entity.email2
        info.confirmEmail2 = entity.confirmEmail2
        info.isEmailOptIn = entity.isEmailOptIn
        info.phone1 = toPhone(entity.phone1)
        info.workZip = entity.workZip
        info.workZip4 = entity.workZip4

        return info
    }

    /**
     * Enrollments and dependent types are each mapped one to one in list order, so an empty list
     * gives an empty list; the DOB flag takes the entity's active value.
     */
    private fun toDependentCare(entity: EnrollmentSummary2?): DependentCare? {
        if (entity == null) return null

        val care = DependentCare()
        care.isDobRequiredForClaims = entity.active
        care.enrollments = entity.enrollments.map { toEnrollment(it) }
        care.dependentTypes = entity.dependentTypes.map { toDependentType(it) }

        return care
    }

    private fun toDependentType(entity: Relationship): DependentType {
        val type = DependentType()
        type.id = entity.dependentId
        // The Elvis default turns a missing subscriberId into 0L: an entity with subscriberId null
        // yields benefitDependentTypeID 0, never null.
        type.benefitDependentTypeID = entity.subscriberId ?: 0L
        type.eligibleDependentTypeCode = entity.dependentName
        type.relationshipCode = entity.relationshipCode
        type.relationshipDisplayText = entity.relationshipDisplayText

        return type
    }

    /**
     * Returns a new mutable list holding one Dependent per entity, in input order, or an empty
     * list for empty input; the id goes through the Dependent constructor and everything else
     * through setters.
     */
    private fun toDependents(list: List<DependentEntity>): MutableList<Dependent> {
        val result = mutableListOf<Dependent>()
        list.forEach {
            val dependent = Dependent(it.id)
            dependent.firstName = it.firstName
            dependent.middleName = it.middleName
            dependent.lastName = it.lastName
            dependent.relationshipCode = it.relationshipCode
            dependent.relationshipCodeDisplayText = it.relationshipCodeDisplayText
            dependent.displayName = it.alternateId
            dependent.profilePictureId = it.profilePictureId
            dependent.setHasValidDob(it.covered)
            dependent.setHasValidSsn(it.verified)
            dependent.isExplicitlyNamedDependent = it.primary
            result.add(dependent)
        }
        return result
    }

    /**
     * All three date fields are read as yyyy-MM-dd text through toWWDate, and the plan and
     * non-coverage periods are converted by their own helpers, so one HsaAccount expands into a
     * whole Enrollment subtree.
     */
    private fun toEnrollment(entity: HsaAccount): Enrollment {
        val enrollment = Enrollment()
        enrollment.id = entity.accountId
        enrollment.isHsaCompatible = entity.enabled
        enrollment.accountBalance = entity.currentBalance
        enrollment.availableNow = entity.availableBalance
        enrollment.investedFunds = entity.ytdContributions
        enrollment.accountType = entity.accountType
        enrollment.hsaOnCallStatus = entity.hsaOnCallStatus
        enrollment.hsaOnCallOutStandingBalance = entity.employerContribution
        enrollment.coverageEffectiveDate = toWWDate(entity.coverageEffectiveDate)
        enrollment.coverageEndDate = toWWDate(entity.coverageEndDate)
        // Both null and "" map to null without reaching the parser; any other text goes to
        // toWWDate, which also yields null when the text does not match yyyy-MM-dd.
        enrollment.claimEndDate = if (entity.displayNote.isNullOrEmpty()) null else toWWDate(entity.displayNote)
        enrollment.coverageEndDateDisplayText = entity.coverageEndDateDisplayText
        enrollment.isSaveIt = entity.reimbursable
        enrollment.plan = toPlan(entity.plan)
        enrollment.nonCoveragePeriods = entity.nonCoveragePeriods.map { toNonCoveragePeriod(it) }

        return enrollment
    }

    private fun toExpenseType(entity: ExpenseTypeSettingsEntity): ExpenseType {
        val type = ExpenseType()
        type.id = entity.id
        type.expenseName = entity.expenseName
        type.benefitExpenseTypeID = entity.limit
        type.expenseCategory = entity.label
        type.eligibleExpenseCode = entity.eligibleExpenseCode

        return type
    }

    private fun toExplicitlyNamedDependent(entity: ExplicitlyNamedDependentEntity): ExplicitlyNamedDependent {
        val dependent = ExplicitlyNamedDependent()
        dependent.id = entity.id
        // These dates use the MM/dd/yyyy pattern, not the yyyy-MM-dd pattern of toWWDate; null or
        // non-matching text leaves the date null.
        dependent.startDate = WWDate.parse(entity.getStartDateText(), "MM/dd/yyyy")
        dependent.endDate = WWDate.parse(entity.getEndDateText(), "MM/dd/yyyy")

        return dependent
    }

    private fun toMessage(entity: HeaderEntity): Message {
        val message = Message()
        message.title = entity.title
        message.paragraph = entity.message

        return message
    }

    /**
     * Mirrors toDependentCare with the same enrollment and dependent-type mapping, except that the
     * active flag drives the service end date requirement.
     */
    private fun toHealthCare(entity: EnrollmentSummary?): HealthCare? {
        if (entity == null) return null

        val care = HealthCare()
        care.setServiceEndDateRequired(entity.isActive)
        care.enrollments = entity.enrollments.map { toEnrollment(it) }
        care.dependentTypes = entity.dependentTypes.map { toDependentType(it) }

        return care
    }

    /**
     * Each of the two dates is parsed independently, so one unreadable date leaves only that field
     * null.
     */
    private fun toNonCoveragePeriod(entity: NonCoveragePeriodEntity): NonCoveragePeriod {
        val period = NonCoveragePeriod()
        period.startDate = toWWDate(entity.startDate)
        period.endDate = toWWDate(entity.endDate)
        period.reason = entity.reason

        return period
    }

    /**
     * phoneNote is copied whole into phoneNumber next to the split area code, prefix and suffix;
     * nothing here joins or checks those parts against each other.
     */
    private fun toPhone(entity: PhoneNumber?): Phone? {
        if (entity == null) return null

        val phone = Phone()
        phone.extension = entity.phoneExtension
        phone.areaCode = entity.areaCode
        phone.prefix = entity.prefix
        phone.suffix = entity.suffix
        phone.phoneNumber = entity.phoneNote

        return phone
    }

    /**
     * Builds the plan and its child lists, mapping each list element one to one in order; the
     * claims deadline comes from the entity's account and is null when that is null.
     */
    private fun toPlan(entity: DependentProfileEntity): Plan {
        val plan = Plan()
        plan.name = entity.name
        plan.planCategory = entity.description
        plan.id = entity.id
        plan.dependentTypes = entity.dependentTypes.map { toDependentType(it) }
        plan.expenseTypes = entity.expenseTypes.map { toExpenseType(it) }
        plan.claimsDeadline = toClaimsDeadline(entity.account)
        // isEobRequired and isSaveItFeatureAllowed both come from required, so the two flags
        // always hold the same value.
        plan.isEobRequired = entity.required
        plan.setHasCustomPaymentCalendar(entity.primary)
        plan.isPmpAllowed = entity.enabled
        plan.isSaveItFeatureAllowed = entity.required
        plan.isIHra = entity.hidden
        // isDobAndSsnRequiredForClaim and isRequireExplicitlyNamedDependent both come from
        // completed, so they always agree.
        plan.isDobAndSsnRequiredForClaim = entity.completed
        plan.isRequireExplicitlyNamedDependent = entity.completed
        plan.explicitlyNamedDependents = entity.explicitlyNamedDependents.map { toExplicitlyNamedDependent(it) }

        return plan
    }

    /**
     * toUserProfile calls this only inside benefitAccount?.let, so the entity it receives there is
     * non-null; bankAccountDetail stays null when the entity has no bank account.
     */
    private fun toReimbursement(entity: ReimbursementEntity?): Reimbursement {
        val reimbursement = Reimbursement()
        reimbursement.methodCode = entity?.methodCode
        reimbursement.commuterReimbursementMethod = entity?.reimbursementMethod
        reimbursement.bankAccountDetail = entity?.bankAccount?.let { toBankAccountDetail(it) }
        reimbursement.headers = entity?.headers?.map { toMessage(it) } as ArrayList<Message>
        reimbursement.isEditBankAccountDetailsOnClient = entity!!.editBankAccountDetailsOnClient
        reimbursement.isShowBankAccountDetailsOnClient = entity.showBankAccountDetailsOnClient

        return reimbursement
    }

    /**
     * Each allowed flag is copied directly from the field of the same name; the nested health care
     * and dependent care are null when the entity's are null.
     */
    private fun toSpendingAccount(entity: SpendingAccountEntity): SpendingAccount {
        val account = SpendingAccount()
        account.isOhcPmbAllowed = entity.ohcPmbAllowed
        account.isOdcPmbAllowed = entity.odcPmbAllowed
        account.isOhcPmpAllowed = entity.ohcPmpAllowed
        account.isOdcPmpAllowed = entity.odcPmpAllowed
        account.isEzrAllowed = entity.ezrAllowed
        account.isDcPFAAllowed = entity.dcPFAAllowed
        account.isHcPFAAllowed = entity.hcPFAAllowed
        account.isHMRAllowed = entity.hMRAllowed
        account.isComPmbAllowed = entity.comPmbAllowed
        account.isWellPmbAllowed = entity.wellPmbAllowed
        account.isPayMeAllowed = entity.payMeAllowed
        account.isShfCardAllowed = entity.shfCardAllowed
        account.isShfPassAllowed = entity.shfPassAllowed
        account.isObtaRoAllowed = entity.obtaRoAllowed
        account.healthCare = toHealthCare(entity.healthCare)
        account.dependentCare = toDependentCare(entity.dependentCare)
        // Dependents are appended to the list the new SpendingAccount already holds, because the
        // property is read and extended rather than assigned.
        account.dependents.addAll(toDependents(entity.dependents))

        return account
    }

    /**
     * Fixes the yyyy-MM-dd pattern used for enrollment and non-coverage dates; null or
     * non-matching text gives null.
     */
    private fun toWWDate(value: String?): WWDate? {
        return WWDate.parse(value, "yyyy-MM-dd")
    }

    @JvmStatic
    fun toUserProfile(userProfileEntity: UserProfileEntity): UserProfile {
        val profile = UserProfile()
        profile.username = userProfileEntity.username
        profile.firstName = userProfileEntity.firstName
        profile.middleName = userProfileEntity.middleName
        profile.lastName = userProfileEntity.lastName
        profile.employeeID = userProfileEntity.userId
        profile.employerID = userProfileEntity.createdAt
        profile.companyName = userProfileEntity.companyName

        // Four of the enrollment-history flags are read from productEnrollmentProfile, each from
        // its own has-products field.
        profile.setHasEverEnrolledInHealthCare(userProfileEntity.productEnrollmentProfile.hasHealthProducts)
        profile.setHasEverEnrolledInDependentCare(userProfileEntity.productEnrollmentProfile.hasSpendingProducts)
        profile.setHasEverEnrolledInCommuter(userProfileEntity.productEnrollmentProfile.hasCommuterProducts)
        profile.setHasEverEnrolledInWellness(userProfileEntity.productEnrollmentProfile.hasOtherProducts)

        profile.isDisplayTermsOfUse = userProfileEntity.active
        profile.setIsHsaMigrated(userProfileEntity.productEnrollmentProfile.enrolled)

        profile.spendingAccount = toSpendingAccount(userProfileEntity.spendingAccount)
        profile.bankAccount = toBankAccount(userProfileEntity.personalProfile)
        // A null benefitAccount leaves reimbursement null, because let skips toReimbursement
        // entirely.
        profile.reimbursement = userProfileEntity.benefitAccount?.let { toReimbursement(it) }
        // The contact info is built from the entity's settings, and is null when settings is null.
        profile.contactInfo = toContactInfo(userProfileEntity.settings)

        return profile
    }

}

/**
 * Dates in the entities are text: null or text that does not match the pattern gives null.
 */
private fun WWDate.Companion.parse(value: String?, dateFormat: String): WWDate? {
    if (value == null) return null
    // Only ParseException is caught, so any other exception thrown by fromDateFormat reaches the
    // caller of the mapper.
    return try {
        fromDateFormat(value, dateFormat)
    } catch (e: java.text.ParseException) {
        null
    }
}
