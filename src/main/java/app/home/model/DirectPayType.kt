package app.home.model

/**
 * How an enrolled plan pays at the FSA store: not at all, directly, or through an affiliate link.
 */
enum class DirectPayType {
    NONE,
    DIRECT_PAY,
    AFFILIATE_LINK
}
