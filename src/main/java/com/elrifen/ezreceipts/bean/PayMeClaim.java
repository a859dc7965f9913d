/*
 * Holds a pay-me claim's payment amount, method, member account and benefit expense type, and
 * serializes them into the submit JSON. Values arrive through the setters and are read back in
 * toSubmitJSON, which always tags the result with submission type PAYME.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

public class PayMeClaim extends Claim {

	private double paymentAmount;

	private String paymentMethod;

	private long memberAccountId;

	private long benefitExpenseTypeId;

	public long getBenefitExpenseTypeId() {
		return benefitExpenseTypeId;
	}

	public long getMemberAccountId() {
		return memberAccountId;
	}

	public double getPaymentAmount() {
		return paymentAmount;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	@Override
	public ClaimType getType() {
		return ClaimType.PAY_ME;
	}

	public void setBenefitExpenseTypeId(long benefitExpenseTypeId) {
		this.benefitExpenseTypeId = benefitExpenseTypeId;
	}

	public void setMemberAccountId(long memberAccountId) {
		this.memberAccountId = memberAccountId;
	}

	public void setPaymentAmount(double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String toSubmitJSON() {
		StringBuilder sb = new StringBuilder();

		// Amount and ids are written as quoted strings rather than JSON numbers.
		sb.append("{\"payMeClaim\":{\"paymentAmount\":\"");
		sb.append(paymentAmount);
		sb.append("\",\"benefitExpeseTypeID\":\"");
		// An id of -1 is written as an empty string, so 42 gives "42" and -1 gives "".
		sb.append(benefitExpenseTypeId == -1 ? "" : benefitExpenseTypeId);
		sb.append("\",\"paymentMethod\":\"");
		// A null method is appended as the text null inside the quotes.
		sb.append(paymentMethod);
		sb.append("\",\"memberAccountID\":\"");
		sb.append(memberAccountId);
		sb.append("\", \"submissionType\":");
		sb.append(DateFormatter.quote("PAYME"));
		sb.append("}}");
		
		return sb.toString();
	}
}
