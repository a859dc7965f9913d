package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view laid over the camera preview; the scan area is worked out from its size.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
