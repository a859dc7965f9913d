/*
 * Mutable holder for one statement line; every field starts zero or empty.
 */
package app.statements.state

class StatementEntry {

    var timestamp = 0L
    var amount = 0.0
    var reference = ""
    var description = ""
}
