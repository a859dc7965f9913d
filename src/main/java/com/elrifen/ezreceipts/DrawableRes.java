package com.elrifen.ezreceipts;

/** Drawable resources of the app, read by name. */
public abstract class DrawableRes {
    public static int checkMark = R.drawable.checkMark;
    public static int MAY_BE_VALID = R.drawable.MAY_BE_VALID;
    public static int MISMATCH = R.drawable.MISMATCH;
    public static int PENDING = R.drawable.PENDING;
    public static int VALID = R.drawable.VALID;
}
