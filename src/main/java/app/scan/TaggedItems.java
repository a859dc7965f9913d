/*
 * Message type holding a name, a bit field and a list of TaggedEntry items, registered with the
 * runtime through a single default instance. The field initializer runs before the static block,
 * so zzV receives an instance that is already constructed.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class TaggedItems extends  zzeh implements zzfn {
    static final TaggedItems DEFAULT_INSTANCE = new TaggedItems();
    private int bitField;
    private String name;
    private zzeo entries;

    private TaggedItems() {
        this.name = "";
        this.entries =  zzeh.zzP();
    }

    static {
        zzeh.zzV(TaggedItems.class, DEFAULT_INSTANCE);
    }

    // Dispatches the operations the message runtime asks for.
    @Override
    protected final Object zzg(int method, Object arg, Object extraArg) {
        // Unlike ScanOptions, case 0 always reports 1 and nothing is memoized. Case 1 and any
        // unlisted number return null, and case 4 makes an ItemsBuilder with a null factory.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "",  TaggedEntry.class};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TaggedItems();
            case 4:
                return new ItemsBuilder((ScanFactory) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
