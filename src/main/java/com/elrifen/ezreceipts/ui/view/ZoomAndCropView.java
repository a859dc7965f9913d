/*
 * Shows a bitmap scaled and shifted so that a chosen bitmap point, `center`, sits in the middle of
 * the view, with a dimmed overlay on top that has a clear circle `cropDiameter` pixels wide.
 * One-finger drags move `center` and two-finger pinches change `scale`. Both values are clamped so
 * that the square the circle covers stays inside the bitmap, and `ocularSubset` records that
 * square in bitmap coordinates. Every layout pass rebuilds the overlay, which sets `cropDiameter`
 * and re-fits the image, so an image given before the first layout is fitted again once the view
 * has a size.
 */
package com.elrifen.ezreceipts.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import com.elrifen.ezreceipts.ColorIds;
import com.elrifen.ezreceipts.DimenIds;

import logging.LoggerFactory;

import logging.Logger;

public class ZoomAndCropView extends View {
    private static final Logger LOG = LoggerFactory.getInstance().getLogger(ZoomAndCropView.class);
    private static final Paint paint = new Paint(2);

    private Bitmap            bitmap;
    private Bitmap            overlay;

    /**
     * Screen pixels per bitmap pixel, never below `getSmallestScale()`.
     */
    private float scale;
    /**
     * Width of the clear circle in view pixels, which is zero until `buildOverlay` has run.
     */
    private int   cropDiameter;
    private float pinchDistance;
    private float savedScale;

    /**
     * Bitmap coordinates that are drawn at the middle of the view.
     */
    private int[]  center      = new int[2];
    private Matrix matrix      = new Matrix();
    /**
     * Finger position and center captured when a drag starts, so each move is measured from the
     * start and not from the previous event.
     */
    private float[] lastTouch   = new float[2];
    private int[]  savedCenter = new int[2];
    /**
     * Square of the bitmap under the circle, sized `cropDiameter / scale` on each side.
     */
    private Rect   ocularSubset;

