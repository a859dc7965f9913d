/*
 * Inflates the PinSetupBinding by passing the inflater, container and attach flag unchanged to
 * PinSetupBinding.inflate.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PinSetupBinding

internal object PinSetupBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PinSetupBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): PinSetupBinding {
        return PinSetupBinding.inflate(
            inflater,
            container,
            attach
        )
    }
}
