/*
 * Pay-me claim built on ClaimEntity. The constructor fixes the claim type to ClaimType2.PAY_ME,
 * with 5 as the second argument. The fields add the payment amount, the chosen expense type id,
 * the payout method and the target account. Every field has a plain getter and setter with no
 * checks.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class PayMeClaimEntity
/*==============================================================================================*/
extends ClaimEntity
{
	/**
	 * Zero until setPaymentAmount runs; held as a double with no rounding.
	 */
	private double paymentAmount;
	/**
	 * The chosen expense type id; the claim keeps only the id, not the definition.
	 */
	private long   selectedId;
	/**
	 * A PayoutType code, or "" when the user has no payout info.
	 */
	private String submissionMethod = "";
	/**
	 * Stays -1 (no account) until an account id is set.
	 */
	private long   accountId = -1;

	/**********************************************************************************************/
	public PayMeClaimEntity() { super(ClaimType2.PAY_ME, 5); }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public double getPaymentAmount() 	{ return paymentAmount; }
	/**
	 * Zero until setSelectedId runs.
	 */
	public long   getSelectedId() 		{ return selectedId; }
	/**
	 * Returns "" rather than null until a method is set.
	 */
	public String getSubmissionMethod() { return submissionMethod; }
	public long   getAccountId() 		{ return accountId; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setPaymentAmount(final double paymentAmount) 		{ this.paymentAmount = paymentAmount; }
	public void setSelectedId(final long selectedId) 				{ this.selectedId = selectedId; }
	public void setSubmissionMethod(final String submissionMethod) { this.submissionMethod = submissionMethod; }
	/**
	 * Passing -1 puts the claim back in its no-account state.
	 */
	public void setAccountId(final long accountId) 				{ this.accountId = accountId; }
	/**********************************************************************************************/
}
