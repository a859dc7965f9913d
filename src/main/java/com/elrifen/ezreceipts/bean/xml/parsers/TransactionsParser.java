/*
 * Pull-parses a claims-and-activity XML stream into a list of Transaction beans, plus two header
 * values: a total record count and a hold-my-receipts flag. parseInternal walks every event until
 * the end of the document. It creates the list on the container start tag and a new Transaction on
 * each transaction start tag. Child elements fill that transaction from their text, and the
 * transaction is appended on its end tag. The header values stay in fields for the getters to read
 * after parsing, and isParsedDataValid reports false when the container tag never appeared.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.elrifen.ezreceipts.a_framework.api.parser.BaseXmlParser;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TransactionsParser extends BaseXmlParser {

    /**
     * Null until the container start tag is seen; each later container start tag replaces it with
     * a new empty list, dropping anything already collected.
     */
    private List<Transaction> transactions;
    /**
     * Stays 0 when the stream has no totalRecordCount element.
     */
    private long recordCount;
    private boolean isDisplayedHoldMyReceipts;

    private static final String TAG_CLAIMS_AND_ACTIVITY_TRANSACTIONS = "claimsAndActivityTransactions";
    private static final String TAG_TOTAL_RECORD_COUNT = "totalRecordCount";
    /**
     * Compared verbatim with element names, so this literal must match the spelling the stream
     * uses.
     */
    private static final String TAG_DISPLAY_HOLD_MY_RECEIPTS = "dispalyHoldMyReceipts";
    private static final String TAG_CLAIMS_AND_ACTIVITY_TRANSACTION = "claimsAndActivityTransaction";
    private static final String TAG_PARENT_TRANSACTION_ID = "parentTransactionID";
    private static final String TAG_TRANSACTION_ID = "transactionID";
    private static final String TAG_TRANSACTION_TYPE = "transactionType";
    private static final String TAG_BENEFIT_TYPE_ID = "benefitTypeID";
    private static final String TAG_TRANSACTION_DESCRIPTION = "transactionDescription";
    private static final String TAG_TRANSACTION_PROCESSED_DATE = "transactionProcessedDate";
    private static final String TAG_TRANSACTION_SERVICE_DATE = "transactionServiceDate";
    private static final String TAG_TRANSACTION_AMOUNT = "transactionAmount";
    private static final String TAG_TRANSACTION_SERVICE_DESCRIPTION = "transactionServiceDescription";
    private static final String TAG_TRANSACTION_STATUS = "transactionStatus";
    private static final String TAG_TRANSACTION_PAYMENT_STATUS = "transactionPaymentStatus";
    private static final String TAG_TRANSACTION_CLAIM_STATUS_ID = "claimStatusID";
    private static final String TAG_TRANSACTION_DETAIL_TRANSACTION_TYPE = "detailTransactionType";
    private static final String TAG_TRANSACTION_HAS_DETAILS = "hasDetails";

    public TransactionsParser(InputStream stream) {
        super(stream);
    }

    @Override
    protected List<Transaction> parseInternal() throws XmlPullParserException, IOException {
        // Field tags write through this reference, so they must appear inside a
        // claimsAndActivityTransaction element; it is null before the first such start tag.
        Transaction transaction = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (isStartTag(TAG_CLAIMS_AND_ACTIVITY_TRANSACTIONS)) {
                transactions = new ArrayList<Transaction>();
            } else if (isStartTag(TAG_TOTAL_RECORD_COUNT)) {
                // No fallback here: non-numeric or empty text throws NumberFormatException out of
                // parseInternal.
                recordCount = Long.parseLong(parser.nextText());
            } else if (isStartTag(TAG_DISPLAY_HOLD_MY_RECEIPTS)) {
                // True only for the text YES in any case, e.g. "yes" gives true; "Y", "NO" or
                // empty text gives false.
                isDisplayedHoldMyReceipts = "YES".equalsIgnoreCase(parser.nextText());
            } else if (isStartTag(TAG_CLAIMS_AND_ACTIVITY_TRANSACTION)) {
                transaction = new Transaction();
            } else if (isStartTag(TAG_PARENT_TRANSACTION_ID)) {
                // Any parse failure, e.g. empty or "abc", stores 0 instead of aborting the whole
                // parse.
                try {
                    transaction.setParentTransactionId(Long.parseLong(parser.nextText()));
                } catch (Exception e) {
                    transaction.setParentTransactionId(0);
                }
            } else if (isStartTag(TAG_TRANSACTION_ID)) {
                try {
                    transaction.setTransactionId(Long.parseLong(parser.nextText()));
                } catch (Exception e) {
                    transaction.setTransactionId(0);
                }
            } else if (isStartTag(TAG_TRANSACTION_TYPE)) {
                transaction.setTransactionType(parser.nextText());
            } else if (isStartTag(TAG_BENEFIT_TYPE_ID)) {
                // Unlike the id fields, bad text here is not caught and ends the parse with
                // NumberFormatException.
                transaction.setBenefitTypeId(Long.parseLong(parser.nextText()));
            } else if (isStartTag(TAG_TRANSACTION_DESCRIPTION)) {
                transaction.setTransactionDescription(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_PROCESSED_DATE)) {
                transaction.setProcessedDate(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_SERVICE_DATE)) {
                transaction.setTransactionServiceDate(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_AMOUNT)) {
                try {
                    // For example "12.50" gives 12.5, while unparseable text gives 0.0.
                    transaction.setTransactionAmount(Double.parseDouble(parser.nextText()));
                } catch (Exception e) {
                    transaction.setTransactionAmount(0d);
                }
            } else if (isStartTag(TAG_TRANSACTION_SERVICE_DESCRIPTION)) {
                transaction.setTransactionServiceDescription(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_STATUS)) {
                transaction.setTransactionStatus(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_PAYMENT_STATUS)) {
                transaction.setTransactionPaymentStatus(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_CLAIM_STATUS_ID)) {
                try {
                    transaction.setClaimStatusID(Long.parseLong(parser.nextText()));
                } catch (Exception e) {
                    transaction.setClaimStatusID(0);
                }
            } else if (isStartTag(TAG_TRANSACTION_DETAIL_TRANSACTION_TYPE)) {
                transaction.setDetailTransactionType(parser.nextText());
            } else if (isStartTag(TAG_TRANSACTION_HAS_DETAILS)) {
                transaction.setHasDetails("YES".equalsIgnoreCase(parser.nextText()));
            } else if (isEndTag(TAG_CLAIMS_AND_ACTIVITY_TRANSACTION)) {
                // The transaction is appended only at its end tag, so it enters the list once,
                // after all its fields are set; this needs the container start tag to have created
                // the list first.
                transactions.add(transaction);
            }
        }

        // Null when no container tag was seen; an empty list when the container held no
        // transactions.
        return transactions;
    }

    /**
     * Meaningful only after parseInternal has run.
     */
    public long getRecordCount() {
        return recordCount;
    }

    public boolean isDispalyedHoldMyReceipts() {
        return isDisplayedHoldMyReceipts;
    }

    @Override
    protected boolean isParsedDataValid() {
        boolean isValid = true;

        // The list is null only when the container start tag never appeared.
        if (transactions == null) {
            isValid = false;
        }

        return isValid;
    }
}
