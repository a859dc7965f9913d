/*
 * Unchecked exception type adding nothing beyond what RuntimeException provides.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

public class AppMessageParseException extends RuntimeException {
}
