/*
 * Unchecked exception made only by the default constructor, holding no message.
 */
package com.elrifen.ezreceipts.ui.view.claim_details;

public class PMPPaymentDetailsView$IOException extends RuntimeException
{
}
