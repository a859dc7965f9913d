/*
 * Adapts the generated ObtaRoNotCoveredBinding.inflate to a three-argument function type, so the
 * fragment can return this singleton as its binding inflater.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ObtaRoNotCoveredBinding

internal object ObtaRoNotCoveredBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ObtaRoNotCoveredBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean) =
        ObtaRoNotCoveredBinding.inflate(layoutInflater, viewGroup, attach)
}
