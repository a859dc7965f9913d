/*
 * An unchecked exception type that declares no members of its own.
 */
package com.elrifen.ezreceipts.bean.persistence;

public class CfmsSettingsDAOParseException extends RuntimeException {

}
