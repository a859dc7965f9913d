package model

/**
 * The profile mapper names PhoneNumber by this name.
 */
typealias PhoneNumber2 = PhoneNumber
