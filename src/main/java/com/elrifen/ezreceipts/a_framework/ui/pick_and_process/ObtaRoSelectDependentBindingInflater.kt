/*
 * Adapts the generated SelectedClaimsBinding.inflate to a three-argument function type, giving a
 * singleton that can be passed wherever such an inflater function is expected.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SelectedClaimsBinding

internal object ObtaRoSelectDependentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SelectedClaimsBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean) =
        SelectedClaimsBinding.inflate(layoutInflater, viewGroup, attach)
}
