package com.elrifen.ezreceipts.bean;

/**
 * Unchecked, so CommuterBenefit methods may raise it without declaring it.
 */
public class CommuterBenefitException extends RuntimeException {
}
