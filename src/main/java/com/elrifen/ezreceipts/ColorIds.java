package com.elrifen.ezreceipts;

/**
 * Entries ascend in value but skip freely. For example, colorRes3 is 2131099686 while colorRes4
 * jumps to 2131099779.
 */
public abstract class ColorIds {
    public static int colorRes1 = 2131099684;
    public static int colorRes2 = 2131099685;
    public static int colorRes3 = 2131099686;
    public static int colorRes4 = 2131099779;
    public static int colorRes5 = 2131099781;
    public static int colorRes6 = 2131099787;
    public static int colorRes7 = 2131099788;
    public static int colorRes8 = 2131099790;
    public static int colorRes9 = 2131099794;
    public static int colorRes10 = 2131099796;
    public static int colorRes11 = 2131099799;
    public static int colorRes12 = 2131099800;
    public static int colorRes13 = 2131099801;
    public static int colorRes14 = 2131099807;
    public static int colorRes15 = 2131099811;
    public static int colorRes16 = 2131099813;
    public static int colorRes17 = 2131099817;
    public static int colorRes18 = 2131099822;
    public static int colorRes19 = 2131099823;
    public static int colorRes20 = 2131099824;
    /**
     * This is a large jump: colorRes21 sits 722 above colorRes20 (2131100546 minus 2131099824).
     */
    public static int colorRes21 = 2131100546;
    public static int colorRes22 = 2131100556;
}
