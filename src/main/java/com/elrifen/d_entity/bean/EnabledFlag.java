/*
 * Wraps one boolean fixed at construction; with no setter, getEnabled always returns exactly the
 * constructor argument for the life of the instance.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class EnabledFlag
/*==============================================================================================*/
{
	private boolean enabled;

	/**********************************************************************************************/
	public EnabledFlag(final boolean enabled) 	{ this.enabled = enabled; }
	public boolean getEnabled() 				{ return enabled; 				}
	/**********************************************************************************************/
}
