package app.bitmap;

/**
 * Clockwise rotation that an image needs to stand upright, read from its EXIF orientation.
 */
public enum Rotation {
    DEG_0(0),
    DEG_90(90),
    DEG_180(180),
    DEG_270(270);

    private final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }

    /**
     * EXIF orientation 6 is 90 degrees, 3 is 180 and 8 is 270; any other value (0 when the tag is
     * missing) needs no rotation.
     */
    public static Rotation fromExifOrientation(int orientation) {
        switch (orientation) {
            case 6:
                return DEG_90;
            case 3:
                return DEG_180;
            case 8:
                return DEG_270;
            default:
                return DEG_0;
        }
    }
}
