/*
 * Downloads a receipt's detail through the FileDownloadRequest flow, sending the receipt id as a
 * URL-encoded form field.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReceiptDetailRequest  extends FileDownloadRequest
{
	private long receiptId;
	public ReceiptDetailRequest(String httpMethod, String path, int endpointUrlType, long receiptId, String domainPath) {
		super(httpMethod, path, endpointUrlType, domainPath);
		this.receiptId = receiptId;
	}
	
	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException
	{
		// The form content type and the single receiptID parameter are set after the parent's
		// headers, so they are applied last.
		super.prepareHeaders();
		httpClient.setHeaderValue("Content-type","application/x-www-form-urlencoded; charset=utf-8");

		List<FormInput> formParams = new ArrayList<FormInput>();
		formParams.add(new FormInput("receiptID",String.valueOf(receiptId)));
		httpClient.setParameters(formParams);
	}	

}
