package com.elrifen.ezreceipts.bean;

/**
 * The kinds of claim kept on the device. ClaimDAO stores a claim's type by its name and reads it
 * back with valueOf, so renaming a constant makes stored claims unreadable.
 */
public enum ClaimType {
	HEALTH_CARE_CLAIM,
	HEALTH_CARE_CARD_RECEIPT,
	DEPENDENT_CARE_CLAIM,
	HOLD_MY_RECEIPTS,
	HOLD_MY_HSA_RECEIPT,
	UNVERIFIED_TRANSACTION,
	DENIED_TRANSACTION,
	COMMUTER_CLAIM,
	WELLNESS_CLAIM,
	PAY_ME,
	PMP
}
