/*
 * Holds one mipmap resource id as a mutable static literal.
 */
package com.elrifen.ezreceipts;

public abstract class MipmapIds {
    public static int mipmapRes1 = 2131689472;
}
