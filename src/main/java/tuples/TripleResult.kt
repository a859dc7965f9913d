package tuples

/**
 * The three answers that the claim wizard loads together (auto-pay options, rollover claim
 * header counts and providers), in the order they were zipped.
 */
data class TripleResult(val first: Any?, val second: Any?, val third: Any?)
