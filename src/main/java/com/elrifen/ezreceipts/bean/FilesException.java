/*
 * Unchecked exception type with no members of its own.
 */
package com.elrifen.ezreceipts.bean;

public class FilesException extends RuntimeException {


}
