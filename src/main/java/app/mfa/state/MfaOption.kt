/*
 * Serializable value pairing an option's id with its name.
 */
package app.mfa.state

import java.io.Serializable

class MfaOption(val id: String, val name: String) : Serializable
