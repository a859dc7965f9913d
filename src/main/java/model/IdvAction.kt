package model

/**
 * What the user chose on the identity verification screen.
 */
enum class IdvAction {
    USE_IDV,
    LOGOUT
}
