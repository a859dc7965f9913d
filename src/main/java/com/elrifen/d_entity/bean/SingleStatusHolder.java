package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class SingleStatusHolder
/*==============================================================================================*/
{
	/**
	 * Set once by the constructor. There is no setter, so the reference stays fixed for the
	 * holder's life.
	 */
	private TwoFactorAuthEntity 	status;

	/**********************************************************************************************/
	public SingleStatusHolder(final TwoFactorAuthEntity status) 	{ this.status = status; }
	public TwoFactorAuthEntity getStatus() 	{ return status; 				}
	/**********************************************************************************************/
}
