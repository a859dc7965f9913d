package camera

import android.graphics.RectF
import android.hardware.Camera
import app.ui.overlay.SizePair
import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.GraphicOverlay

object PreviewSizeSelector {


    // Pairs each preview size with the first picture size of the same aspect ratio;
    // falls back to all preview sizes without a picture size when none match.
    fun findMatchingSizes(camera: Camera): List<SizePair> {

        val params = camera.parameters
        val previewSizesList = params.supportedPreviewSizes
        val pictureSizesList = params.supportedPictureSizes
        val validPreviewSizes = mutableListOf<SizePair>()

        for (previewSize in previewSizesList){
            val previewAspectRatio = previewSize.width.toFloat() / previewSize.height.toFloat()

            for(pictureSize in pictureSizesList){
                val pictureAspectRatio = pictureSize.width.toFloat() / pictureSize.height.toFloat()
                // Ratios within 0.01 count as equal: 1920x1080 and 1280x720 (about 1.778) pair up,
                // while 4:3 (1.333) does not.
                if (Math.abs(previewAspectRatio - pictureAspectRatio) < 0.01f) {
                    validPreviewSizes.add(SizePair(previewSize, pictureSize))
                    // Only the first match in supportedPictureSizes order is kept, so each preview
                    // size appears at most once.
                    break
                }

            }
        }

        // The picture size is null in this fallback, so callers must handle it.
        if(validPreviewSizes.isEmpty()){
            for (size in previewSizesList){
                validPreviewSizes.add(SizePair(size, null))
            }
        }

        return validPreviewSizes

    }

    // Scan area: 80% of the overlay width and 20% of its height,
    // centered horizontally and at one third of the height.
    fun computeScanRect(overlay: GraphicOverlay): RectF{
        val w = overlay.width.toFloat()
        val h = overlay.height.toFloat()

        val percentWidth = w * 80f / 100f
        val percentHeight = h * 20f / 100f

        val xLeft = w / 2 - percentWidth / 2
        // Example: a 1000x1500 overlay gives an 800x300 area centered at (500, 500), i.e.
        // RectF(100, 350, 900, 650).
        val yTop = h / 3 - percentHeight / 2

        val xRight = w / 2 + percentWidth / 2
        val yBottom = h / 3 + percentHeight / 2

        return RectF(xLeft, yTop, xRight, yBottom)

    }


}
