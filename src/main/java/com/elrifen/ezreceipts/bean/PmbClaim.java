package com.elrifen.ezreceipts.bean;

import android.text.TextUtils;

/**
 * Pay me back claim for health care or dependent care over a date range, with its provider and
 * items. A health care claim also records how the claims AI flow was used.
 */
public class PmbClaim extends DateRangeClaim {

	/**
	 * How a health care claim went through the claims AI flow. ClaimDAO stores the name and reads
	 * it back with valueOf.
	 */
	public enum ClaimAiStatus {
		MANUAL,
		LEFT_EXPEDITED_FLOW,
		EXPEDITED_FLOW
	}

	private final ClaimType type;

	private String claimAiId;

	private ClaimAiStatus claimAiStatus;

	/**
	 * @param type HEALTH_CARE_CLAIM or DEPENDENT_CARE_CLAIM
	 */
	public PmbClaim(ClaimType type) {
		super();
		this.type = type;
	}

	@Override
	public ClaimType getType() {
		return type;
	}

	public String getClaimAiId() {
		return claimAiId;
	}

	public void setClaimAiId(String claimAiId) {
		this.claimAiId = claimAiId;
	}

	public ClaimAiStatus getClaimAiStatus() {
		return claimAiStatus;
	}

	public void setClaimAiStatus(ClaimAiStatus claimAiStatus) {
		this.claimAiStatus = claimAiStatus;
	}

	/**
	 * Builds the claim XML for submission: benefit type, service dates (MM/dd/yyyy, a missing end
	 * date as an empty element), provider name and the line items. The start date must be set.
	 */
	public String toSubmitXML() {
		String dateFormatPattern = "MM/dd/yyyy";
		StringBuilder xml = new StringBuilder();
		xml.append("<pmbClaim>");
		xml.append(String.format("<benefitTypeID>%s</benefitTypeID>", getBenefitTypeId()));
		xml.append(String.format("<serviceStartDate>%s</serviceStartDate>", getStartDate().toFormattedDate(dateFormatPattern)));
		xml.append(String.format("<serviceEndDate>%s</serviceEndDate>",
				getEndDate() == null ? "" : getEndDate().toFormattedDate(dateFormatPattern)));
		xml.append(String.format("<providerName>%s</providerName>",
				getProvider() == null || getProvider().getName() == null ? "" : TextUtils.htmlEncode(getProvider().getName())));
		xml.append(getItems().toPmbHcOrDcSubmitXML(true, false));
		xml.append("</pmbClaim>");
		return xml.toString();
	}
}
