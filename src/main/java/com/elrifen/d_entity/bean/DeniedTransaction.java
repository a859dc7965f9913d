/*
 * A TransactionClaim2 fixed to ClaimType2.DENIED_TRANSACTION, with only the financial account id
 * supplied by the caller.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class DeniedTransaction extends TransactionClaim2
/*==============================================================================================*/
{
	public DeniedTransaction(final int financialAccountId) { super(ClaimType2.DENIED_TRANSACTION, financialAccountId); }
}
