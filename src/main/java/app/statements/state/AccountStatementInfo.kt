/*
 * Serializable statement item: title, status defaulting to empty, BenefitType.BENEFIT type.
 */
package app.statements.state

import java.io.Serializable

data class AccountStatementInfo(
    val title: String,
    val status: String = "",
    val type: BenefitType = BenefitType.BENEFIT
) : Serializable
