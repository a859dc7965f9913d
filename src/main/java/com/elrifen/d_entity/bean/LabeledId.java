/*
 * Pairs a numeric id with a text label, both filled through setters after the implicit default
 * construction.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class LabeledId
/*==============================================================================================*/
{
	/**
	 * Defaults to 0 until setId runs, so an unset id cannot be told apart from one explicitly set
	 * to 0.
	 */
	private long 	 id;
	private String label;

	/**********************************************************************************************/
	public String getLabel() 	{ return label; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setId(final long id) 			 { try { this.id = id; 				} catch (RolloverClaimCarrierEntity$Exception e) { ; } }
	/**
	 * Accepts null, which getLabel then returns as is.
	 */
	public void setLabel(final String label) { try { this.label = label; 	} catch (RolloverClaimCarrierEntity$Exception e) { ; } }
	/**********************************************************************************************/
}
