package com.elrifen.ezreceipts;

public abstract class DimenIds {
    /**
     * These are non-final statics, so their values are not compiled into callers, and a change
     * here reaches every reader.
     */
    public static int dimenRes1 = 2131165332;
    public static int dimenRes2 = 2131165375;
    public static int dimenRes3 = 2131165377;
    public static int dimenRes4 = 2131165379;
    public static int dimenRes5 = 2131165380;
    public static int dimenRes6 = 2131165383;
    public static int dimenRes7 = 2131165384;
    public static int dimenRes8 = 2131165387;
    public static int dimenRes9 = 2131165389;
    /**
     * dimenRes10 lies 484 above dimenRes9, and dimenRes11 is another 220 above that, so the
     * sequence is sparse.
     */
    public static int dimenRes10 = 2131165873;
    public static int dimenRes11 = 2131166093;
    public static int dimenRes12 = 2131166101;
    public static int dimenRes13 = 2131166103;
    public static int dimenRes14 = 2131166104;
    public static int dimenRes15 = 2131166105;
    public static int dimenRes16 = 2131166108;
    public static int dimenRes17 = 2131166111;
    public static int dimenRes18 = 2131166114;
    public static int dimenRes19 = 2131166115;
    public static int dimenRes20 = 2131166116;
    public static int dimenRes21 = 2131166125;
    public static int dimenRes22 = 2131166127;
    public static int dimenRes23 = 2131166129;
    public static int dimenRes24 = 2131166130;
    public static int dimenRes25 = 2131166132;
}
