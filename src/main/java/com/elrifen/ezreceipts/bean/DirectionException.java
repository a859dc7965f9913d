/*
 * Unchecked exception type that declares no members of its own.
 */
package com.elrifen.ezreceipts.bean;

public class DirectionException extends RuntimeException {
}
