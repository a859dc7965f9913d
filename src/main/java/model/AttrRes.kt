package model

/**
 * The care parsers name CareDTO by this name.
 */
typealias AttrRes = CareDTO
