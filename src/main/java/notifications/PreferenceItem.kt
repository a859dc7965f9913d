package notifications

import java.io.Serializable

/**
 * One reimbursement method offered on the profile and preferences screen.
 */
class PreferenceItem(
    val name: String?,
    val id: String?
) : Serializable
