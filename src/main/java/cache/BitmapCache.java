package cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

import com.elrifen.ezreceipts.EzReceiptsApp;

import java.io.IOException;

/**
 * Process-wide cache of decoded images, keyed by the loader's key or by a file path. It holds at
 * most an eighth of the process's memory; the least recently used images go first.
 */
public final class BitmapCache {
    private static final int MAX_SIZE = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);

    private static final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>(MAX_SIZE) {
        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            Bitmap bitmap = value.getBitmap();
            return bitmap == null ? 1 : Math.max(1, bitmap.getByteCount());
        }
    };

    private BitmapCache() {
    }

    /**
     * The largest bitmap, in bytes, that the cache can hold; decoders sample larger images down.
     */
    public static int getMaxBitmapSize() {
        return MAX_SIZE;
    }

    /**
     * The cached image for the key, or null.
     */
    public static Drawable getDrawable(String key) {
        return key == null ? null : cache.get(key);
    }

    public static void put(String key, BitmapDrawable drawable) {
        if (key != null && drawable != null) {
            cache.put(key, drawable);
        }
    }

    /**
     * Decodes the file and caches it under its path, so the preview opens it at once.
     */
    public static void preload(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        put(path, new BitmapDrawable(EzReceiptsApp.getInstance().getResources(), bitmap));
    }

    public static void remove(String key) {
        if (key != null) {
            cache.remove(key);
        }
    }

    /**
     * Drops the image of a file that was deleted; the same as remove.
     */
    public static void evict(String key) {
        remove(key);
    }
}
