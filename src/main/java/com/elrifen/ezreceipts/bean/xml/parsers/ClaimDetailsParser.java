/*
 * Builds a ClaimDetails from one pass over the pull-parser events, ignoring everything before the
 * claimDetails start tag. The start tag of a list entry or of the provider address creates its
 * bean, attaches it to the claim at once and makes it the current item. Each later leaf element
 * goes to the current detail line first, then to the current item, and otherwise to the claim's
 * own fields. The matching end tag clears the current item or detail. The payFromAccounts and
 * repayments wrappers install a fresh empty list, and their entries are only created while that
 * list is non-null.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.elrifen.ezreceipts.a_framework.api.parser.BaseXmlParser;
import com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails;
import com.elrifen.ezreceipts.bean.xml.claimdetails.CommuterShfPayment;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Denial;
import com.elrifen.ezreceipts.bean.xml.claimdetails.PayFromAccount;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Payment;
import com.elrifen.ezreceipts.bean.xml.claimdetails.ProviderAddress;
import com.elrifen.ezreceipts.bean.xml.claimdetails.Repayment;
import com.elrifen.framework.comm.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a claimDetails response into ClaimDetails. Each element is named after the bean property
 * it fills; list entries (payment, payFromAccount, denial, repayment, commuterShfPayment,
 * cardReceiptIdFile) and the providerAddress carry their own fields, and a payFromAccount holds
 * additionalDetail entries of title and paragraph.
 */
public class ClaimDetailsParser extends BaseXmlParser {

    private static final String TAG_CLAIM_DETAILS = "claimDetails";
    private static final String TAG_PROVIDER_ADDRESS = "providerAddress";
    private static final String TAG_PAYMENT = "payment";
    private static final String TAG_PAY_FROM_ACCOUNTS = "payFromAccounts";
    private static final String TAG_PAY_FROM_ACCOUNT = "payFromAccount";
    private static final String TAG_ADDITIONAL_DETAIL = "additionalDetail";
    private static final String TAG_DENIAL = "denial";
    private static final String TAG_REPAYMENTS = "repayments";
    private static final String TAG_REPAYMENT = "repayment";
    private static final String TAG_COMMUTER_SHF_PAYMENT = "commuterShfPayment";
    private static final String TAG_CARD_RECEIPT_ID_FILE = "cardReceiptIdFile";
    private static final String TAG_NEED_RECEIPT_AMOUNT = "needReceiptAmount";
    private static final String TAG_BENEFIT_TYPE_ID = "benefitTypeID";

    /**
     * Stays null until the claimDetails start tag is seen; isParsedDataValid relies on that.
     */
    private ClaimDetails claimDetails;

    public ClaimDetailsParser(InputStream stream) {
        super(stream);
    }

