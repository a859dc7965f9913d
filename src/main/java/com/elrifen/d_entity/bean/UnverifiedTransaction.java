package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class UnverifiedTransaction
/*==============================================================================================*/
extends TransactionClaim2
{
	/**********************************************************************************************/
	public UnverifiedTransaction(final int financialAccountId) { super(ClaimType2.UNVERIFIED_TRANSACTION, financialAccountId); }
	/**********************************************************************************************/
}
