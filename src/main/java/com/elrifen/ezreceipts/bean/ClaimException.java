package com.elrifen.ezreceipts.bean;

/**
 * Unchecked, so Claim methods may raise it without declaring it.
 */
public class ClaimException extends RuntimeException {
}
