package model

/**
 * The profile mapper names NonCoveragePeriod by this name.
 */
typealias NonCoveragePeriod2 = NonCoveragePeriod
