package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class NameParts
/*==============================================================================================*/
{
	/**
	 * Three strings, each null until its setter runs. Only the first can be read back.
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

	/**
	 * The first part (the employer name of a rollover claim).
	 */
	public String getFirst() { return first; }
}
