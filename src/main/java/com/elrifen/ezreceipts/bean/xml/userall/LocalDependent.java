/*
 * A Dependent stored on the device, with a local photo path and a rectangle marking part of that
 * photo. It adds cloning, equality that also checks both fields, and custom serialization. The
 * Rect is transient and is written as its flattened string after the default fields, so readObject
 * must read it back in that same order.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import app.format.DateFormatter;

import android.graphics.Rect;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalDependent extends Dependent implements Cloneable {

    private String localPhotoPath;
    /**
     * Transient because android.graphics.Rect is not Serializable; writeObject and readObject
     * carry it as a string instead.
     */
    private transient Rect photoSubset;

    public LocalDependent(int type) {
        super(type);
    }

    @Override
    public LocalDependent clone() {
        try {
            return (LocalDependent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e); // impossible, but necessary
        }
    }

    //custom de-serialization for Rect
    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        // The default fields come first, matching the order used in writeObject, before the extra
        // string is read.
        ois.defaultReadObject();
        String flat = (String) ois.readObject();
        // A null or empty string leaves photoSubset null, the counterpart of the empty string
        // writeObject writes for a missing rectangle.
        if (!TextUtils.isEmpty(flat)) photoSubset = Rect.unflattenFromString(flat);
    }

    //custom serialization for Rect
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
        // Writes an empty string instead of null, so a missing rectangle still takes up one object
        // in the stream.
        String flat = photoSubset == null ? "" : photoSubset.flattenToString();
        oos.writeObject(flat);
    }

    @Override
    public boolean equals(Object o) {
        // The object is cast and the path and rectangle compared only after the superclass
        // equality holds.
        if (super.equals(o)) {
            LocalDependent other = (LocalDependent) o;
            return DateFormatter.isEqual(localPhotoPath, other.localPhotoPath)
                    && DateFormatter.isEqual(photoSubset, other.photoSubset);
        }
        return false;
    }

    public String getLocalPhotoPath() {
        return localPhotoPath;
    }

    public Rect getPhotoSubset() {
        return photoSubset;
    }

    public void setLocalPhotoPath(String photoPath) {
        try {
            localPhotoPath = photoPath;
        } catch (LocalDependentException ignored) {

        }
    }

    public void setPhotoSubset(Rect rect) {
        try {
            photoSubset = rect;
        } catch (LocalDependentException ignored) {

        }
    }
}
