package app.statements.state

/**
 * A row of the account statements list: a benefit, or the category header above benefits.
 */
enum class BenefitType {
    BENEFIT,
    BENEFIT_CATEGORY
}
