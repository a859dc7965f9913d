/*
 * Holds up to three two-factor entries; only the first is required and fixed.
 */
package com.elrifen.d_entity.bean

class TwoFaAuthWrapper constructor(val mainTwoFaAuth: TwoFactorAuthEntity,
                                   var secondTwoFaAuth: TwoFactorAuthEntity?,
                                   var thirdTwoFaAuth: TwoFactorAuthEntity?)
