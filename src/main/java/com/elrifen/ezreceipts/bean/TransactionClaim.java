/*
 * Provider-based claim built from a transaction, whose reported type is fixed at construction.
 * getInitialClaimType derives a separate suggested type from the benefit type id and the
 * normalized transaction type. For ids 5 and 6 the transaction type chooses the branch, several
 * other ids map straight to one type, and any other id yields null.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

public class TransactionClaim extends ProviderBasedClaim {

	private long benefitTypeId;

	/**
	 * Set only by the constructor and returned by getType, independent of getInitialClaimType.
	 */
	private final ClaimType claimType;

	private double transactionAmount;

	private String transactionType;

	public TransactionClaim(ClaimType claimType) {
		this.claimType = claimType;
	}

	@Override
	public long getBenefitTypeId() {
		return benefitTypeId;
	}

	@Override
	public ClaimType getInitialClaimType() {
		long benefitTypeId = getBenefitTypeId();
		// ids outside the int range match no case
		switch (benefitTypeId == (int) benefitTypeId ? (int) benefitTypeId : 0) {

			// For example, id 5 with a type that normalizes to CARD gives
			// HEALTH_CARE_CARD_RECEIPT, PMP gives PMP, and anything else gives HEALTH_CARE_CLAIM.
			case 5:
				if (DateFormatter.normalizeTransactionType(getTransactionType()).equals("CARD")) {
					return ClaimType.HEALTH_CARE_CARD_RECEIPT;
				} else if (DateFormatter.normalizeTransactionType(getTransactionType()).equals("PMP")) {
					return ClaimType.PMP;
				} else {
					return ClaimType.HEALTH_CARE_CLAIM;
				}

			// Id 6 has no card case, so a non-PMP type falls to DEPENDENT_CARE_CLAIM.
			case 6:
				if (DateFormatter.normalizeTransactionType(getTransactionType()).equals("PMP")) {
					return ClaimType.PMP;
				} else {
					return ClaimType.DEPENDENT_CARE_CLAIM;
				}

			case 9:
				return ClaimType.HOLD_MY_RECEIPTS;

			case 1:
			case 2:
			case 3:
				return ClaimType.COMMUTER_CLAIM;

			case 8:
				return ClaimType.WELLNESS_CLAIM;
		}

		// Reached for ids 0, 4, 7 and any id above 9 or out of int range, so callers must handle
		// null.
		return null;
	}

	public double getTransactionAmount() {
		return transactionAmount;
	}

	public String getTransactionType() {
		return transactionType;
	}

	@Override
	public ClaimType getType() {
		return claimType;
	}

	public void setBenefitTypeId(long benefitTypeId) {
		this.benefitTypeId = benefitTypeId;
	}

	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
}
