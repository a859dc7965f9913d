package com.elrifen.ezreceipts;

/**
 * Holder for static int ids only. Being abstract, it is never instantiated directly.
 */
public abstract class LayoutIds {
    /**
     * The fields are public and non-final. Any code may reassign them, and they cannot be used as
     * switch case labels.
     */
    public static int layoutRes1 = 2130903040;
    public static int layoutRes2 = 2130903041;
    public static int layoutRes3 = 2130903043;
    public static int layoutRes4 = 2130903044;
    public static int layoutRes5 = 2130903047;
    public static int layoutRes6 = 2130903048;
    public static int layoutRes7 = 2130903051;
    public static int layoutRes8 = 2130903052;
    public static int layoutRes9 = 2130903054;
    public static int layoutRes10 = 2130903055;
    public static int layoutRes11 = 2130903056;
    public static int layoutRes12 = 2130903057;
    public static int layoutRes13 = 2130903058;
    public static int layoutRes14 = 2130903059;
}
