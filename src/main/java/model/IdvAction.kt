package model

/**
 * The choice made on the identity-verification screen, handed back to the login screen under the
 * saved-state key "IDV_ACTION".
 */
enum class IdvAction {
    USE_IDV,
    LOGOUT
}
