/*
 * Abstract base for benefit beans: each subclass supplies its sort order and display name.
 */
package com.elrifen.ezreceipts.bean.xml;

public abstract class BaseBenefit {
    public abstract int getTypeSortOrder();

    public abstract String getScreenName();
}
