package model

/**
 * The contact parser names Address2 by this name.
 */
typealias Address = Address2
