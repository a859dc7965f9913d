/*
 * Unchecked exception with no members, named in LocalDependent's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class LocalDependentException extends RuntimeException {
}
