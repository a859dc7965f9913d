/*
 * Inflates the ImagePairBinding by passing the inflater, container and attach flag unchanged to
 * ImagePairBinding.inflate.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ImagePairBinding

internal object LogosBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ImagePairBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ImagePairBinding {
        return ImagePairBinding.inflate(
            inflater,
            container,
            attach
        )
    }
}
