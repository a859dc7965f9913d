/*
 * Unchecked exception with no members, named in NonCoveragePeriod's catch clauses.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class NonCoveragePeriodException extends RuntimeException {
}
