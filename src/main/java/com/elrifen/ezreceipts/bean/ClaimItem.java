/*
 * Holds one line of a claim: amount, expense type, dependent, PFA setting and message, attestation
 * id, line item id and name, and an optional isIHraCertifiedClaim flag. Setters store the values
 * one at a time. toPmbHcOrDcXML turns the item into a lineItem XML fragment, and it chooses which
 * dependent fields to include from its two boolean arguments and the certification flag.
 */
package com.elrifen.ezreceipts.bean;

import android.text.TextUtils;

import com.elrifen.ezreceipts.bean.json.userall.ExpenseTypeDefinition;
import com.elrifen.ezreceipts.bean.xml.userall.Dependent;

import java.io.Serializable;

public class ClaimItem implements Serializable {

    /**
     * Starts at -1 and is written as -1 in the pfa id element if it is never set.
     */
    private long pfaId = -1;

    /**
     * Tri-state: only TRUE releases the SSN and date of birth in full-detail XML, and null yields
     * an empty certification element.
     */
    private Boolean isIHraCertifiedClaim;

    /**
     * Public and -1 by default; it is sent in the lineItemID element only when the XML builder is
     * asked to submit line item ids.
     */
    public long lineItemId = -1;

    public String lineItemName = null;

    private ExpenseTypeDefinition expenseTypeDefinition;

    private Dependent dependent;

    private double amount;

    private long attestationSettingId = -1;

    private String pfaSetting;

    private String pfaMessage;

    public double getAmount() {
        return amount;
    }

    public long getAttestationSettingId() {
        return attestationSettingId;
    }

    public Dependent getDependent() {
        return dependent;
    }

    public ExpenseTypeDefinition getExpenseTypeDefinition() {
        return expenseTypeDefinition;
    }

    public long getPfaId() {
        return pfaId;
    }

    public String getPfaMessage() {
        return pfaMessage;
    }

    public String getPfaSetting() {
        return pfaSetting;
    }

    public void setAmount(double amount) {
        try {
            this.amount = amount;
        } catch (ClaimItemException e) {
        }
    }

    public void setAttestationSettingId(long attestationSettingId) {
        try {
            this.attestationSettingId = attestationSettingId;
        } catch (ClaimItemException e) {
        }
    }

    public void setDependent(Dependent dependent) {
        try {
            this.dependent = dependent;
        } catch (ClaimItemException e) {
        }
    }

    public void setExpenseTypeDefinition(ExpenseTypeDefinition expenseTypeDefinition) {
        try {
            this.expenseTypeDefinition = expenseTypeDefinition;
        } catch (ClaimItemException e) {
        }
    }

    public void setPfaId(long pfaId) {
        try {
            this.pfaId = pfaId;
        } catch (ClaimItemException e) {
        }
    }

    public void setPfaMessage(String pfaMessage) {
        try {
            this.pfaMessage = pfaMessage;
        } catch (ClaimItemException e) {
        }
    }

    public void setPfaSetting(String pfaSetting) {
        try {
            this.pfaSetting = pfaSetting;
        } catch (ClaimItemException e) {
        }
    }

    public Boolean isIHraCertifiedClaim() {
        return isIHraCertifiedClaim;
    }

    public void setIHraCertifiedClaim(Boolean isIHraCertifiedClaim) {
        try {
            this.isIHraCertifiedClaim = isIHraCertifiedClaim;
        } catch (ClaimItemException e) {
        }
    }

