/*
 * Unchecked exception that adds no fields or constructors to RuntimeException.
 */
package com.elrifen.ezreceipts.ui.view;

public class PlanView$ArrayOutOfBoundsException extends RuntimeException
{
}
