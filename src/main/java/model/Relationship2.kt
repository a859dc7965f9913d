package model

/**
 * The profile mapper names DependentType by this name.
 */
typealias Relationship2 = DependentType
