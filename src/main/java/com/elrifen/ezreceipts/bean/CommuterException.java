/*
 * Unchecked exception caught in Commuter; its two list builders return null on it.
 */
package com.elrifen.ezreceipts.bean;

public class CommuterException extends RuntimeException {
}
