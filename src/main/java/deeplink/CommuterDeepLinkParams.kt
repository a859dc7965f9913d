package deeplink

/**
 * Parameters of a commuter deep link: the statement timestamp it points at and the query that
 * names the expected source.
 */
class CommuterDeepLinkParams(val timestamp: Long, val query: String?)
