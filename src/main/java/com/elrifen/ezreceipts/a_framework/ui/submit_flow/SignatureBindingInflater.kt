/*
 * Function object forwarding every call to DccSignatureBinding::inflate; AddSignatureFragment
 * returns it as its bindingInflater.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.ui.binding.DccSignatureBinding
import android.view.LayoutInflater
import android.view.ViewGroup

object SignatureBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DccSignatureBinding by DccSignatureBinding::inflate
