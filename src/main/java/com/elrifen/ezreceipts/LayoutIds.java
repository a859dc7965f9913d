/*
 * Lists layout resource ids as mutable public static ints: fourteen literal values and fifteen
 * copied from R.layout at class initialisation, ids of the kind given to a layout inflater or
 * setContentView.
 */
package com.elrifen.ezreceipts;

public abstract class LayoutIds {
    /**
     * These literals do not follow R and are read exactly as written.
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

    // Resources read by name, valued from the generated R class.
    public static int cardTransactionItem = R.layout.cardTransactionItem;
    public static int dcc_signature = R.layout.dcc_signature;
    /**
     * Upper-case names are kept as they stand; the right-hand name must match the R entry
     * character for character or this class fails to compile.
     */
    public static int FRAGMENT_BARCODE_COPYRIGHT_NOTICES = R.layout.FRAGMENT_BARCODE_COPYRIGHT_NOTICES;
    public static int FRAGMENT_BARCODE_SCAN_RESULTS = R.layout.FRAGMENT_BARCODE_SCAN_RESULTS;
    public static int fragmentChangeSecurityQuestion = R.layout.fragmentChangeSecurityQuestion;
    public static int fragmentChooseSecurityQuestion = R.layout.fragmentChooseSecurityQuestion;
    public static int fragmentObtaRoNotCovered = R.layout.fragmentObtaRoNotCovered;
    public static int item_payment = R.layout.item_payment;
    public static int item_payment_detail = R.layout.item_payment_detail;
    public static int pickItem = R.layout.pickItem;
    /**
     * Each R.layout id names a whole layout file; passing one to findViewById matches no view.
     */
    public static int pnpSummary = R.layout.pnpSummary;
    public static int providerItem = R.layout.providerItem;
    public static int serverListItem = R.layout.serverListItem;
    public static int viewObtaRoPptSettings = R.layout.viewObtaRoPptSettings;
    public static int viewSelectedClaims = R.layout.viewSelectedClaims;
}
