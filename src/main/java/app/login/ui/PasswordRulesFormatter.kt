/*
 * Joins password rules into one string with a bulleted line for each rule.
 */
package app.login.ui

object PasswordRulesFormatter {
    @JvmStatic
    fun format(passwordRules: List<String>): String =
        buildString { passwordRules.forEach { append("  \n \u2022  ").append(it) } }
}
