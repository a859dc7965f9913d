package app.claims.ui

/**
 * Represents a labeled numeric value with an optional highlight state.
 */
class LabeledValue(var label: String, var value: Double) {
    /**
     * Every instance starts unhighlighted, because the constructor never sets this flag.
     */
    var highlighted: Boolean = false
}
