package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class UnverifiedTransaction
/*==============================================================================================*/
extends TransactionClaim2
{
	/**********************************************************************************************/
	public UnverifiedTransaction(final int financialAccountId) { super(ClaimType2.UNVERIFIED_TRANSACTION, financialAccountId); }
	/**********************************************************************************************/

	/**********************************************************************************************/
	/** Who asked for the receipt upload and when; nothing in the program reads the last two yet. */
	private long participantId;
	private java.util.Date createdDate;

	/** The user name the claim is submitted under: the submit request reads it from the description. */
	public void setUserId(final String userId) 				{ setDescription(userId); }
	public void setParticipantId(final long participantId) 	{ this.participantId = participantId; }
	public void setCreatedDate(final java.util.Date createdDate) { this.createdDate = createdDate; }
	/**********************************************************************************************/
}
