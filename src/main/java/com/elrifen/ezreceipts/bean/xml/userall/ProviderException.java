/*
 * Unchecked exception with no members, named in Provider's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class ProviderException extends RuntimeException {
}
