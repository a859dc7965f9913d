/*
 * Posts a paged transaction query as URL-encoded form fields and parses the reply into a
 * TransactionsResponse. The constructor decides which fields are sent. The list form takes
 * pageCount from the caller and leaves transactionId at -1. The detail form fixes pageCount at 1
 * and supplies a transaction id and sub type, which prepareHeaders then adds. On a 200 reply
 * parseTransactions picks a parser by transaction type, and the hold-my-receipts branch also
 * deletes local submitted folders under userFolder. Other codes yield status -1 with the parsed
 * server error.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.comm.Response;
import com.elrifen.framework.android.comm.http.FormInput;
import app.bitmap.ImageStorage;
import app.util.io.FileUtil;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.bean.xml.parsers.HmrTransactionsParser;
import com.elrifen.ezreceipts.bean.xml.parsers.TransactionsParser;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.TransactionType;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TransactionsRequest extends WageHttpRequest
{
	private int pageCount;
	private long benefitTypeId; // Benefit Type Id
	private String transactionType;
	private long employeeId;
	private String userFolder;
	/**
	 * -1 means no specific transaction, and prepareHeaders only sends transactionID and
	 * subTransactionType when the value differs from it.
	 */
	private long transactionId  = -1;
	private String subTransactionType;
	
	// If DO NOT require transactionId and sub transaction type
	public TransactionsRequest(String userFolder, String path, int pageCount, ProgramType programType, TransactionType transactionType,
			long employeeId, String domainPath)
	{
		super(Endpoints.TRANSACTIONS, path, domainPath);
		this.userFolder = userFolder;
		this.pageCount = pageCount;
		// The enum inputs are reduced to plain values here: the program's benefit type id and the
		// transaction type's constant name, which parseTransactions later compares as a string.
		this.benefitTypeId = programType.getBenefitTypeId();
		this.transactionType = transactionType.name();
		this.employeeId = employeeId;
	}
	
	// If DO require transaction id and sub transaction type
	public TransactionsRequest(String userFolder, String path, long employeeId, String transactionType, 
			long benefitTypeId, String subTransactionType, long transactionId, String domainPath)
	{
		super(Endpoints.TRANSACTIONS, path, domainPath);
		this.userFolder = userFolder;
		this.employeeId = employeeId;
		this.transactionType = transactionType;
		this.benefitTypeId = benefitTypeId;
		// A single-transaction query always requests page 1, and passing -1 as transactionId here
		// would drop the sub type and id from the form.
		this.pageCount = 1;
		this.transactionId = transactionId;
		this.subTransactionType = subTransactionType;
	}
	
	@Override
	protected String getHttpMethod()
	{
		return "POST";
	}
	
	@Override
	public Response parseResponse(InputStream responseStream) throws TextParserException, IOException 
	{
		Response response = null;
		try
		{
			response = parseTransactions(responseStream);
		}
		catch(MalformedResponseException e)
		{
			// A MalformedResponseException during parsing yields a null Response rather than an
			// error response.
			response = null;
		}
		return response;
	}
	
	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException
	{
		super.prepareHeaders();
		httpClient.setHeaderValue("Content-type","application/x-www-form-urlencoded; charset=utf-8");
	
		List<FormInput> formParams = new ArrayList<FormInput>();
		formParams.add(new FormInput("employeeID",String.valueOf(employeeId)));
		formParams.add(new FormInput("transactionType",transactionType));
		formParams.add(new FormInput("benefitTypeID",String.valueOf(benefitTypeId)));
		// For example, employeeId 7, type X, benefit 3 and page 2 send employeeID=7,
		// transactionType=X, benefitTypeID=3 and pageCount=2, with no transaction fields because
		// transactionId is -1.
		formParams.add(new FormInput("pageCount",String.valueOf(pageCount)));
		
		if(transactionId != -1) {
			formParams.add(new FormInput("subTransactionType",subTransactionType));
			formParams.add(new FormInput("transactionID",String.valueOf(transactionId)));
		}
		
		httpClient.setParameters(formParams);		
	}
	
	public String getUserFolder()
	{
		return userFolder;
	}

	public TransactionsResponse parseTransactions(InputStream responseStream) throws TextParserException, IOException
	{
		TransactionsResponse response = null;
		
		if(httpClient.getStatusCode() == 200)
		{			
			// The match is on the stored string, so it holds for the list constructor's enum
			// constant name or the detail constructor's argument only when that text is exactly
			// equal.
			if(transactionType.equals("ALL_HOLD_MY_RECEIPTS")) { 
				HmrTransactionsParser parser = new HmrTransactionsParser(responseStream);
				// Arguments are evaluated left to right, so getRecordCount is read after parse()
				// has run over the stream.
				response = new TransactionsResponse(0, this, (List) parser.parse(), parser.getRecordCount());
				List<HmrTransaction> hmrTransactions = response.getTransactions();
				// Delete the local files of receipts that are no longer pending
				for(HmrTransaction hmrTransaction:hmrTransactions) {
					// A null status also counts as not pending, because the constant is the
					// receiver of equals.
					if(!"PENDING".equals(hmrTransaction.getStatus())) {
						File submittedFile = ImageStorage.findSubmittedFolder(this.userFolder, String.valueOf(hmrTransaction.getReceiptID()));
						// A null result from findSubmittedFolder is skipped.
						if (submittedFile != null)
							FileUtil.deleteFileOrFolder(submittedFile.getAbsolutePath());
					}
				}
			} else {								
				TransactionsParser parser = new TransactionsParser(responseStream);
				// The general parser also reports whether hold-my-receipts was displayed, and only
				// this five-argument constructor stores that flag.
				response = new TransactionsResponse(0, this, (List) parser.parse(), parser.getRecordCount(), parser.isDispalyedHoldMyReceipts());
			}
		}
		else
		{
			response = new TransactionsResponse(-1, this, parseServerError(responseStream, false));
		}
		
		return response;
	}
	
	public static class TransactionsResponse extends Response
	{
		private List transactions;
		private long recordCount;
		private boolean displayedHoldMyReceipts;
		/**
		 * This is true only when the four-argument constructor is used, as the hold-my-receipts
		 * branch does, so callers can tell which element type the raw list holds.
		 */
		private boolean hmrTransactions;

		public TransactionsResponse(int status, TransactionsRequest request,List<Transaction> transactions, long recordCount, boolean displayedHoldMyReceipts)
		{			
			super(status, request);
			this.recordCount = recordCount;
			this.transactions = transactions;
			this.displayedHoldMyReceipts = displayedHoldMyReceipts;
		}

		/**
		 * Both list constructors erase to List, so they are told apart by the extra boolean in the
		 * other one, not by element type.
		 */
		public TransactionsResponse(int status, TransactionsRequest request,List<HmrTransaction> transactions, long recordCount) {
			super(status, request);
			this.recordCount = recordCount;
			this.transactions = transactions;
			this.hmrTransactions = true;
		}

		/**
		 * On this error path, transactions stays null and recordCount stays 0.
		 */
		public TransactionsResponse(int status, TransactionsRequest request, ExtendedMessage extendedMessage)
		{
			super(status, request, extendedMessage);
		}

		public List getTransactions()
		{
			return transactions;
		}
		
		public long getRecordCount()
		{
			return recordCount;
		}

		public boolean isHmrTransactions() {
			return hmrTransactions;
		}
	}	
}
