/*
 * Collects color resource ids as public static int fields: twenty-two fixed literals and fifteen
 * values copied from R.color during class initialisation. The fields are not final, so any code
 * may reassign one and every later reader sees the new id, while R itself is left untouched by
 * such a write.
 */
package com.elrifen.ezreceipts;

public abstract class ColorIds {
    /**
     * Unlike the R-sourced fields below, these numbers do not track R; each one is used exactly as
     * written.
     */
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
    public static int colorRes21 = 2131100546;
    public static int colorRes22 = 2131100556;

    // Resources read by name, valued from the generated R class.
    public static int bannerErrorBackground = R.color.bannerErrorBackground;
    /**
     * Each value here is a resource id, not an ARGB color, so turning it into a color needs a
     * Context, for example ContextCompat.getColor(context, bannerErrorText).
     */
    public static int bannerErrorText = R.color.bannerErrorText;
    public static int bannerInfoBackground = R.color.bannerInfoBackground;
    public static int bannerInfoText = R.color.bannerInfoText;
    public static int bannerWarningBackground = R.color.bannerWarningBackground;
    public static int bannerWarningText = R.color.bannerWarningText;
    public static int black = R.color.black;
    /**
     * The disabled background and disabled text are two separate resources; changing one leaves
     * the other as it is.
     */
    public static int button_disabled_background = R.color.button_disabled_background;
    public static int button_disabled_text = R.color.button_disabled_text;
    public static int button_enabled_background = R.color.button_enabled_background;
    public static int cropOverlay = R.color.cropOverlay;
    public static int imagePlaceholder = R.color.imagePlaceholder;
    public static int signature_background = R.color.signature_background;
    public static int signatureStroke = R.color.signatureStroke;
    public static int white = R.color.white;
}
