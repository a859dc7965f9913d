package com.elrifen.ezreceipts;

/** Theme attributes of the app, read by name. */
public abstract class AttrRes {
    public static int noteHighlightBackground = R.attr.noteHighlightBackground;
    public static int noteHighlightForeground = R.attr.noteHighlightForeground;
}
