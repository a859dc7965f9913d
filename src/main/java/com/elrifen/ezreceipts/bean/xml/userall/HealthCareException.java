/*
 * Unchecked exception with no members, named in HealthCare's catch clause.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class HealthCareException extends RuntimeException {
}
