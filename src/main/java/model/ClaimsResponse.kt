package model

/**
 * Wraps the cached claims, or null when nothing is cached.
 */
class ClaimsResponse(val value: Any?)
