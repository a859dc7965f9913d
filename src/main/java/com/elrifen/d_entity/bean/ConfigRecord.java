/*
 * Pairs a count with an active flag, both plain fields with a getter and setter each.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class ConfigRecord
/*==============================================================================================*/
{
	/**
	 * The receipt-import limit; the active flag stays as it is when the limit changes.
	 */
	private int 	count;
	/**
	 * False until setActive runs, so a new record is inactive with a count of 0.
	 */
	private boolean active;

	/**********************************************************************************************/
	public int 	   getCount() { return count; }
	public boolean isActive() { return active; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setCount(final int count) 		 { this.count = count; }
	public void setActive(final boolean active) { this.active = active; }
	/**********************************************************************************************/
}
