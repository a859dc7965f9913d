/*
 * Unchecked exception that declares no constructor; the implicit one leaves its message null.
 */
package com.elrifen.framework.android.bean.persistence;

public class Column$NullPointerException extends RuntimeException
{
}
