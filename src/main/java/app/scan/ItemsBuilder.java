/*
 * Builder for TaggedItems, seeded with its default instance; the factory argument is ignored.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ItemsBuilder extends  zzeb implements zzfn {
    ItemsBuilder(ScanFactory factory) {
        super(TaggedItems.DEFAULT_INSTANCE);
    }
}
