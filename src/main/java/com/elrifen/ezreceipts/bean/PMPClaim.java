/*
 * Models a PMP claim on top of DateRangeClaim, adding a benefit type, account and invoice numbers,
 * a member account id and recurring and HSA flags. toSubmitJSON builds the submission body by hand
 * from the first claim item, the inherited dates, files and provider, and this class's own fields,
 * and writes one nested JSON object. Benefit type 6 changes the output in two places: it adds an
 * auto-approval signature flag and selects DCPMP instead of HCPMP as the submission type.
 * getSubType builds the subtype from benefitTypeId on each call.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

import com.elrifen.d_entity.bean.WWDate;

public class PMPClaim extends DateRangeClaim {

  private long   benefitTypeId;
  /**
   * The empty-string defaults mean quote receives text even if the setters are never called.
   */
  private String accountNumber = "";
  private String invoiceNumber = "";
  private long   spendItMemberAccountID;
  private boolean isRecurring;
  private boolean isHSAPmp;

  public PMPClaim(String servicePaymentAgentId) {
    super(servicePaymentAgentId);
  }

  public PMPClaim() {
    super();
  }

  @Override
  public ClaimSubType getSubType() {
    // A new PmpClaimSubType is made from benefitTypeId on every call, and the caller gets null on
    // IOException.
    try {
      return new PmpClaimSubType(benefitTypeId);
    }
    catch (IOException e) {
      return null;
    }
  }

  @Override
  public ClaimType getType() {
    return ClaimType.PMP;
  }

  public String getAccountNumber() { return accountNumber; }

  @Override
  public long getBenefitTypeId() {
    return benefitTypeId;
  }

  public String getInvoiceNumber() { return invoiceNumber; }

  public long getSpendItMemberAccountID() {
    return spendItMemberAccountID;
  }

  public boolean isHSAPmp() {
    return isHSAPmp;
  }

  public boolean isRecurring() { return isRecurring; }

  public void setAccountNumber(String inAccountNumber) {
    try {
      accountNumber = inAccountNumber;
    }
    catch (IOException e) {
    }
  }

  public void setBenefitTypeId(long in) {
    try {
      benefitTypeId = in;
    }
    catch (IOException e) {
    }
  }

  public void setHSAPmp(boolean inIsHSAPmp) {
    try {
      isHSAPmp = inIsHSAPmp;
    }
    catch (IOException e) {
    }
  }

  public void setInvoiceNumber(String inInvoiceNumber) {
    try {
      invoiceNumber = inInvoiceNumber;
    }
    catch (IOException e) {
    }
  }

  public void setRecurring(boolean inIsRecurring) {
    try {
      isRecurring = inIsRecurring;
    }
    catch (IOException e) {
    }
  }

  public void setSpendItMemberAccountID(long inSpendItMemberAccountID) {
    try {
      spendItMemberAccountID = inSpendItMemberAccountID;
    }
    catch (IOException e) {
    }
  }

  public String toSubmitJSON() {
    Items items = getItems();
    // Only the first item supplies the expense, amount, dependent and pfa fields, so the claim
    // must hold at least one item.
    ClaimItem claimItem = items.get(0);
    StringBuilder sb = new StringBuilder();
    // Every date in the body uses this month-first pattern.
    String dateFormatPattern = "MM/dd/yyyy";

    sb.append("{");
    sb.append("\"payMyProviderClaim\":{");
    sb.append("\"benefitTypeID\":\"");
    sb.append(getBenefitTypeId()); // benefit type id
    sb.append("\",");
    sb.append("\"benefitExpenseTypeId\":\"");
    sb.append(claimItem.getExpenseTypeDefinition().getId()); // benefit expense type id
    sb.append("\",");
    sb.append("\"expenseCategory\":\"");
    sb.append(claimItem.getExpenseTypeDefinition().getExpenseCategory()); // expense category
    sb.append("\",");
    sb.append("\"paymentAmount\":\"");
    sb.append(claimItem.getAmount()); // payment amount
    sb.append("\",");
    // Free-text values go through DateFormatter.quote, which adds their surrounding quotes. Ids,
    // amounts and codes are placed between literal quote characters instead and are not escaped.
    sb.append("\"accountNumber\":");
    sb.append(DateFormatter.quote(accountNumber)); // account number
    sb.append(",");
    sb.append("\"invoiceNumber\":");
    sb.append(DateFormatter.quote(invoiceNumber)); // invoice number
    sb.append(",");
    sb.append("\"isRecurring\":\"");
    // This is always sent as NO; the isRecurring field is not read here.
    sb.append("NO"); // recurring
    sb.append("\",");
    sb.append("\"isHsaPmp\":\"");
    sb.append(isHSAPmp ? "YES" : "NO");
    sb.append("\",");

    sb.append("\"spendItMemberAccountID\":\"");
    // Zero stands for no account: 0 is written as "" while 15 is written as "15".
    sb.append(this.spendItMemberAccountID==0 ? "" : this.spendItMemberAccountID);
    sb.append("\",");

    // auto-approval signature flag, only sent for benefit type 6
    String billPaid = "";
    // For benefit type 6 the fragment becomes "isPptSignedForAutoApproval":"YES", followed by a
    // comma, when getFiles().isSignature() is true, and NO otherwise. For any other type billPaid
    // stays empty and the key is left out.
    if (this.benefitTypeId == 6) {
      StringBuilder sb1 = new StringBuilder();
      sb1.append("\"isPptSignedForAutoApproval\":\"");
      if(getFiles().isSignature()) {
        sb1.append("YES");
      }
      else {
        sb1.append("NO");
      }

      sb1.append("\",");

      billPaid = sb1.toString();
    }
    sb.append(billPaid);

    // The claims array holds one object. getStartDate must be non-null because it is formatted
    // without a check.
    sb.append("\"claims\":[{");
    sb.append("\"serviceStartDate\":\"");
    sb.append(getStartDate().toFormattedDate(dateFormatPattern)); // service start date
    sb.append("\",");
    sb.append("\"serviceEndDate\":\"");
    sb.append((getEndDate() == null ? "" : getEndDate().toFormattedDate(dateFormatPattern))); // service end date
    sb.append("\",");
    sb.append("\"paymentDateRequested\":\"");
    // The requested payment date is the current time converted by WWDate.fromMillisAssumingETZ,
    // not a value stored on the claim.
    sb.append(WWDate.fromMillisAssumingETZ(System.currentTimeMillis()).toFormattedDate(dateFormatPattern)); // payment date requested
    sb.append("\",");

    sb.append("\"isIntegratedHraCertifiedClaim\":\"");
    // Three-way mapping: null gives "", TRUE gives YES and FALSE gives NO.
    sb.append((claimItem.isIHraCertifiedClaim() == null ? ""
        : (Boolean.TRUE.equals(claimItem.isIHraCertifiedClaim()) ? "YES" : "NO")));
    // Closes the last string value, the claim object and the array.
    sb.append("\"}],");

    // dependent
    sb.append("\"dependent\":{");
    sb.append("\"id\":\"");
    sb.append(claimItem.getDependent().getId()); // dependent id
    sb.append("\",");

    sb.append("\"firstName\":");
    sb.append(DateFormatter.quote(claimItem.getDependent().getFirstName())); // first name
    sb.append(",");

    sb.append("\"lastName\":");
    sb.append(DateFormatter.quote(claimItem.getDependent().getLastName())); // last name
    sb.append(",");

    sb.append("\"relationshipCode\":\"");
    sb.append(claimItem.getDependent().getRelationshipCode()); // relationship code
    sb.append("\",");

    sb.append("\"ssn\":\"");
    // The ssn, dob and not-issued fields are filled only when the item is a certified claim
    // (TRUE). For null or FALSE they are sent as "", "" and NO.
    sb.append(Boolean.TRUE.equals(claimItem.isIHraCertifiedClaim()) ? claimItem.getDependent().getSsn() : ""); // ssn
    sb.append("\",");

    sb.append("\"dob\":\"");
    sb.append((Boolean.TRUE.equals(claimItem.isIHraCertifiedClaim()) && claimItem.getDependent().getDob() != null ? claimItem
        .getDependent().getDob()
        .toFormattedDate(dateFormatPattern) : "")); // dob
    sb.append("\",");

    sb.append("\"didPPTSaySSNWasNotIssued\":\"");
    sb.append(
        (Boolean.TRUE.equals(claimItem.isIHraCertifiedClaim()) && claimItem.getDependent().isPPTSaySSNWasNotIssued() ? "YES"
            : "NO")); // ssn not issued
    sb.append("\"}");

    // pfa data
    sb.append(",\"pfa\":{");
    sb.append("\"setting\":\"");
    sb.append(claimItem.getPfaSetting()); // pfa setting

    sb.append("\",");

    sb.append("\"memberAccountID\" : \"");
    // A pfa id of 0 is written as an empty string, the same way spendItMemberAccountID is.
    sb.append(claimItem.getPfaId() != 0 ? claimItem.getPfaId() : "");
    sb.append("\"");

    // provider
    sb.append("},");
    sb.append("\"payee\":{");
    sb.append("\"id\":\"");
    // provider is inherited; it, its address and its phone are dereferenced without null checks.
    sb.append(provider.getId());
    sb.append("\",");

    sb.append("\"name\":");
    sb.append(DateFormatter.quote(provider.getName())); // provider name
    sb.append(",");

    sb.append("\"street1\":");
    sb.append(DateFormatter.quote(provider.getAddress().getStreet1())); // street1
    sb.append(",");

    sb.append("\"street2\":");
    sb.append(DateFormatter.quote(provider.getAddress().getStreet2())); // street2
    sb.append(",");

    sb.append("\"city\":");
    sb.append(DateFormatter.quote(provider.getAddress().getCity())); // city
    sb.append(",");

    sb.append("\"state\":\"");
    sb.append(provider.getAddress().getState()); // state
    sb.append("\",");

    sb.append("\"zipCode\":\"");
    sb.append(provider.getAddress().getZip()); // zip
    sb.append("\",");

    sb.append("\"zipCode4\":\"");
    sb.append(provider.getAddress().getZip4()); // zip4
    sb.append("\",");

    sb.append("\"phoneNumber\":\"");
    sb.append(provider.getPhone().toDigits()); // provider phone
    sb.append("\",");

    sb.append("\"phoneExtension\":\"");
    sb.append(provider.getPhone().getExtension()); // provider extension
    sb.append("\"");

    // submission type
    sb.append("},");
    sb.append("\"submissionType\":");
    // Benefit type 6 maps to DCPMP and any other id maps to HCPMP, using the same test that adds
    // the signature flag above.
    sb.append(DateFormatter.quote(benefitTypeId == 6 ? "DCPMP" : "HCPMP")); // submission type
    // Closes payMyProviderClaim and then the outer object.
    sb.append("}}"); // end of JSON

    return sb.toString();
  }

}
