package com.elrifen.ezreceipts;

public abstract class PluralsIds {
    /**
     * The two values are consecutive, 2131755008 and 2131755009, and both can be reassigned at run
     * time.
     */
    public static int pluralsRes1 = 2131755008;
    public static int pluralsRes2 = 2131755009;

    // Resources read by name, valued from the generated R class.
    public static int loggedInGraph = R.navigation.loggedInGraph;
    public static int loginGraph = R.navigation.loginGraph;
}
