package com.elrifen.ezreceipts.bean;

/**
 * Unchecked, so BenefitMonth methods may raise it without declaring it.
 */
public class BenefitMonthException extends RuntimeException {
}
