/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.elrifen.ezreceipts.comm.local.request;

public class ImageDecodeRequest$ParseException extends RuntimeException {
}
