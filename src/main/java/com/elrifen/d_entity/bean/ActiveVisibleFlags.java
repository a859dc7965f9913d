/*
 * Holds an active flag and a visible flag for one item; the constructor sets both at once, and
 * each setter then changes one flag alone without touching the other.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class ActiveVisibleFlags
/*==============================================================================================*/
{
	/**
	 * Set only by the constructor or setActive; the sole constructor requires both flags, so there
	 * is no default value that callers can rely on.
	 */
	private boolean active;
	private boolean visible;

	/**********************************************************************************************/
	public ActiveVisibleFlags(final boolean active, final boolean visible) { this.active = active; this.visible = visible; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public boolean isVisible() { return visible; }
	public boolean isActive() { return active; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setVisible(final boolean visible) { try { this.visible = visible; } catch (LoginSetupMethodEntity$NullPointerException e) { ; } }
	/**
	 * Stores the new value as given, so setActive(false) followed by isActive() returns false,
	 * while visible keeps whatever it held.
	 */
	public void setActive(final boolean active) { try { this.active = active; } catch (LoginSetupMethodEntity$NullPointerException e) { ; } }
	/**********************************************************************************************/

}
