/*
 * Receives thumbnail bitmaps from a BitmapLoader and puts each one in the fragment's receiptImage
 * view, ignoring the start and finish signals.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.graphics.Bitmap
import android.view.View
import app.ui.image.BitmapLoader

class SummaryFragmentThumbnailCallback(private val fragment: SummaryFragment) : BitmapLoader.Callback {
    override fun onLoadingStarted() {}

    /**
     * The index is unused, so each loaded bitmap replaces the previous one, and a null bitmap
     * clears the image.
     */
    override fun onBitmapLoaded(index: Int, bitmap: Bitmap?) {
        val view: View = SummaryFragment.bindingOf(fragment).receiptImage
        // Set the image on the view's own thread
        view.post {
            setThumbnail(
                fragment,
                bitmap
            )
        }
    }

    override fun onLoadingFinished() {}

    companion object {
        private fun setThumbnail(fragment: SummaryFragment, bitmap: Bitmap?) {
            SummaryFragment.bindingOf(
                fragment
            ).receiptImage.setImageBitmap(
                bitmap
            )
        }
    }
}
