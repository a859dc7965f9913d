/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.elrifen.ezreceipts.bean.json;

public class DataHolderException extends RuntimeException {
}
