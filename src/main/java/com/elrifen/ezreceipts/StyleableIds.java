/*
 * Builds three attribute-id arrays, of two, four and six entries, in a static initializer when the
 * class is first used, beside two plain int fields.
 */
package com.elrifen.ezreceipts;

public abstract class StyleableIds {
    public static int styleableFlag = 0;
    public static int styleableMode = 1;
    public static int[] styleableAttrsA;
    public static int[] styleableAttrsB;
    public static int[] styleableAttrsC;

    static {
        try {
            // Order matters: a TypedArray read with these attributes is indexed by position, so
            // index 0 means the first entry.
            styleableAttrsA = new int[]{
                16843296, 2130969217
            };
            styleableAttrsB = new int[]{
                2130969592, 2130970005, 2130970006, 2130970013
            };
            styleableAttrsC = new int[]{
                2130968722, 2130968723, 2130969436, 2130969437, 2130969951, 2130969952
            };
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    // Resources read by name, valued from the generated R class.
    public static int[] labeledInputField = R.styleable.LabeledInputField;
}
