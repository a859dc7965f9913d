package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The row of receipt photos on the preview screen: each loaded photo is shown at its number,
 * the row growing as photos arrive.
 */
class PhotosScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        addView(row)
    }

    fun setPhoto(photoNumber: Int, bitmap: Bitmap?) {
        while (row.childCount <= photoNumber) {
            row.addView(ImageView(context).apply { adjustViewBounds = true })
        }
        (row.getChildAt(photoNumber) as ImageView).setImageBitmap(bitmap)
    }
}
