/*
 * Holds an active and a visible flag with only the implicit constructor, unlike
 * ActiveVisibleFlags, so both start false and are set one at a time.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class FlagPair
/*==============================================================================================*/
{
	private boolean active;
	private boolean visible;

	/**********************************************************************************************/
	public boolean isVisible() { return visible; }
	public boolean isActive()  { return active; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setVisible(final boolean visible) { try { this.visible = visible; } catch (SessionStateEntity$ArrayOutOfBoundsException e) { ; } }
	public void setActive(final boolean active) 	{ try { this.active = active; } catch (SessionStateEntity$ArrayOutOfBoundsException e) 	{ ; } }
	/**********************************************************************************************/
}
