/*
 * Declares an unchecked benefit-bean exception with no added fields or constructors.
 */
package com.elrifen.ezreceipts.bean.xml;

public class BaseBenefitException extends RuntimeException {
}
