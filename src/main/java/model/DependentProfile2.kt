package model

/**
 * The profile mapper names Plan by this name.
 */
typealias DependentProfile2 = Plan
