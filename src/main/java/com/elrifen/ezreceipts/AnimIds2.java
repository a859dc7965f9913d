/*
 * Stores attribute resource ids in mutable public static ints: nine fixed literals, then three
 * values copied from R.attr when the class is first initialised; the class has no methods, so the
 * values matter only to code that reads these fields.
 */
package com.elrifen.ezreceipts;

public abstract class AnimIds2 {
    public static int animRes1 = 2130968853;
    public static int animRes2 = 2130968864;
    public static int animRes3 = 2130968878;
    public static int animRes4 = 2130968884;
    public static int animRes5 = 2130969561;
    public static int animRes6 = 2130969644;
    public static int animRes7 = 2130969938;
    public static int animRes8 = 2130970003;
    public static int animRes9 = 2130970004;

    // Resources read by name, valued from the generated R class.
    public static int coverageTierAlertColor = R.attr.coverageTierAlertColor;
    public static int statusBorderColor = R.attr.statusBorderColor;
    public static int statusTextColor = R.attr.statusTextColor;
}
