/*
 * A singleton function object with the (inflater, container, attachToRoot) signature. It inflates
 * FragmentTwoFaEnterPinBinding, so it can be passed wherever an inflating function of that shape
 * is expected.
 */
package com.elrifen.ezreceipts.a_framework.ui.two_fa

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elrifen.ezreceipts.databinding.FragmentTwoFaEnterPinBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTwoFaEnterPinBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentTwoFaEnterPinBinding
        .inflate(inflater, container, attachToRoot)
}
