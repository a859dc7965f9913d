/*
 * Inflates the enter-code MFA screen's view binding through a function object, so it can be passed
 * anywhere a plain three-argument inflate function is expected.
 */
package com.elrifen.ezreceipts.a_framework.ui.mfa

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.databinding.FragmentMfaEnterCodeBinding

internal object EnterCodeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMfaEnterCodeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMfaEnterCodeBinding = FragmentMfaEnterCodeBinding.inflate(inflater, parent, attachToParent)
}
