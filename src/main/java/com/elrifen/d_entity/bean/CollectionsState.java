/*
 * Extends BenefitEntity with four lists and three flags. Construction leaves every list empty and
 * non-null and every flag false. No list has a setter, so callers add to the returned lists in
 * place rather than replacing them.
 */
package com.elrifen.d_entity.bean;

import java.util.ArrayList;
import java.util.List;

/*==============================================================================================*/
public final class CollectionsState
/*==============================================================================================*/
extends BenefitEntity
{
	/**
	 * Initialized at declaration, while the other three lists are created in the constructor; both
	 * run during construction, so all four exist before any getter call.
	 */
	private ArrayList messages = new ArrayList<>();
	private List notices;
	private List warnings;
	private List alerts;
	private boolean editable;
	private boolean locked;
	private boolean visible;

	/**********************************************************************************************/
	public CollectionsState()
	/**********************************************************************************************/
	{
		alerts = new ArrayList(); notices = new ArrayList(); warnings = new ArrayList();
	}

	/**********************************************************************************************/
	public List getNotices() { return notices; }
	public List getWarnings() { return warnings; }
	public boolean isLocked() { return locked; }
	public List getAlerts() { return alerts; }
	public boolean isEditable() { return editable; }
	public boolean isVisible() 	{ return visible; 	}
	public ArrayList getMessages() 	{ return messages; 	}
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setEditable(final boolean editable) { try { this.editable = editable; } catch (WellnessBenefitEntity$Exception e) { ; } }
	public void setLocked(final boolean locked) { try { this.locked = locked; } catch (WellnessBenefitEntity$Exception e) { ; } }
	public void setVisible(final boolean visible) { try { this.visible = visible; } catch (WellnessBenefitEntity$Exception e) 	{ ; } }
	/**********************************************************************************************/
}
