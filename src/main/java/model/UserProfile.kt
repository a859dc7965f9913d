package model

/**
 * The same profile model as UserProfile2.
 */
typealias UserProfile = UserProfile2
