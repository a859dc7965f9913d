/*
 * A commuter claim line that extends BaseClaimEntity, passing ClaimType2.COMMUTER and -1 to its
 * constructor. It adds an id, an amount, a benefit month and two display flags, all set after
 * construction through setters.
 */
package com.elrifen.d_entity.bean;

import com.elrifen.d_entity.bean.CommuterBenefitData.BenefitEntity.BenefitMonthEntity;

/*==============================================================================================*/
public final class CommuterClaimDetail
/*==============================================================================================*/
extends BaseClaimEntity
{
	/**
	 * Starts at -1 and stays there until setId runs, so -1 marks an id not yet assigned, as long
	 * as callers never pass -1 themselves.
	 */
	private long 		  id = -1;
	private double 		amount;
	private BenefitMonthEntity type;
	private boolean 	active;
	/**
	 * Defaults to true while active defaults to false, so a fresh instance reads isVisible() true
	 * and isActive() false.
	 */
	private boolean 	visible = true;

	/**********************************************************************************************/
	public CommuterClaimDetail() { super(ClaimType2.COMMUTER, -1); }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public long getId() 		 { return id; 		}
	public boolean isActive() 	 { return active; 	}
	public boolean isVisible() 	 { return visible; 	}
	public double getAmount() 	 { return amount; 	}
	public BenefitMonthEntity getType() { return type; 		}
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setAmount(final double amount) 						 { try { this.amount = amount;			} catch (CommuterClaimEntity$ParseException e) 	{ ; } }
	public void setId(final long id) 											 { try { this.id = id; 							} catch (CommuterClaimEntity$ParseException e) 	{ ; } }
	public void setType(final BenefitMonthEntity type) 					 { try { this.type = type; 					} catch (CommuterClaimEntity$ParseException e) 	{ ; } }
	public void setVisible(final boolean visible) 				 { try { this.visible = visible; 		} catch (CommuterClaimEntity$ParseException e) 	{ ; } }
	public void setActive(final boolean active) 					 { try { this.active = active; 			} catch (CommuterClaimEntity$ParseException e) 	{ ; } }
	/**********************************************************************************************/
}
