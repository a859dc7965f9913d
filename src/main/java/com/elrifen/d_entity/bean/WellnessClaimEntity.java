/*
 * Wellness claim built on BaseClaimEntity. The constructor fixes the type to ClaimType2.WELLNESS,
 * with 8 as the second argument. The class adds the program id and a receipt flag, each read and
 * written through plain accessors.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class WellnessClaimEntity
/*==============================================================================================*/
extends BaseClaimEntity
{
	/**
	 * The wellness program (benefit) id; it is sent as the claim's planID.
	 */
	private long 	planId;
	/**
	 * Whether the claim goes with a receipt.
	 */
	private boolean attachmentIncluded;

	/**********************************************************************************************/
	public WellnessClaimEntity() { super(ClaimType2.WELLNESS, 8); }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public long    getPlanId() 			 { return planId; }
	/**
	 * False until setAttachmentIncluded(true) runs, so a new claim starts without a receipt.
	 */
	public boolean isAttachmentIncluded() { return attachmentIncluded; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setPlanId(final long planId) 							{ this.planId = planId; }
	/**
	 * Only records the flag; nothing here attaches or checks a file.
	 */
	public void setAttachmentIncluded(final boolean attachmentIncluded) { this.attachmentIncluded = attachmentIncluded; }
	/**********************************************************************************************/
}
