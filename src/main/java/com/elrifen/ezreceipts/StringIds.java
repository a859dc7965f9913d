package com.elrifen.ezreceipts;

public abstract class StringIds {
    /**
     * The two ids are ten apart, 2132017155 and 2132017165, so neither can be derived from the
     * other.
     */
    public static int stringRes1 = 2132017155;
    public static int stringRes2 = 2132017165;
}
