/*
 * Adapts FragmentSettingsProfilePreferencesBinding.inflate to the three-argument function type
 * that BaseFragment asks for, so SettingsFragment can return this single object from
 * getBindingInflater.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentSettingsProfilePreferencesBinding

internal object SettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsProfilePreferencesBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentSettingsProfilePreferencesBinding {
        return FragmentSettingsProfilePreferencesBinding.inflate(inflater, container, attach)
    }
}
