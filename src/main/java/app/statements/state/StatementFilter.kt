package app.statements.state

/**
 * Which statements the list shows: the current ones or all of them.
 */
enum class StatementFilter {
    CURRENT,
    ALL
}
