package model

/**
 * The claim kinds as the submit screens show them; ClaimTypeUITranslator maps each domain
 * ClaimType2 to the constant of the same name.
 */
enum class ClaimTypeUi {
    HC_PMB,
    HCCR,
    HC_PMP,
    DC_PMB,
    DC_PMP,
    COMMUTER,
    WELLNESS,
    HMR,
    PAY_ME,
    UNVERIFIED_TRANSACTION,
    DENIED_TRANSACTION
}
