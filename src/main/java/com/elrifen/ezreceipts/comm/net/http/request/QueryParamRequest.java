/*
 * Fetches one server value with a GET: the query and user name go to the QUERY_PARAM endpoint, and
 * the answer comes back in a response header rather than the body. fetchResult returns a
 * QueryResult with code 0 and the header value on status 200, or code -1 with the parsed server
 * error otherwise.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.comm.Response;

import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class QueryParamRequest extends WageHttpRequest {

	public QueryParamRequest( String query, String userName) {
		super(Endpoints.QUERY_PARAM, query, userName);
	}

	@Override
	protected String getHttpMethod() {
		return "GET";
	}

	@Override
	public Response parseResponse(InputStream stream) throws TextParserException, IOException {
		try {
			return fetchResult(stream);
		}
		catch( ArrayIndexOutOfBoundsException aex ) {
			return null;
		}
	}

	/**
	 * Only the code-0 constructor sets the value; on the error path it stays null.
	 */
	static public class QueryResult extends Response {
		
		private String value;

		public QueryResult(int code, QueryParamRequest request, String value) {
			super(code, request);
			this.value = value;
		}
		
		public QueryResult(int code, QueryParamRequest request, ExtendedMessage exMsg) {
			super(code, request, exMsg);
		}

		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}
	}
	
	public QueryResult fetchResult( InputStream stream ) throws TextParserException, IOException {
		if ( ( (WageHttpRequest)this).httpClient.getStatusCode() == HttpURLConnection.HTTP_OK ) {
			String result;
			
			// Only the first value of the QueryParam-1 header is used; the body stream is read
			// only on the failure path.
			result = getFirstHeaderValue("QueryParam-1");
						
			return new QueryResult(0, this, result);
		}
		else {
			return new QueryResult(-1, this, parseServerError(stream, false));
		}
	}
}
