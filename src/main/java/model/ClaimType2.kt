package model

/**
 * The submit presenters name ClaimTypeUi by this name.
 */
typealias ClaimType2 = ClaimTypeUi
