/*
 * Holds one scan options message, whose fields the message runtime fills and reads through zzg.
 * The static block creates and registers a single default instance, and zzg returns that instance,
 * a fresh instance or a ScanOptionsBuilder. Getters return a type's default instance when a nested
 * message is null, report unknown enum numbers as 1, and read field presence from bits of
 * bitFields. setItem is the only mutator here, and it copies the item list before writing when the
 * list is not mutable.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzco;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

import java.util.List;

public final class ScanOptions extends  zzeh implements zzfn {
    static final  ScanOptions DEFAULT_INSTANCE;
    private Bounds bounds;
    private int bitFields;
    private Details details;
    private Metadata metadata;
    private  zzdf fallbackPayload;
    private  zzen enumValues;
    private zzco extraData;
    private  zzdf payload;
    private boolean enabled;
    private Options options;
    private String label;
    private Geometry geometry;
    private TaggedItems header;
    private int modeValue;
    private double score;
    private String text;

    private Dimension dimension;

    private Region region;
    private int formatValue;

    private Status status;
    private byte memoizedIsInitialized;
    private Summary summary;

    zzeo items;
    private zzeo extras;

    /**
     * Starts with memoizedIsInitialized at 2, empty text and label, empty lists and enabled set to
     * true; fallbackPayload shares the payload default.
     */
    private ScanOptions() {
        this.memoizedIsInitialized = 2;
        this.payload =  zzdf.zzb;
        this.text = "";
        this.items =  zzeh.zzP();
        this.enumValues =  zzeh.zzO();
        this.label = "";
        this.extras =  zzeh.zzP();
        this.enabled = true;
        this.fallbackPayload = this.payload;
    }

    // Replaces one item, copying the list first when it is not mutable.
    static void setItem(ScanOptions scanOptions, int index, ScanMetadata item) {
        // getClass() throws a NullPointerException on a null item before the list is touched.
        item.getClass();
        zzeo currentItems = scanOptions.items;
        // When zzc reports that the list is not mutable, a copy from zzQ replaces it, so the
        // shared empty list from zzP is never written in place.
        if (!currentItems.zzc()) {
            scanOptions.items = zzeh.zzQ(currentItems);
        }
        scanOptions.items.set(index, item);
    }

    public final Options getOptions() {
        // A null nested message reads as its type's default instance. Every message getter below
        // follows this pattern, and getExtraData falls back to zzco.zzb().
        Options value = this.options;
        return value == null ? Options.getDefaultInstance() : value;
    }

    public final Metadata getMetadata() {
        Metadata value = this.metadata;
        return value == null ? Metadata.getDefaultInstance() : value;
    }

    public final int getMode() {
        // A 0 from fromNumber is reported as 1, so getMode never returns 0; getFormat does the
        // same for formatValue.
        int mode = EnumModeSpec.fromNumber(this.modeValue);
        return mode == 0 ? 1 : mode;
    }

    static {

        // Runs once when the class loads: DEFAULT_INSTANCE is assigned before zzV registers it, so
        // zzg case 5 returns the registered object.
        ScanOptions instance = new ScanOptions();
        DEFAULT_INSTANCE = instance;
         zzeh.zzV(ScanOptions.class, instance);
    }

    public final int getFormat() {
        int format = EnumEncodingSpec.fromNumber(this.formatValue);
        return format == 0 ? 1 : format;
    }

    public final Details getDetails() {
        Details value = this.details;
        return value == null ?  Details.getDefaultInstance() : value;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final Summary getSummary() {
        Summary value = this.summary;
        return value == null ? Summary.getDefaultInstance() : value;
    }

    public final zzco getExtraData() {
        zzco value = this.extraData;
        return value == null ? zzco.zzb() : value;
    }

    public final Status getStatus() {
        Status value = this.status;
        return value == null ?  Status.getDefaultInstance() : value;
    }

    public final Region getRegion() {
        Region value = this.region;
        return value == null ? Region.getDefaultInstance() : value;
    }

    public final Geometry getGeometry() {
        Geometry value = this.geometry;
        return value == null ? Geometry.getDefaultInstance() : value;
    }

    public final Dimension getDimension() {
        Dimension value = this.dimension;
        return value == null ? Dimension.getDefaultInstance() : value;
    }

    public final  zzdf getPayload() {
        return this.payload;
    }

    public final String getText() {
        return this.text;
    }

    public final List getItems() {
        // Returns the current list object itself. If a later setItem copies the list, a new list
        // is swapped in, and a reference returned earlier no longer tracks changes.
        return this.items;
    }

    public final boolean hasHeader() {
        // Each has method tests one bit of bitFields: header 4096, location 8192, status 2048,
        // address 1024, description 512, category 256, dimension 128, options 64 and timestamp 32.
        int flags = this.bitFields;
        boolean result = true;
        if ((flags & 4096) == 0) {
            result = false;
        }

        return result;
    }

    public final boolean hasDimension() {
        return (this.bitFields & 128) != 0;
    }

    public final boolean hasAddress() {
        return (this.bitFields & 1024) != 0;
    }

    public final boolean hasStatus() {
        return (this.bitFields & 2048) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitFields & 512) != 0;
    }

    public final boolean hasCategory() {
        return (this.bitFields & 256) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitFields & 32) != 0;
    }

    public final boolean hasOptions() {
        return (this.bitFields & 64) != 0;
    }

    public final boolean hasLocation() {
        return (this.bitFields & 8192) != 0;
    }

    // Dispatches the operations the message runtime asks for.
    @Override
    protected final Object zzg(int method, Object arg, Object extraArg) {
        // The runtime's operation number minus one selects the branch. 0 returns the memoized
        // byte, 2 builds the field table from the mode and format verifiers and ScanMetadata, 3
        // gives a new empty instance, 4 a builder, and 5 the shared default.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[]{
                        "", "", ModeVerifier.INSTANCE, "", "", "", FormatVerifier.INSTANCE, "", "", "", "", "", "",
                        "", ScanMetadata.class, "", "", ScanMetadata.class, "", "", "", "", "", "", "", "",
                        ""
                };

                return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanOptions();
            case 4:
                return new ScanOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other number, including 1, stores 1 when arg is non-null and 0 when it is
                // null, then returns null. Until this runs, case 0 reports the constructor's 2.
                boolean isNull = true;
                if (arg != null) {
                    isNull = false;
                }

                byte initialized;
                if (isNull) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }

                this.memoizedIsInitialized = initialized;
                return null;
        }
    }
}
