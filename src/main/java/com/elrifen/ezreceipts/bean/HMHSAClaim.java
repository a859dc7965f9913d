package com.elrifen.ezreceipts.bean;

/**
 * Bean to represent an HMHSA claim.
 */
public class HMHSAClaim extends HMRClaim {

	/**
	 * Shares description handling with HMRClaim and differs only in the reported claim type.
	 */
	@Override
	public ClaimType getType() {
		return ClaimType.HOLD_MY_HSA_RECEIPT;
	}
}
