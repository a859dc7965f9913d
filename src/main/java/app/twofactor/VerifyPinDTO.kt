/*
 * Pairs a verify-pin URL, which callers may omit, with a ValidationResult.
 */
package app.twofactor

class VerifyPinDTO(val verifyPinUrl: String ="", val twoFactorAuthDTO: ValidationResult)