    public ZoomAndCropView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null) {
            // With the scale applied first, bitmap point p lands at p*scale + (viewSize/2 -
            // center*scale), so `center` maps to the middle of the view.
            matrix.reset();
            matrix.preScale(scale, scale);
            // Shift the bitmap so that its chosen center lands in the middle of the view
            int   centerX = (getWidth() / 2) - (int) (center[0] * scale);
            int   centerY = (getHeight() / 2) - (int) (center[1] * scale);
            matrix.postTranslate(centerX, centerY);
            canvas.drawBitmap(bitmap, matrix, paint);
            // The overlay is drawn unscaled in view coordinates, so the circle stays fixed while
            // the bitmap moves under it.
            canvas.drawBitmap(overlay, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return true;
        }

        int pointerCount = event.getPointerCount();

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A first finger starts a drag, and a second finger starts a pinch from the
                // current scale and finger spread.
                if (pointerCount == 1) {
                    saveTouch(event.getX(), event.getY());
                } else if (pointerCount == 2) {
                    savedScale = scale;
                    pinchDistance = pointerSpread(event);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // Drag: move the center opposite to the finger, in bitmap coordinates
                    int[] nextCenter   = new int[2];
                    int   screenCenterX = savedCenter[0];
                    // The finger's offset is divided by the scale to get bitmap pixels: at scale
                    // 2, a 100 px move shifts the center 50 bitmap pixels.
                    nextCenter[0] = screenCenterX + (int) ((1 / scale) * (event.getX() - lastTouch[0]));
                    int screenCenterY = savedCenter[1];
                    nextCenter[1] = screenCenterY + (int) ((1 / scale) * (event.getY() - lastTouch[1]));
                    setDesiredCenter(nextCenter);
                    updateSubset();
                    invalidate();
                } else if (event.getPointerCount() == 2) {
                    // Pinch: scale relative to the spread change over the smaller view side
                    float scaleDelta = pointerSpread(event) - pinchDistance;
                    // The change in spread is taken relative to the smaller view side: a spread
                    // growing from 200 to 500 on a 1000 px side gives 1.3 times `savedScale`.
                    float pinchScale = 1.0f + (scaleDelta / (float) getSmallestViewDimension());
                    float nextScale  = savedScale * pinchScale;
                    setDesiredScale(nextScale);
                    updateSubset();
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                if (event.getPointerCount() == 2) {
                    // Continue dragging with the pointer that stays down
                    int i = MotionEventCompat.getActionIndex(event) == 0 ? 1 : 0;
                    saveTouch(event.getX(i), event.getY(i));
                }
                return true;

        }

        return true;
    }

    public void clear() {
        if (overlay != null) {
            overlay.recycle();
        }
        bitmap = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Rect getOcularSubset() {
        return ocularSubset;
    }

    /**
     * A null bitmap only stores the values and skips the reset, because `resetView` reads the
     * bitmap size.
     */
    public void setImage(Bitmap bitmapToDisplay, Rect subsetOfBitmapToDisplay) {
        bitmap = bitmapToDisplay;
        ocularSubset = subsetOfBitmapToDisplay;

        if (bitmap != null) {
            resetView();
            invalidate();
        }
    }

    private void buildOverlay() {
        if (overlay != null) {
            overlay.recycle();
        }
        // The overlay is recreated at the current view size each time, and the previous one is
        // recycled first.
        overlay = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(overlay);

        Paint grayOutPaint         = new Paint();
        int   transparentDarkGray = ContextCompat.getColor(getContext(), ColorIds.cropOverlay);
        grayOutPaint.setColor(transparentDarkGray);

        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), grayOutPaint);

        // Punch a transparent circle into the overlay for the crop area
        Paint  clearPaint = new Paint();
        int clear      = ContextCompat.getColor(getContext(), android.R.color.transparent);
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(clear);
        // CLEAR mode erases the gray where the circle is drawn, so the bitmap shows through, and
        // the color has no effect.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        float diameter = getResources().getDimension(DimenIds.cropCircleMargin);
        // The circle fills the smaller view side minus the margin on both sides.
        cropDiameter = (int) (Math.min(getWidth(), getHeight()) - (diameter * 2));
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        canvas.drawCircle(centerX, centerY, cropDiameter / 2f, clearPaint);

        if (bitmap != null) {
            resetView();
        }
    }

    /**
     * Gives the distance between the first two pointers, or 0 when the pointer count is not
     * exactly two.
     */
    private float pointerSpread(MotionEvent event) {
        float x, y;
        if (event.getPointerCount() == 2) {
            float eventX = event.getX(0);
            float eventX1 = event.getX(1);
            x = eventX - eventX1;
            float y1     = event.getY(0);
            float eventY1 = event.getY(1);
            y = y1 - eventY1;
        } else {
            x = 0;
            y = 0;
        }
        return (float) Math.sqrt((double) (x * x + y * y));
    }

    private void updateSubset() {
        // With cropDiameter 600 and scale 2, half is 150, so center (500,400) gives
        // Rect(350,250,650,550).
        int halfWindowSize = (int) ((cropDiameter / scale) / 2f);
        ocularSubset = new Rect(center[0] - halfWindowSize,
                                center[1] - halfWindowSize,
                                center[0] + halfWindowSize,
                                center[1] + halfWindowSize);

        // When the window rounds down to zero size, it is forced to 1x1 and moved back one pixel
        // if that pushes it past the right or bottom edge.
        if (ocularSubset.isEmpty()) {
            ocularSubset.right = ocularSubset.left + 1;
            ocularSubset.bottom = ocularSubset.top + 1;

            if (ocularSubset.right > bitmap.getWidth()) {
                ocularSubset.offset(-1, 0);
            }
            if (ocularSubset.bottom > bitmap.getHeight()) {
                ocularSubset.offset(0, -1);
            }
        }

        LOG.e("ocular subset " + ocularSubset);
    }

    private void resetView() {
        if (ocularSubset != null) {
            // Chooses the scale that makes the given subset fill the circle: a subset 300 wide in
            // a 600 px circle gives scale 2.
            float bitmapScale = cropDiameter /
                                (float) ocularSubset.width();
            setDesiredScale(bitmapScale);
            setDesiredCenter(new int[]{
                    ocularSubset.centerX(),
                    ocularSubset.centerY()
            });
        } else {
            // With no subset, the whole shorter side fits the circle and the bitmap middle is
            // centered.
            setDesiredScale(getSmallestScale());
            setDesiredCenter(new int[]{
                    bitmap.getWidth() / 2,
                    bitmap.getHeight() / 2
            });
        }
        updateSubset();
    }

    private void saveTouch(float x, float y) {
        // Copies the current center by value, so later moves don't change the saved start point.
        System.arraycopy(center, 0, savedCenter, 0, 2);
        lastTouch[0] = x;
        lastTouch[1] = y;
    }

    // Clamps the center so the crop window stays inside the bitmap
    private void setDesiredCenter(int[] desiredCenter) {
        // Example: half window 150 on a 1200-wide bitmap clamps x=100 to 150 and x=1100 to 1050.
        // If the window is wider than the bitmap, the first branch wins.
        int halfWindowSize = (int) ((cropDiameter / scale) / 2f);
        if (desiredCenter[0] < halfWindowSize) {
            center[0] = halfWindowSize;
        } else if (desiredCenter[0] + halfWindowSize > bitmap.getWidth()) {
            center[0] = bitmap.getWidth() - halfWindowSize;
        } else {
            center[0] = desiredCenter[0];
        }

        if (desiredCenter[1] < halfWindowSize) {
            center[1] = halfWindowSize;
        } else if (desiredCenter[1] + halfWindowSize > bitmap.getHeight()) {
            center[1] = bitmap.getHeight() - halfWindowSize;
        } else {
            center[1] = desiredCenter[1];
        }
    }

    private void setDesiredScale(float desiredScale) {
        // The current center is clamped again, because a new scale changes the window size.
        scale = Math.max(getSmallestScale(), desiredScale);
        setDesiredCenter(center);
    }

    private float getSmallestScale() {
        int smallestSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // A 1200x900 bitmap with a 600 px circle gives 0.667, so at the lowest zoom the 900 px
        // side just fills the circle.
        return cropDiameter / (float) smallestSide;
    }


    private int getSmallestViewDimension() {
        try {
            return Math.min(getWidth(), getHeight());
        } catch (ZoomAndCropViewException e) {
            return 0;
        }
    }

    private void init() {
        setForceDarkAllowed(false);
        // The listener runs on every global layout, not only the first, so the overlay and fit
        // follow size changes.
        getViewTreeObserver()
                .addOnGlobalLayoutListener(this::buildOverlay);
    }
}
