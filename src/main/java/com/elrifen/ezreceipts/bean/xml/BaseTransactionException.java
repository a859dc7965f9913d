/*
 * Declares an unchecked transaction exception with no added fields or constructors.
 */
package com.elrifen.ezreceipts.bean.xml;

public class BaseTransactionException extends RuntimeException {
}
