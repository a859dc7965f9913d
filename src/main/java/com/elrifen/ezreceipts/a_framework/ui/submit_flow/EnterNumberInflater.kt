/*
 * Wraps the generated binding's static inflate call in a function object, so code expecting a
 * (LayoutInflater, ViewGroup?, Boolean) factory can take it as a value.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.databinding.DialogFragmentEnterNumberInputBinding

// Inflater function for the enter-number dialog binding
object EnterNumberInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentEnterNumberInputBinding {
    override fun invoke(inflater: LayoutInflater, parentGroup: ViewGroup?, attachRoot: Boolean): DialogFragmentEnterNumberInputBinding {
        return DialogFragmentEnterNumberInputBinding.inflate(inflater, parentGroup, attachRoot)
    }

}
