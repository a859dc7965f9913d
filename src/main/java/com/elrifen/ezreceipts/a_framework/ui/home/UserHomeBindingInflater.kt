/*
 * Supplies FragmentUserHomeBinding.inflate as a stateless function object, passing the inflater,
 * optional parent and attach flag straight through.
 */
package com.elrifen.ezreceipts.a_framework.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.databinding.FragmentUserHomeBinding

internal object UserHomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserHomeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = FragmentUserHomeBinding.inflate(p1,p2,p3)
}
