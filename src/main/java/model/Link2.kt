package model

/**
 * The profile mapper names Link by this name.
 */
typealias Link2 = Link