    /**
     * Builds the line item XML of a pay me back health care or dependent care claim.
     */
    public String toPmbHcOrDcXML(long dependentId, boolean isFullDetail, boolean isLineItemIdSubmitted) {

    	StringBuilder xml = new StringBuilder();

        xml.append("<lineItem>");

        if (isLineItemIdSubmitted) {
 
        	// A long formatted with %s is written in decimal, so an unset id appears as -1.
        	xml.append(String.format("<lineItemID>%s</lineItemID>", lineItemId));

        	// Names are HTML-encoded so characters such as < and & cannot break the markup;
        	// String.format renders a null name as the text null.
        	xml.append(String.format("<lineItemName>%s</lineItemName>",
        		     lineItemName == null ? null : TextUtils.htmlEncode(lineItemName)));

        }

        // expenseTypeDefinition and dependent must be set before this call, because both are
        // dereferenced without a null check.
        long expenseTypeId = expenseTypeDefinition.getId();

        xml.append(String.format("<expenseTypeID>%s</expenseTypeID>", expenseTypeId));

        String expenseName = expenseTypeDefinition.getExpenseName();
        xml.append(String.format("<expenseTypeName>%s</expenseTypeName>",
            expenseName == null ? null : TextUtils.htmlEncode(expenseName)));

        // A negative dependent id is sent as 0 when line item ids are submitted.
        if (dependentId < 0 && isLineItemIdSubmitted) {
            dependentId = 0;
        }

        // For example, -1 becomes 0 when line item ids are submitted and stays -1 otherwise.
        xml.append(String.format("<dependentID>%s</dependentID>", dependentId));

        xml.append(String.format("<dependentFirstName>%s</dependentFirstName>",
            TextUtils.htmlEncode(dependent.getFirstName())));

        // The middle name is only sent for dependents with a positive id
        if (dependent.getId() > 0) {
            // The check reads dependent.getId(), not the dependentId argument adjusted above.
            xml.append(String.format("<dependentMiddleName>%s</dependentMiddleName>",
                TextUtils.htmlEncode(dependent.getMiddleName())));
        }

        xml.append(String.format("<dependentLastName>%s</dependentLastName>",
            TextUtils.htmlEncode(dependent.getLastName())));

        String relCode = dependent.getRelationshipCode();

        xml.append(String.format("<dependentTypeCode>%s</dependentTypeCode>", relCode));

        // A double formatted with %s uses Double.toString, so 12.5 is written as 12.5 and 100 as
        // 100.0.
        xml.append(String.format("<claimAmount>%s</claimAmount>", amount));

        xml.append("<pfa>");

        xml.append(String.format("<setting>%s</setting>", TextUtils.htmlEncode(pfaSetting)));
        xml.append(String.format("<id>%s</id>", pfaId));

        xml.append("</pfa>");

        if (isFullDetail) {
        	
            // The SSN and date of birth are filled only when the certification flag is TRUE;
            // otherwise the elements are sent empty.
            xml.append(String.format("<dependentSsn>%s</dependentSsn>",
            		Boolean.TRUE.equals(isIHraCertifiedClaim) ? dependent.getSsn() : ""));

            xml.append(String.format("<dependentDob>%s</dependentDob>",
                Boolean.TRUE.equals(isIHraCertifiedClaim) && dependent.getDob() != null ? dependent.getDob().toFormattedDate("MM/dd/yyyy") : ""));

            // Gives YES only when the flag is TRUE and the dependent reports that no SSN was
            // issued; every other case, including a null flag, gives NO.
            xml.append(String.format("<didPPTSaySSNWasNotIssued>%s</didPPTSaySSNWasNotIssued>",
                !Boolean.TRUE.equals(isIHraCertifiedClaim) || !dependent.isPPTSaySSNWasNotIssued() ? "NO"
                        : "YES"));

            // A null flag gives an empty element, TRUE gives YES and FALSE gives NO.
            xml.append(String.format("<isIntegratedHraCertifiedClaim>%s</isIntegratedHraCertifiedClaim>",
                isIHraCertifiedClaim != null ? isIHraCertifiedClaim ? "YES" : "NO" : ""));

        } else if (dependent.getDob() != null) {

        	// Without full detail, the date of birth is still sent when present, whatever the
        	// certification flag, and the SSN and flag elements are left out.
        	xml.append(String.format("<dependentDob>%s</dependentDob>",
                 dependent.getDob().toFormattedDate("MM/dd/yyyy")));
        }

        xml.append("</lineItem>");

        return xml.toString();
    }


}
