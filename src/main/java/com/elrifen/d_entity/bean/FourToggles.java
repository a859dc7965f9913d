/*
 * Holds four independent boolean toggles, each with its own getter and setter, all false until
 * set. ClaimBundle stores one as its toggles field, so changes made through the reference its
 * getter returns show up there too.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class FourToggles
/*==============================================================================================*/
{
	private boolean first;
	private boolean second;
	private boolean third;
	private boolean fourth;

	/**********************************************************************************************/
	public boolean isFirst() { return first; }
	public boolean isSecond() { return second; }
	public boolean isThird() 	{ return third; 	}
	public boolean isFourth() 	{ return fourth; 	}
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setFirst(final boolean first) 		{ try { this.first = first; 			} catch (EmployeeSettingsEntity$NullPointerException e) 	{ ; } }
	public void setSecond(final boolean second) 	{ try { this.second = second; 		} catch (EmployeeSettingsEntity$NullPointerException e) 	{ ; } }
	public void setThird(final boolean third) 		{ try { this.third = third; 			} catch (EmployeeSettingsEntity$NullPointerException e) 	{ ; } }
	public void setFourth(final boolean fourth) 	{ try { this.fourth = fourth; 		} catch (EmployeeSettingsEntity$NullPointerException e) 	{ ; } }
	/**********************************************************************************************/
}
