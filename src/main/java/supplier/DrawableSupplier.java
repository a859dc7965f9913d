package supplier;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Supplies a drawable on demand. Serializable, so holders can travel in saved state; an
 * implementation decides what survives serialization.
 */
public interface DrawableSupplier extends Serializable {

    Drawable get();
}
