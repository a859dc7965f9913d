/*
 * Singleton check that accepts an int exactly when EnumEncodingSpec.fromNumber maps it to a
 * nonzero value; ScanOptions passes it to the message runtime.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

final class FormatVerifier implements  zzel {
    static final  zzel INSTANCE = new FormatVerifier();

    private FormatVerifier() {
    }

    @Override
    public final boolean zza(int value) {
        return EnumEncodingSpec.fromNumber(value) != 0;
    }
}
