/*
 * Keeps drawable resource ids as mutable public static ints: forty-seven fixed literals followed
 * by twenty values copied from R.drawable when the class initialises. The class holds ids only;
 * getting a Drawable from one needs a Context or Resources lookup by the caller.
 */
package com.elrifen.ezreceipts;

public abstract class DrawableIds {
    /**
     * Used exactly as written, without reference to R.
     */
    public static int drawableRes1 = 2131230842;
    public static int drawableRes2 = 2131230844;
    public static int drawableRes3 = 2131230845;
    public static int drawableRes4 = 2131230846;
    public static int drawableRes5 = 2131230847;
    public static int drawableRes6 = 2131230848;
    public static int drawableRes7 = 2131230853;
    public static int drawableRes8 = 2131230864;
    public static int drawableRes9 = 2131230888;
    public static int drawableRes10 = 2131230894;
    public static int drawableRes11 = 2131230895;
    public static int drawableRes12 = 2131230896;
    public static int drawableRes13 = 2131230897;
    public static int drawableRes14 = 2131230983;
    public static int drawableRes15 = 2131230988;
    public static int drawableRes16 = 2131230989;
    public static int drawableRes17 = 2131230990;
    public static int drawableRes18 = 2131230991;
    public static int drawableRes19 = 2131230994;
    public static int drawableRes20 = 2131230995;
    public static int drawableRes21 = 2131230997;
    public static int drawableRes22 = 2131230998;
    public static int drawableRes23 = 2131231002;
    public static int drawableRes24 = 2131231005;
    public static int drawableRes25 = 2131231011;
    public static int drawableRes26 = 2131231019;
    public static int drawableRes27 = 2131231020;
    public static int drawableRes28 = 2131231021;
    public static int drawableRes29 = 2131231025;
    public static int drawableRes30 = 2131231027;
    public static int drawableRes31 = 2131231031;
    public static int drawableRes32 = 2131231032;
    public static int drawableRes33 = 2131231046;
    public static int drawableRes34 = 2131231051;
    public static int drawableRes35 = 2131231053;
    public static int drawableRes36 = 2131231054;
    public static int drawableRes37 = 2131231055;
    public static int drawableRes38 = 2131231056;
    public static int drawableRes39 = 2131231057;
    public static int drawableRes40 = 2131231060;
    public static int drawableRes41 = 2131231226;
    public static int drawableRes42 = 2131231235;
    public static int drawableRes43 = 2131231236;
    public static int drawableRes44 = 2131231257;
    public static int drawableRes45 = 2131231259;
    public static int drawableRes46 = 2131231260;
    public static int drawableRes47 = 2131231261;

    // Resources read by name, valued from the generated R class.
    public static int backgroundSelected = R.drawable.backgroundSelected;
    /**
     * Selected and unselected backgrounds are two separate ids; no state-list logic is held here,
     * so switching a view's look means handing it the other id.
     */
    public static int backgroundUnselected = R.drawable.backgroundUnselected;
    public static int claimByExpiredBackground = R.drawable.claimByExpiredBackground;
    public static int coverageTierAlertBackground = R.drawable.coverageTierAlertBackground;
    public static int dependentPhotoPlaceholder = R.drawable.dependentPhotoPlaceholder;
    /**
     * The collapsed and expanded forms are two ids, as are iconCollapse and iconExpand below; each
     * pair names distinct resources that a caller swaps between.
     */
    public static int fsaLinksCollapsed = R.drawable.fsaLinksCollapsed;
    public static int fsaLinksExpanded = R.drawable.fsaLinksExpanded;
    public static int ic_default_program = R.drawable.ic_default_program;
    public static int ic_hra_24px = R.drawable.ic_hra_24px;
    public static int iconCollapse = R.drawable.iconCollapse;
    public static int iconExpand = R.drawable.iconExpand;
    /**
     * Drawables loaded from the same id share constant state, so tinting one or changing its alpha
     * without calling mutate() first also alters every other view showing that id.
     */
    public static int itemBackground = R.drawable.itemBackground;
    public static int itemIcon = R.drawable.itemIcon;
    public static int itemLeadingIcon = R.drawable.itemLeadingIcon;
    public static int itemSecondaryIcon = R.drawable.itemSecondaryIcon;
    public static int photoPlaceholder = R.drawable.photoPlaceholder;
    public static int pickAProcessButtonDrawable = R.drawable.pickAProcessButtonDrawable;
    /**
     * pinDotEmpty and pinDotFilled are a pair of separate ids; which one a given dot shows is
     * decided outside these fields.
     */
    public static int pinDotEmpty = R.drawable.pinDotEmpty;
    public static int pinDotFilled = R.drawable.pinDotFilled;
    public static int transactionBackground = R.drawable.transactionBackground;
}
