package app.home.model

/**
 * The kind of a BenefitItem on the home screen; each subclass passes its own.
 */
enum class BenefitType {
    BENEFIT_TYPE_ENROLLED_PLAN,
    BENEFIT_TYPE_COMMUTER,
    BENEFIT_TYPE_COMMUTER_CARD
}
