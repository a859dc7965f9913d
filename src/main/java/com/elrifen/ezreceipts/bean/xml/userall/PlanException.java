/*
 * Unchecked exception with no members, named in Plan's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class PlanException extends RuntimeException {
}
