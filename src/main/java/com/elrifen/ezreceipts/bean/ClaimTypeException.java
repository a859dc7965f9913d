/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.elrifen.ezreceipts.bean;

public class ClaimTypeException extends RuntimeException {
}
