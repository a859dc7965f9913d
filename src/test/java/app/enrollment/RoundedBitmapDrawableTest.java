/*
 * Draws a solid red 40x40 bitmap through RoundedBitmapDrawable into a 100x100 bitmap and samples
 * single pixels inside and outside the expected circle.
 */
package app.enrollment;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric really rasterize, so getPixel reads the colours that were
 * drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedBitmapDrawableTest {

    /**
     * A dependent's photo is drawn as a circle: the centre shows the photo, the corners stay
     * empty.
     */
    @Test
    public void photoIsCutToACircle() {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(photo);
        // The bounds are larger than the bitmap, so the photo must be scaled up for edge pixels to
        // turn red.
        drawable.setBounds(0, 0, 100, 100);

        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(out));

        assertEquals(Color.RED, out.getPixel(50, 50));
        // (50,3) is 47 px above the centre, inside a circle of radius 50 centred at (50,50).
        assertEquals(Color.RED, out.getPixel(50, 3));
        // (2,2) lies about 68 px from the centre (√(48²+48²)), outside radius 50.
        assertEquals(Color.TRANSPARENT, out.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, out.getPixel(97, 97));
    }
}
