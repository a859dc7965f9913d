/*
 * Holds one ValidationResult and, unlike the other wrappers, has no Gson annotations.
 */
package app.twofactor

class TwoFactorAuthWrapperDTO(
    val twoFactorAuthDTO: ValidationResult
)
