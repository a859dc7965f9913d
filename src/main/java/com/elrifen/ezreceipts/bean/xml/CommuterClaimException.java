/*
 * Declares an unchecked commuter-claim exception with no added fields or constructors.
 */
package com.elrifen.ezreceipts.bean.xml;

public class CommuterClaimException extends RuntimeException {
}
