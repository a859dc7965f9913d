// Stand-in for ML Kit's detected barcode (ML Kit's bundled scanner runs native code that a build or
// test machine cannot load). It holds the raw value, which is all the scanner screen reads.
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
