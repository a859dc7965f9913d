package com.elrifen.ezreceipts.bean;

/**
 * Bean to represent an HMR claim.
 */
public class HMRClaim extends Claim {

	protected String description;

	public HMRClaim() {
		// Empty constructor
	}

	/**
	 * Retrieves the description of the HMR claim - {@link #description} and
	 * returns it.
	 * 
	 * @return The description of the HMR claim.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Subclasses override this, so an HMRClaim instance may report a different claim type.
	 */
	@Override
	public ClaimType getType() {
		return ClaimType.HOLD_MY_RECEIPTS;
	}

	/**
	 * Sets the description of the HMR claim to {@link #description}.
	 * 
	 * @param description
	 *            - The description to be set for the HMR claim.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

}
