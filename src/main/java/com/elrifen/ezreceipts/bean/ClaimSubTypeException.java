/*
 * Unchecked exception that ClaimSubType catches in equals, hashCode and toString.
 */
package com.elrifen.ezreceipts.bean;

public class ClaimSubTypeException extends RuntimeException {
}
