package model

/**
 * The submit screens name ClaimTypeUi by this name.
 */
typealias ClaimType = ClaimTypeUi
