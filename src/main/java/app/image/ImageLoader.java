package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView.ScaleType;

import app.bitmap.BitmapLoader;
import app.bitmap.SubsetBitmapLoader;
import cache.BitmapCache;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.comm.ImageSource;

/**
 * Loads an image through the cache: a cached image is returned at once, otherwise the loader
 * decodes it and the result is cached under the loader's key.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Never null; a failed decode gives a drawable whose bitmap is null, and is not cached.
     */
    public static BitmapDrawable load(BitmapLoader loader) {
        String key = loader.getKey();
        BitmapDrawable cached = (BitmapDrawable) BitmapCache.getDrawable(key);
        if (cached != null && cached.getBitmap() != null) {
            return cached;
        }
        Bitmap bitmap = loader.loadBitmap();
        BitmapDrawable drawable = new BitmapDrawable(EzReceiptsApp.getInstance().getResources(), bitmap);
        if (bitmap != null) {
            BitmapCache.put(key, drawable);
        }
        return drawable;
    }

    /**
     * The whole image of the source fitted into the target size (width, height), through the
     * cache; null when it can't be decoded.
     */
    public static Drawable loadDrawable(int[] targetSize, ImageSource source) {
        BitmapDrawable drawable = load(new SubsetBitmapLoader(source, targetSize, null, ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888));
        return drawable.getBitmap() == null ? null : drawable;
    }
}
