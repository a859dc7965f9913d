/*
 * Builder for OptionsMessage, seeded with its default instance; the factory argument is ignored.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class OptionsBuilder extends  zzeb implements zzfn {
    OptionsBuilder(ScanFactory factory) {
        super(OptionsMessage.DEFAULT_INSTANCE);
    }
}
