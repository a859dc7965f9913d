package com.elrifen.ezreceipts.a_framework.ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PinSetupBinding
import functions.BindingInflaterFunction

/**
 * Gives BaseFragment the PinSetupBinding inflation for PinSetupFragment. The attach flag is passed
 * through unchanged.
 */
internal object PinSetupBindingInflater : BindingInflaterFunction {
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
