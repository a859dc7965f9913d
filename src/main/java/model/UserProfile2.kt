package model

import java.io.Serializable

/**
 * The user profile as read from the server's XML; username stays null until the document holds
 * one.
 */
class UserProfile2 : Serializable {
    var username: String? = null

    var firstName = ""

    var middleName: String? = null

    var lastName = ""

    var employeeId: Long = 0

    var displayTermsOfUse = false

    var employerId: Long = 0

    var companyName = ""

    var hasEverEnrolledInHealthCare = false

    var hasEverEnrolledInDependentCare = false

    var hasEverEnrolledInCommuter = false

    var hasEverEnrolledInWellness = false

    var isHsaMigrated = false

    var bankAccount: BankAccount2? = null

    var spendingAccount = SpendingAccount2()

    var reimbursement: Reimbursement2? = null

    var contact: Contact? = null

    val links: MutableList<Link> = ArrayList()
}
