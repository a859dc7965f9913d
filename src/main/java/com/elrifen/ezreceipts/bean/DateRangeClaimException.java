/*
 * Unchecked exception that DateRangeClaim setters catch and ignore.
 */
package com.elrifen.ezreceipts.bean;

public class DateRangeClaimException extends RuntimeException {
}
