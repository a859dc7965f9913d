/*
 * Date-range wellness claim holding a plan id and a receipt flag. Its toSubmitJSON turns each item
 * into one object of a JSON array, and each object repeats the claim's plan, dates, provider and
 * receipt flag next to that item's amount, expense type, dependent and attestation id.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

public class WellnessClaim extends DateRangeClaim {

	private long wellnessBenefitId;

	private boolean isWithReceipt;

	public WellnessClaim() {
		super();
	}

	public WellnessClaim(String memo) {
		super(memo);
	}

	public long getBenefitId() {
		return wellnessBenefitId;
	}

	@Override
	public ClaimType getType() {
		return ClaimType.WELLNESS_CLAIM;
	}

	public boolean isWithReceipt() {
		return isWithReceipt;
	}

	public void setBenefitId(long wellnessBenefitId) {
		this.wellnessBenefitId = wellnessBenefitId;
	}

	public void setIsWithReceipt(boolean isWithReceipt) {
		this.isWithReceipt = isWithReceipt;
	}

	public String toSubmitJSON() {
		StringBuilder sb = new StringBuilder();

		sb.append("");
		sb.append("{\"wellnessPmbClaims\":{\"wellnessPmbClaim\":[");
		// finalPart carries the opening text plus every object built so far, and each pass copies
		// it and appends the next one.
		String finalPart = sb.toString();
		// With zero items the loop never runs and the result is the opening text followed by ]}},
		// an empty array.
		for (int i = 0; i < getItems().count(); i++) {
			StringBuilder s1 = new StringBuilder();
			s1.append(finalPart);

			s1.append("{\"planID\":\"");
			// The benefit id is sent under the planID key.
			s1.append(wellnessBenefitId);
			s1.append("\",\"startDate\":");
			s1.append(DateFormatter.quote(startDate.toFormattedDate("MM/dd/yyyy")));
			s1.append(",");

			// The endDate key is left out entirely when there is no end date, while startDate is
			// always written.
			s1.append(endDate != null ? "\"endDate\":" + DateFormatter.quote(endDate.toFormattedDate("MM/dd/yyyy")) + "," : "");

			s1.append("\"amount\":\"");
			s1.append(getItems().get(i).getAmount());
			s1.append("\",\"providerName\":");
			// A claim with no provider sends an empty provider name instead of null.
			s1.append(DateFormatter.quote(getProvider() != null ? getProvider().getName() : ""));
			s1.append(",\"expenseTypeID\":\"");
			s1.append(getItems().get(i).getExpenseTypeDefinition().getId());
			s1.append("\",\"dependentID\":\"");
			// Each item must have a dependent and an expense type definition, because these are
			// dereferenced without checks.
			s1.append(getItems().get(i).getDependent().getId());
			s1.append("\",\"dependentFirstName\":");
			s1.append(DateFormatter.quote(getItems().get(i).getDependent().getFirstName()));
			s1.append(",\"dependentLastName\":");
			s1.append(DateFormatter.quote(getItems().get(i).getDependent().getLastName()));
			s1.append(",\"dependentTypeCode\":");
			s1.append(DateFormatter.quote(getItems().get(i).getDependent().getRelationshipCode()));
			s1.append(",\"receiptRequired\":");
			s1.append(DateFormatter.quote(isWithReceipt() ? "YES" : "NO"));

			s1.append(",\"attestationSettingID\":\"");
			long id = getItems().get(i).getAttestationSettingId();
			// An attestation id of -1 becomes an empty string, for example 12 gives "12" and -1
			// gives "".
			s1.append(id != -1 ? getItems().get(i).getAttestationSettingId() : "");
			s1.append("\"}");

			finalPart = s1.toString();
			// A comma follows every object except the last, so two items give prefix, obj0, comma,
			// obj1.
			if (i < getItems().count() - 1)

			{
				finalPart += ",";
			}
		}

		sb = new StringBuilder();
		sb.append(finalPart);

		sb.append("]}}");

		return sb.toString();
	}
}
