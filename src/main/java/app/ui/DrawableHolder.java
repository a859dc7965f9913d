/*
 * Supplier whose get returns the drawable given to the constructor; the transient field is skipped
 * by Java serialization.
 */
package app.ui;

import supplier.DrawableSupplier;

import android.graphics.drawable.Drawable;

public final class DrawableHolder implements DrawableSupplier {

    private final transient Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable get() {
        return drawable;
    }
}
