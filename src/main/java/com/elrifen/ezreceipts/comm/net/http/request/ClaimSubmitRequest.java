/*
 * Submits a claim as a multipart POST and turns the server's reply into a ClaimSubmitResult.
 * Before sending, prepareHeaders adds the claim's submission token and, outside the expedited
 * flow, one file part per attached file. On the expected status, parseClaimResponse stores the
 * ClaimFormID cookie on the claim and decodes the NewDependentIDs cookie into a map. Any other
 * status becomes an error result.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import android.text.TextUtils;

import com.elrifen.framework.comm.Response;

import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.FileItem;
import com.elrifen.ezreceipts.bean.PmbClaim;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class ClaimSubmitRequest extends WageHttpRequest {

	static public class ClaimSubmitResult extends Response {
		
		private Map dependentIdMap;
		private String token;
		private boolean expedited;
		
		public ClaimSubmitResult(int resultCode, ClaimSubmitRequest request, Map<Long, Long> dependentIdMap, String token, boolean expedited) {
			super(resultCode, request);
			this.dependentIdMap = dependentIdMap;
			this.token = token;
			this.expedited = expedited;
		}
		
		/**
		 * Error form: map and token stay null and expedited stays false.
		 */
		public ClaimSubmitResult(int resultCode, ClaimSubmitRequest request, ExtendedMessage exMsg) {
			super(resultCode, request, exMsg);			
		}
		
		public String getToken() {
			return token;
		}

		public Map<Long, Long> getDependentIdMap() {
			return dependentIdMap;
		}
		
		public boolean isExpedited() {
			return expedited;
			
		}
	}

	protected Claim claim;
	private static String CLAIM_FORM_ID_HEADER = "ClaimFormID";
	private static String NEW_DEPENDENT_IDS_HEADER = "NewDependentIDs";

	public ClaimSubmitRequest( String userName, Claim claim, String policyNumber ){
		super(Endpoints.CLAIM_SUBMIT, userName, policyNumber);
		this.claim = claim;
	}

	public ClaimSubmitRequest( String userName, Claim claim, int userClaimPath ){
		// Fills the resource URL template for userClaimPath with the claim's path-encoded user
		// name and passes the result where the other constructor takes policyNumber.
		this(userName, claim,  String.format(getResourceUrl(userClaimPath), PathEncoder.encodePath(claim.getUserName())) );
	}

	/**
	 * True only for a PmbClaim with benefit type id 5 whose AI status is EXPEDITED_FLOW; any
	 * RuntimeException during the checks yields false.
	 */
	private boolean isExpeditedFlow(){
		boolean result = false;
		try {
		if( claim instanceof PmbClaim ){
			if( claim.getBenefitTypeId() == 5L){
				PmbClaim  pmbClaim = (PmbClaim) claim;
				result = pmbClaim.getClaimAiStatus() == PmbClaim.ClaimAiStatus.EXPEDITED_FLOW;
			}
		}
		} catch( RuntimeException ex){
		}
		return result;
	}

	@Override
	protected String getHttpMethod() {
		return "POST";
	}

	@Override
	public Response parseResponse( InputStream stream ) throws TextParserException, IOException {
		try {
			return parseClaimResponse(stream);
		}
		catch( IOException ex ) {
			// An IOException while parsing yields a null response instead of propagating.
			return null;
		}
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		String token = claim.getSubmissionToken();
		if ( !TextUtils.isEmpty(token) ) {
			httpClient.addHeader("submission-token", token);
		}

		httpClient.reset();

		// Expedited claims are sent without any receipt file parts.
		if( !isExpeditedFlow() ){
			for ( Object element : claim.getFiles().getFileItems() ) {
				httpClient.addPart(FileUploadPart.fromFile(getFileFieldName(), ((FileItem)element).getPath()));
			}
		}
	}
	
	public Claim getClaim() {
		return claim;
	}
	
	protected String getFileFieldName() {
		return "receiptImages";
	}
	
	protected int getExpectedStatus() {
		return HttpURLConnection.HTTP_OK;
	}

	public ClaimSubmitResult parseClaimResponse(InputStream responseStream) throws TextParserException, IOException {
		if ( ((WageHttpRequest)this).httpClient.getStatusCode() == getExpectedStatus() ) {
			String claimToken =  getCookieValue( CLAIM_FORM_ID_HEADER );
			// The token is returned only in the expedited flow, but the form id is stored on the
			// claim either way.
			final String token = isExpeditedFlow() ? claimToken : null;
			if( claimToken != null ){
				// A non-numeric cookie value throws NumberFormatException here.
				long claimIDLong = Long.parseLong(claimToken);
				claim.setClaimFormId( claimIDLong);
			}
			Map<Long,Long> map = new HashMap<Long, Long>();
			String newDependentIds = getCookieValue( NEW_DEPENDENT_IDS_HEADER );
			logger.e("NewDependentIDs header:" + newDependentIds );
			if( newDependentIds != null ){
				// entries of the form "key:value" separated by '|'
				newDependentIds = URLDecoder.decode(newDependentIds, "UTF-8");
				// For example, "12:34|56:78" becomes {12=34, 56=78}; an item without a colon
				// throws ArrayIndexOutOfBoundsException on inner[1].
				String[] depItems = newDependentIds.split("\\|");
				for( String depItem : depItems ){
					String[] inner = depItem.split(":");
					map.put(Long.parseLong(inner[0]), Long.parseLong(inner[1]) );
				}
				
			}
			
			// Runs after the form id was set above, so it is true only when the id is still -1,
			// for example when no ClaimFormID cookie came back; this flag is what the result
			// reports as expedited.
			boolean pmbFirstSubmission = false;
			if( claim instanceof PmbClaim ){
				if( claim.getBenefitTypeId() == 5L){
					if( claim.getClaimFormId() == -1L ){
						pmbFirstSubmission = true;
					}
				}
			}
					

			return new ClaimSubmitResult(0, this,map, token, pmbFirstSubmission );
		}
		else {
			// Result code -1 carries the server error parsed from the response body.
			return new ClaimSubmitResult(-1, this, parseServerError(responseStream, false));
		}
	}
}