    @Override
    protected ClaimDetails parseInternal() throws XmlPullParserException, IOException {
        // The list entry or address being filled, and the detail line inside a payFromAccount.
        Object item = null;
        Message detail = null;
        int event;
        // Leaf values are read with nextText, which consumes up to the element's end tag, so the
        // loop never sees the end tags of leaves it has read.
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            String tag = parser.getName();
            // Only container end tags matter here. An additionalDetail end clears detail before
            // its payFromAccount end clears item, so the next title or paragraph is not sent to a
            // closed detail line. Wrapper end tags such as payFromAccounts reset nothing.
            if (event == XmlPullParser.END_TAG) {
                if (TAG_ADDITIONAL_DETAIL.equals(tag)) {
                    detail = null;
                } else if (TAG_PROVIDER_ADDRESS.equals(tag) || TAG_PAYMENT.equals(tag) || TAG_PAY_FROM_ACCOUNT.equals(tag)
                        || TAG_DENIAL.equals(tag) || TAG_REPAYMENT.equals(tag) || TAG_COMMUTER_SHF_PAYMENT.equals(tag)) {
                    item = null;
                }
            } else if (event != XmlPullParser.START_TAG) {
                continue;
            } else if (TAG_CLAIM_DETAILS.equals(tag)) {
                // Each claimDetails start tag begins a new object, so anything read under an
                // earlier one is discarded.
                claimDetails = new ClaimDetails();
            } else if (claimDetails == null) {
                continue;
            } else if (TAG_PROVIDER_ADDRESS.equals(tag)) {
                ProviderAddress address = new ProviderAddress();
                claimDetails.setProviderAddress(address);
                item = address;
            } else if (TAG_PAYMENT.equals(tag)) {
                // add returns the entry it stored, so the bean in the claim's list is the same
                // object that later field tags fill.
                item = add(claimDetails.getPayments(), new Payment());
            } else if (TAG_PAY_FROM_ACCOUNTS.equals(tag)) {
                claimDetails.setPayFromAccounts(new ArrayList<PayFromAccount>());
            } else if (TAG_PAY_FROM_ACCOUNT.equals(tag) && claimDetails.getPayFromAccounts() != null) {
                item = add(claimDetails.getPayFromAccounts(), new PayFromAccount());
            } else if (TAG_ADDITIONAL_DETAIL.equals(tag) && item instanceof PayFromAccount) {
                detail = add(((PayFromAccount) item).getAdditionalDetails(), new Message());
            } else if (TAG_DENIAL.equals(tag)) {
                item = add(claimDetails.getDenials(), new Denial());
            } else if (TAG_REPAYMENTS.equals(tag)) {
                claimDetails.setRepayments(new ArrayList<Repayment>());
            } else if (TAG_REPAYMENT.equals(tag) && claimDetails.getRepayments() != null) {
                item = add(claimDetails.getRepayments(), new Repayment());
            } else if (TAG_COMMUTER_SHF_PAYMENT.equals(tag)) {
                item = add(claimDetails.getCommuterShfPayments(), new CommuterShfPayment());
            } else if (TAG_CARD_RECEIPT_ID_FILE.equals(tag)) {
                // An id that is not a number is skipped rather than failing the whole parse.
                try {
                    claimDetails.getCardReceiptIdFiles().add(Long.parseLong(parser.nextText().trim()));
                } catch (NumberFormatException e) {
                }
            } else if (detail != null) {
                setDetailField(detail, tag);
            } else if (item != null) {
                setItemField(item, tag);
            } else {
                setClaimField(tag);
            }
        }
        return claimDetails;
    }

    /**
     * Generic so that each call site gets back the concrete type it passed in (Payment, Message
     * and so on) without a cast.
     */
    private static <T> T add(ArrayList<? super T> list, T entry) {
        list.add(entry);
        return entry;
    }

    /**
     * Tags other than title and paragraph are left unread, so the main loop keeps walking into any
     * children they have.
     */
    private void setDetailField(Message detail, String tag) throws XmlPullParserException, IOException {
        if ("title".equals(tag)) {
            detail.setTitle(parser.nextText());
        } else if ("paragraph".equals(tag)) {
            detail.setParagraph(parser.nextText());
        }
    }

    private void setItemField(Object item, String tag) throws XmlPullParserException, IOException {
        // PayFromAccount extends Payment, so this branch also fills a payFromAccount's name,
        // amount and date. Its additionalDetail lines go through setDetailField instead.
        if (item instanceof Payment) {
            Payment payment = (Payment) item;
            if ("name".equals(tag)) {
                payment.setName(parser.nextText());
            } else if ("amount".equals(tag)) {
                payment.setAmount(toDouble(parser.nextText()));
            } else if ("date".equals(tag)) {
                payment.setDate(parser.nextText());
            }
        } else if (item instanceof Repayment) {
            Repayment repayment = (Repayment) item;
            if ("type".equals(tag)) {
                repayment.setType(parser.nextText());
            } else if ("amount".equals(tag)) {
                repayment.setAmount(toDouble(parser.nextText()));
            } else if ("date".equals(tag)) {
                repayment.setDate(parser.nextText());
            }
        } else if (item instanceof Denial) {
            // A denial carries only its description; any other child tag is left unread.
            if ("denialDescription".equals(tag)) {
                ((Denial) item).setDenialDescription(parser.nextText());
            }
        } else if (item instanceof CommuterShfPayment) {
            CommuterShfPayment payment = (CommuterShfPayment) item;
            if ("checkDate".equals(tag)) {
                payment.setCheckDate(parser.nextText());
            } else if ("checkNumber".equals(tag)) {
                payment.setCheckNumber(parser.nextText());
            }
        } else if (item instanceof ProviderAddress) {
            ProviderAddress address = (ProviderAddress) item;
            if ("addressStreet1".equals(tag)) {
                address.setAddressStreet1(parser.nextText());
            } else if ("addressStreet2".equals(tag)) {
                address.setAddressStreet2(parser.nextText());
            } else if ("city".equals(tag)) {
                address.setCity(parser.nextText());
            } else if ("state".equals(tag)) {
                address.setState(parser.nextText());
            } else if ("zip".equals(tag)) {
                address.setZip(parser.nextText());
            }
        }
    }

    /**
     * Fills one top-level field; an element that names no field is passed over.
     */
    private void setClaimField(String tag) throws XmlPullParserException, IOException {
        if (TAG_NEED_RECEIPT_AMOUNT.equals(tag)) {
            // The screens show the need-receipt row whenever this element is present, even at 0.
            claimDetails.setNeedReceiptAmountTagPresent(true);
            claimDetails.setNeedReceiptAmount(toDouble(parser.nextText()));
            return;
        }
        // The id is trimmed before parsing, so " 12 " gives 12. Blank or non-numeric text stores
        // 0.
        if (TAG_BENEFIT_TYPE_ID.equals(tag)) {
            try {
                claimDetails.setBenefitTypeID(Long.parseLong(parser.nextText().trim()));
            } catch (NumberFormatException e) {
                claimDetails.setBenefitTypeID(0);
            }
            return;
        }
        // Each case reads the element's text itself, so an unknown element with children is
        // skipped without reading it as text.
        switch (tag) {
            case "claimID": claimDetails.setClaimID(parser.nextText()); break;
            case "patient": claimDetails.setPatient(parser.nextText()); break;
            case "serviceDate": claimDetails.setServiceDate(parser.nextText()); break;
            case "expenseDescription": claimDetails.setExpenseDescription(parser.nextText()); break;
            case "provider": claimDetails.setProvider(parser.nextText()); break;
            case "providerName": claimDetails.setProviderName(parser.nextText()); break;
            case "paymentDate": claimDetails.setPaymentDate(parser.nextText()); break;
            case "requestedDate": claimDetails.setRequestedDate(parser.nextText()); break;
            case "clearedDate": claimDetails.setClearedDate(parser.nextText()); break;
            case "invoiceNumber": claimDetails.setInvoiceNumer(parser.nextText()); break;
            case "accountNumber": claimDetails.setAccountNumber(parser.nextText()); break;
            case "healthPlanName": claimDetails.setHealthPlanName(parser.nextText()); break;
            case "healthPlanNameClaimNumber": claimDetails.setHealthPlanNameClaimNumber(parser.nextText()); break;
            case "receiptRequirements": claimDetails.setReceiptRequirements(parser.nextText()); break;
            case "bankName": claimDetails.setBankName(parser.nextText()); break;
            case "accountType": claimDetails.setAccountType(parser.nextText()); break;
            case "accountHolderName": claimDetails.setAccountHolderName(parser.nextText()); break;
            case "addressLine1": claimDetails.setAddressLine1(parser.nextText()); break;
            case "addressLine2": claimDetails.setAddressLine2(parser.nextText()); break;
            case "city": claimDetails.setCity(parser.nextText()); break;
            case "state": claimDetails.setState(parser.nextText()); break;
            case "zip": claimDetails.setZip(parser.nextText()); break;
            case "benefit": claimDetails.setBenefit(parser.nextText()); break;
            case "formType": claimDetails.setFormType(parser.nextText()); break;
            case "benefitMonth": claimDetails.setBenefitMonth(parser.nextText()); break;
            case "dateReceived": claimDetails.setDateReceived(parser.nextText()); break;
            case "dateProcessed": claimDetails.setDateProcessed(parser.nextText()); break;
            case "denialReason": claimDetails.setDenialReason(parser.nextText()); break;
            case "receiptType": claimDetails.setReceiptType(parser.nextText()); break;
            case "receiptReceivedDate": claimDetails.setReceiptReceivedDate(parser.nextText()); break;
            case "cardTransactionDate": claimDetails.setCardTransactionDate(parser.nextText()); break;
            case "receivedDate": claimDetails.setReceivedDate(parser.nextText()); break;
            case "claimAmount": claimDetails.setClaimAmount(toDouble(parser.nextText())); break;
            case "amountClaimed": claimDetails.setAmountClaimed(toDouble(parser.nextText())); break;
            case "amountApproved": claimDetails.setAmountApproved(toDouble(parser.nextText())); break;
            case "amountNotEligible": claimDetails.setAmountNotEligible(toDouble(parser.nextText())); break;
            case "amountNotPaid": claimDetails.setAmountNotPaid(toDouble(parser.nextText())); break;
            case "totalAmountPaid": claimDetails.setTotalAmountPaid(toDouble(parser.nextText())); break;
            case "totalAmountApproved": claimDetails.setTotalAmountApproved(toDouble(parser.nextText())); break;
            case "paidToAccountHolder": claimDetails.setPaidToAccountHolder(toDouble(parser.nextText())); break;
            case "paidBackToAccount": claimDetails.setPaidBackToAccount(toDouble(parser.nextText())); break;
            case "repaymentAmount": claimDetails.setRepaymentAmount(toDouble(parser.nextText())); break;
            case "viewImage": claimDetails.setViewImage(isYes(parser.nextText())); break;
            case "canSubmitForDeniedClaim": claimDetails.setCanSubmitForDeniedClaim(isYes(parser.nextText())); break;
            case "wellPayrollReimbursementMethod": claimDetails.setWellPayrollReimbursementMethod(isYes(parser.nextText())); break;
            case "wlPayrollWithPercentageAndMaxLimit": claimDetails.setWlPayrollWithPercentageAndMaxLimit(isYes(parser.nextText())); break;
            // Returning without nextText leaves the element unread, so the main loop still visits
            // its children.
            default: return;
        }
    }

    /**
     * Example: " 12.50 " trims and parses to 12.5, while "" or "1,234.50" throws and yields 0. The
     * broad catch also turns a null text into 0.
     */
    private static double toDouble(String text) {
        // Empty or non-numeric amounts read as 0 instead of failing the whole parse.
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * YES or true, in any letter case, gives true; anything else gives false.
     */
    private static boolean isYes(String text) {
        // For example, "Yes" and "TRUE" give true, while "Y", "1" and an empty string give false.
        return "YES".equalsIgnoreCase(text) || "true".equalsIgnoreCase(text);
    }

    @Override
    protected boolean isParsedDataValid() {
        // Valid once the claimDetails element was seen, even if it held no fields.
        return claimDetails != null;
    }
}
