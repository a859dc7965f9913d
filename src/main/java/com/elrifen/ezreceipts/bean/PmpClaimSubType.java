/*
 * Claim subtype for PMP claims that also carries a benefit type id, which takes part in equality
 * and in the text form.
 */
package com.elrifen.ezreceipts.bean;

public class PmpClaimSubType extends ClaimSubType {

	private long benefitTypeId;

	public PmpClaimSubType(long benefitTypeId) {
		super(ClaimType.PMP);

		this.benefitTypeId = benefitTypeId;
	}

	@Override
	public boolean equals(Object o) {
		// The cast runs only when super.equals returns true, because && short-circuits.
		return super.equals(o) && this.benefitTypeId == ((PmpClaimSubType) o).getBenefitTypeId();
	}

	public long getBenefitTypeId() {
		return benefitTypeId;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append(super.toString());
		// Id 5 appends the health care claim type, and any other id appends the dependent care
		// type, so 6 and 7 read the same.
		sb.append(benefitTypeId == 5 ? " " + ClaimType.HEALTH_CARE_CLAIM : " " + ClaimType.DEPENDENT_CARE_CLAIM);

		return sb.toString();
	}
}
