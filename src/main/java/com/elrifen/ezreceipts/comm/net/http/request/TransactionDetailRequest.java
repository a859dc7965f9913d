/*
 * Downloads one transaction's detail through the FileDownloadRequest flow, sending the benefit
 * type, transaction type and transaction id as URL-encoded form fields.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.android.comm.http.FormInput;
import app.format.DateFormatter;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TransactionDetailRequest extends FileDownloadRequest
{
	private long benefitTypeId;
	private String transactionType;
	private long transactionId;
	public TransactionDetailRequest(String httpMethod, String path, int endpointUrlType, long beneftiTypeId, String transactionType, long transactionId, String domainPath)
	{
		super(httpMethod, path, endpointUrlType, domainPath);
		this.benefitTypeId = beneftiTypeId;
		this.transactionType = transactionType;
		this.transactionId = transactionId;
	}
	
	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException
	{
		// Runs the parent's header setup first, then sets the form content type and supplies the
		// three fields through setParameters.
		super.prepareHeaders();
		httpClient.setHeaderValue("Content-type","application/x-www-form-urlencoded; charset=utf-8");

		List<FormInput> formParams = new ArrayList<FormInput>();
		formParams.add(new FormInput("benefitTypeID",String.valueOf(benefitTypeId)));
		// The transaction type string goes through DateFormatter.format before it is sent, rather
		// than being sent as given.
		formParams.add(new FormInput("transactionType",DateFormatter.format(transactionType)));
		formParams.add(new FormInput("transactionID",String.valueOf(transactionId)));
		httpClient.setParameters(formParams);
	}	
}
