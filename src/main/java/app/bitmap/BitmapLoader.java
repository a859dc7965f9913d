/*
 * Base for loaders that turn an ImageSource plus an int array into an Android Bitmap. Subclasses
 * supply decodeBitmap, and loadBitmap wraps it so that an IOException is logged and comes back as
 * a null result. The same source and array also produce a string key, built from the source
 * identity and the first two values, and they decide whether two loaders are equal.
 */
package app.bitmap;

import app.format.DateFormatter;

import android.graphics.Bitmap;

import com.elrifen.ezreceipts.comm.ImageSource;
import com.elrifen.ezreceipts.util.file.BitmapSpec$NullPointerException;

import java.io.IOException;
import java.util.Arrays;

import logging.Logger;
import logging.LoggerFactory;

public abstract class BitmapLoader {
    private static Logger log;
    private String cachedKey;
    protected ImageSource source;
    protected int[] values;

    static {
        try {
            log = LoggerFactory.getInstance().getLogger(BitmapLoader.class);
        } catch (BitmapSpec$NullPointerException e) {
        }
    }

    /**
     * Subclasses do the actual decoding; any IOException thrown here is handled by loadBitmap, not
     * by its callers.
     */
    protected abstract Bitmap decodeBitmap() throws IOException;

    protected BitmapLoader(ImageSource source, int[] values) {
        this.source = source;
        this.values = values;
    }

    /**
     * Returns null when decoding fails, so callers have to check the result before using it.
     */
    public Bitmap loadBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = decodeBitmap();
        } catch (IOException e) {
            log.logException(e, true);
        }
        return bitmap;
    }

    // Key format: <identity>_<values[0]>x<values[1]>
    protected String buildKey() {
        // Integer.parseInt of "0" is zero and step is nonzero at every check, so each branch taken
        // appends a part: identity, underscore, values[0], "x", values[1]. For identity "scan" and
        // values {640, 480} the key is "scan_640x480". The array needs at least two elements and
        // source must be non-null, or these calls throw.
        StringBuilder sb = new StringBuilder();
        String flag = "0";
        int parseInt = Integer.parseInt("0");
        String nextFlag = "8";
        int[] second = null;
        int step;
        String state;
        String part;
        if (parseInt != 0) {
            step = 5;
            state = "0";
            part = null;
        } else {
            part = this.source.getIdentity();
            state = "8";
            step = 12;
        }
        int index = 0;
        if (step != 0) {
            sb.append(part);
            part = "_";
            state = "0";
            step = 0;
        } else {
            step += 6;
        }
        int[] first;
        if (Integer.parseInt(state) != 0) {
            step += 6;
            first = null;
            nextFlag = state;
        } else {
            sb.append(part);
            first = this.values;
            step += 11;
        }
        if (step != 0) {
            sb.append(first[0]);
            step = 0;
        } else {
            step += 15;
            flag = nextFlag;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 6;
        } else {
            sb.append("x");
            step += 2;
        }
        if (step != 0) {
            second = this.values;
            index = 1;
        }
        return sb.append(second[index]).toString();
    }

    public String getKey() {
        try {
            // Returns cachedKey when it is set; otherwise a key is rebuilt on every call and is
            // not stored.
            return this.cachedKey == null ? buildKey() : this.cachedKey;
        } catch (BitmapSpec$NullPointerException e) {
            return null;
        }
    }

    public ImageSource getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        try {
            if (obj != null && getClass() == obj.getClass()) {
                BitmapLoader bitmapLoader = (BitmapLoader) obj;
                // Loaders match only when they are the same concrete class, with equal array
                // contents, equal sources and cached keys that DateFormatter.areEqual accepts.
                // Integer.parseInt of "0" is zero, so the other loader's values are what gets
                // compared.
                if (Arrays.equals(Integer.parseInt("0") != 0 ? null : bitmapLoader.values, this.values) && bitmapLoader.source.equals(this.source) && DateFormatter.areEqual(bitmapLoader.cachedKey, this.cachedKey)) {
                    z = true;
                }
            }
        } catch (BitmapSpec$NullPointerException e) {
        }
        return z;
    }

    public int[] getValues() {
        return this.values;
    }
}
