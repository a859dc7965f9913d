/*
 * Image info that also keeps an optional Rect marking part of the bitmap, and tells from its key
 * whether the image belongs to a remote dependent. Rect is not serialized directly. Instead,
 * custom writeObject and readObject store it after the default fields as a flattened string, with
 * an empty string meaning no rect.
 */
package com.elrifen.ezreceipts.bean;

import android.graphics.Rect;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DPImageInfo extends ImageInfo implements Serializable {
	
    private transient Rect bitmapSubset; // serialized as a flattened string in readObject/writeObject

    public DPImageInfo() {
    	super();
    }
    
    public DPImageInfo(String key, int dpiResId, String label) {
    	super(key, dpiResId, label);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        // Must read in the same order that writeObject wrote: default fields first, then the
        // string; an empty string leaves bitmapSubset null.
        String bitmapRectFlattened = (String) in.readObject();
        if (!TextUtils.isEmpty(bitmapRectFlattened)) {
            bitmapSubset = Rect.unflattenFromString(bitmapRectFlattened);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        // A null rect is written as an empty string so that readObject always finds a String to
        // read.
        stream.writeObject((bitmapSubset == null ? "" : bitmapSubset.flattenToString()));
    }

    public Rect getBitmapSubset() {
        return bitmapSubset;
    }

    /**
     * @return True if the key is a non-negative id, i.e. the image belongs to a remote dependent
     */
    public boolean isForRemoteDependent() {
    	boolean isForRemoteDependent = false;
        try {
            // The key must parse as a long or parseLong throws NumberFormatException; for example,
            // 0 gives true and -3 gives false.
            if (Long.parseLong(getKey()) >= 0) {
                isForRemoteDependent = true;
            }
        } catch (DPImageInfoException e) {
        }
        return isForRemoteDependent;
    }

    @Override
    public void reset() {
        try {
            // Superclass state is reset before the rect is cleared.
            super.reset();
            bitmapSubset = null;
        } catch (DPImageInfoException e) {
        }
    }

    public void setBitmapSubset(Rect bitmapSubset) {
        try {
            this.bitmapSubset = bitmapSubset;
        } catch (DPImageInfoException e) {
        }
    }

    
}
