package com.elrifen.ezreceipts;

public abstract class BoolIds {
    /**
     * The field is non-final, so each read fetches the current value instead of a constant inlined
     * at compile time.
     */
    public static int boolRes1 = 2131034118;
    public static int boolRes2 = 2131034119;

    // Resources read by name, valued from the generated R class.
    public static int allowScreenshots = R.bool.allowScreenshots;
    public static int analyticsCollectionEnabled = R.bool.analyticsCollectionEnabled;
}
