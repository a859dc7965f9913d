/*
 * The bitmap is painted through a shader whose matrix onBoundsChange recomputes on every bounds
 * change, and draw fills a circle with that paint. Until bounds are set they are empty, so the
 * radius is zero and nothing shows. Alpha and color filter go to the same paint and trigger a
 * redraw.
 */
package app.enrollment;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a photo as a circle: the bitmap is scaled to cover the bounds and centred, and what
 * lies outside the largest circle that fits in the bounds is left out.
 */
public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();

    public RoundedBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats edge pixels beyond the bitmap, but after cover scaling the circle stays
        // within the image.
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The larger ratio makes the image cover both sides: a 200x100 bitmap in 100x100 bounds
        // gives max(0.5, 1.0) = 1.0, so it stays 200 wide and overflows sideways.
        float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Centres the scaled image: in that example the x offset is left + (100 - 200) / 2 = left
        // - 50, cropping 50 px on each side.
        shaderMatrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so non-square bounds give a centred circle with the
        // longer side's ends left empty.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because everything outside the circle is left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
