/*
 * Unchecked exception with no members, caught by Notification's setters and comparisons.
 */
package com.elrifen.ezreceipts.bean;

public class ParseException extends RuntimeException {

}
