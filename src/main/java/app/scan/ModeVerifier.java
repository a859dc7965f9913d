/*
 * Singleton check that accepts an int exactly when EnumModeSpec.fromNumber maps it to a nonzero
 * value; ScanOptions passes it to the message runtime.
 */
package app.scan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

final class ModeVerifier implements  zzel {
    static final  zzel INSTANCE = new ModeVerifier();

    private ModeVerifier() {
    }

    @Override
    public final boolean zza(int value) {
        return EnumModeSpec.fromNumber(value) != 0;
    }
}
