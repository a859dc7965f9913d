/*
 * Unchecked exception extending RuntimeException directly, unrelated to NullPointerException.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

public class ClaimValidationMessagesNullPointerException extends RuntimeException {
}
