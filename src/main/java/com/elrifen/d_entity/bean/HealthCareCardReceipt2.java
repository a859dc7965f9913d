/*
 * A ClaimEntity subtype created with ClaimType2.HCCR and -1 passed to its super constructor. It
 * carries a receipt id, an amount, a WWDate and a flagged marker, which callers fill in through
 * setters after construction.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class HealthCareCardReceipt2
/*==============================================================================================*/
extends ClaimEntity
{
	/**
	 * Holds -1 until setId is called, so a freshly built receipt reports getId() of -1.
	 */
	private long id = -1;
	private double amount;
	/**
	 * Null until setDate runs, so callers reading getDate() on a new instance must allow for null.
	 */
	private WWDate date;
	private boolean flagged;

	/**********************************************************************************************/
	public HealthCareCardReceipt2()
	/**********************************************************************************************/
	{
		super(ClaimType2.HCCR, -1);
	}

	/**********************************************************************************************/
	public long 		getId() 		{ return id; }
	public double 	getAmount() { return amount; }
	public WWDate 	getDate() 	{ return date; }
	public boolean 	isFlagged() { return flagged; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setFlagged(final boolean flagged) 	        { try { this.flagged = flagged; 		} catch (HealthCareCardReceiptClaimEntity$NullPointerException e) { ; } }
	public void setId(final long id)			                    { try { this.id = id; 							} catch (HealthCareCardReceiptClaimEntity$NullPointerException e) { ; } }
	/**
	 * Stores the amount as given; zero or negative values are accepted without any check.
	 */
	public void setAmount(final double amount)		          { try { this.amount = amount; 			} catch (HealthCareCardReceiptClaimEntity$NullPointerException e) { ; } }
	public void setDate(final WWDate date)			            { try { this.date = date; 					} catch (HealthCareCardReceiptClaimEntity$NullPointerException e) { ; } }
	/**********************************************************************************************/
}
