/*
 * Function object forwarding every call to FragmentAddReceiptsBinding::inflate, usable wherever a
 * binding inflater lambda is expected.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import databinding.FragmentAddReceiptsBinding
import android.view.LayoutInflater
import android.view.ViewGroup

object ReceiptsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddReceiptsBinding by FragmentAddReceiptsBinding::inflate
