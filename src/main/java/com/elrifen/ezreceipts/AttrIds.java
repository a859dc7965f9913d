/*
 * Holds attribute id tables as public static int arrays, plus an index counter and three ids read
 * from R.attr. Every field is public and non-final, so any code can replace them.
 */
package com.elrifen.ezreceipts;

public abstract class AttrIds {
  public static int[] attrsMain = new int[]{
      16843173,
      16843551,
      16844359,
      2130968632,
      2130969263
  };
  public static int[] attrsColors = new int[]{
      2130969138,
      2130969139,
      2130969140,
      2130969141,
      2130969142,
      2130969143,
      2130969144
  };
  /**
   * attrsEmpty, attrsNone and attrsPadding are all zero-length arrays.
   */
  public static int[] attrsEmpty = new int[]{};
  public static int[] attrsNone = new int[]{
  };
  public static int[] attrsToolbar = new int[]{
      16843173,
      16844052
  };
  public static int[] attrsPadding = new int[]{};
  public static int[] attrsState = new int[]{
      16842948
  };

  public static int lastIndex = 0;

    // Resources read by name, valued from the generated R class.
    public static int expiredTextColor = R.attr.expiredTextColor;
    public static int needReceiptBackground = R.attr.needReceiptBackground;
    public static int titleTextColor = R.attr.titleTextColor;
}
