package password

/**
 * The rules a new password must follow, one readable rule per entry, in the order the server gives.
 */
class PasswordRulesEntity(val rules: List<String>)
