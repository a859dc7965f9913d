/*
 * Claim subtype that always reports HEALTH_CARE_CARD_RECEIPT. It carries the swipe amount, the
 * swipe date and whether the actual receipt was selected.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.d_entity.bean.WWDate;

/**
 * Class representing a Health Care Card Receipt
 */
public class HealthCareCardReceipt extends Claim {

	/**
	 * Defaults to 0.0 until setSwipeAmount is called.
	 */
	private double swipeAmount;
	/**
	 * Null until setSwipeDate is called.
	 */
	private WWDate swipeDate;
	private boolean isActualReceiptSelected;

	public HealthCareCardReceipt() {
		super();
	}

	public HealthCareCardReceipt(String id) {
		// Hands the id to Claim's constructor; this class adds no id handling.
		super(id);
	}

	public double getSwipeAmount() {
        return swipeAmount;
    }

	public WWDate getSwipeDate() {
		return swipeDate;
	}

	@Override
	public ClaimType getType() {
		return ClaimType.HEALTH_CARE_CARD_RECEIPT;
	}

	public boolean isActualReceiptSelected() {
		return isActualReceiptSelected;
	}

	public void setActualReceiptSelected(boolean isActualReceiptSelected) {
		this.isActualReceiptSelected = isActualReceiptSelected;
	}

	public void setSwipeAmount(double swipeAmount) {
        this.swipeAmount = swipeAmount;
    }

	public void setSwipeDate(WWDate swipeDate) {
		this.swipeDate = swipeDate;
	}
}
