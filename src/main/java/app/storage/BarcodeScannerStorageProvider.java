/*
 * Fills LazyProvider's create hook with a new BarcodeValidationStorage, so the provided type is
 * BarcodeValidationStorage rather than a scanner-named class.
 */
package app.storage;

import com.elrifen.ezreceipts.a_framework.storage.volatil.BarcodeScannerVolatileStorageProvider$NullPointerException;

public final class BarcodeScannerStorageProvider extends LazyProvider<BarcodeValidationStorage> {

    @Override
    protected BarcodeValidationStorage create() {
        try {
            return new BarcodeValidationStorage();
        } catch (BarcodeScannerVolatileStorageProvider$NullPointerException e) {
            // Null signals a construction failure of the caught type.
            return null;
        }
    }
}
