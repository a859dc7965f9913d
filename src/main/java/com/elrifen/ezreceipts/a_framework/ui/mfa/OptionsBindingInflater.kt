/*
 * Inflates the MFA options screen's view binding as a function object; MfaOptionsFragment returns
 * it from getBindingInflater so its binding is built this way.
 */
package com.elrifen.ezreceipts.a_framework.ui.mfa

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.databinding.FragmentMfaOptionsBinding

internal object OptionsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMfaOptionsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMfaOptionsBinding = FragmentMfaOptionsBinding.inflate(inflater, parent, attachToParent)
}
