package com.elrifen.ezreceipts;

/** String identifiers of the date picker's footers, one per picker mode. */
public abstract class StringResources {

    public static int serviceDateFooter = R.string.serviceDateFooter;
    public static int birthDateFooter = R.string.birthDateFooter;
    public static int asOfDateFooter = R.string.asOfDateFooter;
    public static int endDateFooter = R.string.endDateFooter;
    public static int startDateFooter = R.string.startDateFooter;
}
