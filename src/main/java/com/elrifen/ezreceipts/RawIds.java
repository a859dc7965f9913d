/*
 * Keeps eight literal ids and two values copied from R.plurals as mutable static ints.
 */
package com.elrifen.ezreceipts;

public abstract class RawIds {
    public static int rawRes1 = 2131820544;
    public static int rawRes2 = 2131820545;
    public static int rawRes3 = 2131820546;
    public static int rawRes4 = 2131820550;
    public static int rawRes5 = 2131820551;
    public static int rawRes6 = 2131820552;
    public static int rawRes7 = 2131820553;
    public static int rawRes8 = 2131820554;

    // Resources read by name, valued from the generated R class.
    public static int claimsCount = R.plurals.claimsCount;
    /**
     * This value comes from R.plurals, so it names a plurals resource, resolved with
     * getQuantityString rather than openRawResource.
     */
    public static int transactionsCount = R.plurals.transactionsCount;
}
