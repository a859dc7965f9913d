/*
 * Unchecked exception that DPImageInfo methods catch and ignore.
 */
package com.elrifen.ezreceipts.bean;

public class DPImageInfoException extends RuntimeException {
}
