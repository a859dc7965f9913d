/*
 * Inflates the MFA security screen's view binding as a function object; MfaSecurityFragment
 * returns it from getBindingInflater so its binding is created through this call.
 */
package com.elrifen.ezreceipts.a_framework.ui.mfa

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.databinding.FragmentMfaSecurityBinding

internal object SecurityBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMfaSecurityBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMfaSecurityBinding = FragmentMfaSecurityBinding.inflate(inflater, parent, attachToParent)
}
