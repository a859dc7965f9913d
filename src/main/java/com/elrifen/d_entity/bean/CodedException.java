/*
 * A checked exception carrying a code alongside a detail text; the detail also becomes the
 * Throwable message.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class CodedException
/*==============================================================================================*/
extends Throwable
{
	private final String detail;
	private final String code;
	
	/**********************************************************************************************/
	public CodedException(final String code, final String detail)
	/**********************************************************************************************/
	{
		// Passing detail up means getMessage() returns the same text as getDetail(), so handlers
		// that only log the message still see it.
		super(detail);

		this.code = code; this.detail = detail;
	}

	/**********************************************************************************************/
	public String getDetail() { return detail; }
	public String getCode() 	{ return code; 	 }
	/**********************************************************************************************/
}
