package model

/**
 * The profile mapper names Enrollment by this name.
 */
typealias HsaAccount2 = Enrollment
