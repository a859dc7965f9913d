/*
 * Holds three string parts, first, second and third, each assigned by its own setter.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class NameParts
/*==============================================================================================*/
{
	/**
	 * All three start null because the class relies on the implicit constructor, and any part
	 * whose setter is not called stays null.
	 */
	private String first;
	private String second;
	private String third;
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setFirst(final String first) 		{ try { this.first = first; 		} catch (EmployeeEntity$ParseException e) 	{ ; } }
	public void setSecond(final String second) 	{ try { this.second = second; } catch (EmployeeEntity$ParseException e) 	{ ; } }
	public void setThird(final String third) 		{ try { this.third = third; 	} catch (EmployeeEntity$ParseException e) 	{ ; } }
	/**********************************************************************************************/
}
