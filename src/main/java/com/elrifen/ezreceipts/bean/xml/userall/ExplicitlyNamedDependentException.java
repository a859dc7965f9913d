/*
 * Unchecked exception with no members, named in ExplicitlyNamedDependent's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class ExplicitlyNamedDependentException extends RuntimeException {
}
