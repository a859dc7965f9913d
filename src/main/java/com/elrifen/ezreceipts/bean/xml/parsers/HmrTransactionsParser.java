/*
 * Walks an XML stream with the base class's pull parser and collects transaction records. A list
 * is created when the hmrTransactions element opens. Each hmrTransaction start tag begins a new
 * record, and the child tags receiptID, header, description, submissionDate, receivedDate and
 * status fill it. The record's end tag appends it to the list. The totalRecordCount text is kept
 * separately and exposed by getRecordCount, and tags with other names are passed over.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.elrifen.ezreceipts.a_framework.api.parser.BaseXmlParser;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HmrTransactionsParser extends BaseXmlParser {

	// Tags
	private static final String TAG_HMR_TRANSACTIONS = "hmrTransactions";
	private static final String TAG_TOTAL_RECORD_COUNT = "totalRecordCount";
	private static final String TAG_HMR_TRANSACTION = "hmrTransaction";
	private static final String TAG_RECEIPT_ID = "receiptID";
	private static final String TAG_HEADER = "header";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_SUBMISSION_DATE = "submissionDate";
	private static final String TAG_RECEIVE_DDATE = "receivedDate";
	private static final String TAG_STATUS = "status";

	/**
	 * Stays 0 until a totalRecordCount element has been read.
	 */
	private long recordCount;
	/**
	 * Remains null when no hmrTransactions element occurs; parseInternal then returns null and
	 * isParsedDataValid reports false.
	 */
	private List<HmrTransaction> hmrTransactions;
	
	public HmrTransactionsParser(InputStream in) {
		super(in);
	}
	
	public long getRecordCount() {
		return this.recordCount;
	}

	@Override
	protected List<HmrTransaction> parseInternal() throws XmlPullParserException, IOException {
		HmrTransaction hmrTransaction = null;
		while (true) {
			// nextText in the branches below leaves the parser on the element's end tag, so this
			// call moves past it to the next event.
			int eventType = this.parser.next();
			if (eventType == XmlPullParser.END_DOCUMENT) {
				break;
			}
			if (isStartTag(TAG_HMR_TRANSACTIONS)) {
				this.hmrTransactions = new ArrayList<HmrTransaction>();
				
			// count
			} else if (isStartTag(TAG_TOTAL_RECORD_COUNT)) {
				// Long.parseLong throws NumberFormatException on non-numeric count text, and that
				// exception is not caught here.
				this.recordCount = Long.parseLong(this.parser.nextText());
				
				
			// Transaction 
			} else if (isStartTag(TAG_HMR_TRANSACTION)) {
				hmrTransaction = new HmrTransaction();
			} else if (isStartTag(TAG_RECEIPT_ID)) {
				hmrTransaction.setReceiptID(Long.parseLong(this.parser.nextText()));
			} else if (isStartTag(TAG_HEADER)) {
				hmrTransaction.setHeader(this.parser.nextText());
			} else if (isStartTag(TAG_DESCRIPTION)) {
				hmrTransaction.setDescription(this.parser.nextText());
			} else if (isStartTag(TAG_SUBMISSION_DATE)) {
				hmrTransaction.setSubmissionDate(this.parser.nextText());
			} else if (isStartTag(TAG_RECEIVE_DDATE)) {
				hmrTransaction.setReceivedDate(this.parser.nextText());
			} else if (isStartTag(TAG_STATUS)) {
				hmrTransaction.setStatus(this.parser.nextText());
			
			
			} else if (isEndTag(TAG_HMR_TRANSACTION)) {
				// The record is appended once per end tag. Clearing the reference closes its
				// scope, so the next hmrTransaction start tag begins a new object.
				this.hmrTransactions.add(hmrTransaction);
				hmrTransaction = null;
			}
		}
		return this.hmrTransactions;
	}

	@Override
	protected boolean isParsedDataValid() {
		try {
			return this.hmrTransactions != null;
		} catch (Exception e) {
			return false;
		}
	}

}
