package imaging;

import android.graphics.Rect;

import java.io.Serializable;

/**
 * A serializable reference to the image region of a photo; an implementation may drop the region
 * when it is serialized, so get() can return null.
 */
public interface WeakImageRef extends Serializable {

    Rect get();
}
