/*
 * Wraps FragmentSummaryBinding.inflate as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) inflater is expected. invoke simply forwards to inflate.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.FragmentSummaryBinding

internal object SummaryFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSummaryBinding {
    fun inflate(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentSummaryBinding = FragmentSummaryBinding.inflate(p0, p1, p2)

    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentSummaryBinding = inflate(p0, p1, p2)
}
