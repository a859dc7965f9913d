/*
 * Declares an unchecked repayment exception with no added fields or constructors.
 */
package com.elrifen.ezreceipts.bean.xml.claimdetails;

public class RepaymentException extends RuntimeException {
}
