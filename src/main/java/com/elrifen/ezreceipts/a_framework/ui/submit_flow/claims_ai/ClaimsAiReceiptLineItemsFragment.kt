package com.elrifen.ezreceipts.a_framework.ui.submit_flow.claims_ai

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.image.BitmapLoader
import app.ui.binding.ClaimsAiReceiptLineItemsBinding

class ClaimsAiReceiptLineItemsFragment : BaseFragment<ClaimsAiReceiptLineItemsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ClaimsAiReceiptLineItemsBinding
        get() = ClaimsAiReceiptLineItemsBinding::inflate

    inner class ThumbnailCallback : BitmapLoader.Callback {
        override fun onLoadStarted() {
        }

        /**
         * setImageBitmap needs the UI thread, and this callback may arrive on another thread, so
         * the call is posted to the view. A null bitmap clears the preview.
         */
        override fun onThumbnailLoaded(index: Int, highResBitmap: Bitmap?) {
            // The bitmap is applied on the view's own thread.
            binding.previewHiRes.post(Runnable { binding.previewHiRes.setImageBitmap(highResBitmap) })
        }

        override fun onLoadFailed() {
        }
    }

    class IOException : RuntimeException()
}
