/*
 * Builds the DELETE call for one remote image and turns its HTTP status into a Response.
 * parseResponse hands off to handleDeleteResponse, which reads the status code from the shared
 * httpClient, so it is only meaningful once a reply has arrived. Success carries status 0 and the
 * HTTP code. Any other code carries -1 and the parsed server error, and an
 * ImageDeleteResponseException yields null.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.comm.Response;
import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.IOException;
import java.io.InputStream;

public class ImageDeleteRequest extends ImageRequest
{
	public ImageDeleteRequest(String domainPath, ImageInfo imageInfo, String path)
	{
		super(Endpoints.IMAGE_DELETE, domainPath, imageInfo);
		// path is the inherited field, assigned after the parent constructor so this value is the
		// one left in place.
		this.path = path;
	}
	
	@Override
	protected String getHttpMethod()
	{
		return "DELETE";
	}
	
	@Override
	public Response parseResponse(InputStream responseStream) throws TextParserException, IOException
	{
		Response response = null;
		
		try
		{
			response = handleDeleteResponse(responseStream);
		}
		catch(ImageDeleteResponseException e)
		{
			response = null;
		}
		
		return response;
	}
	
	public ImageDeleteResponse handleDeleteResponse(InputStream responseStream) throws TextParserException, IOException
	{		
		ImageDeleteResponse response = null;
		
		logger.e("Deleting remote image: " + imageInfo.getKey() + ", url: " + this.getPath());
		
		// A missing image (404) counts as already deleted
		if(httpClient.getStatusCode() == 200 || httpClient.getStatusCode() == 404) 
		{
			response = new ImageDeleteResponse(0, this, httpClient.getStatusCode());
		}
		else
		{
			// The error constructor leaves statusCode at its default of 0, so that field only
			// holds a real HTTP code when the status is 0.
			response = new ImageDeleteResponse(-1, this, parseServerError(responseStream, false));			
		}
		
		return response;
	}
	
	public static class ImageDeleteResponse extends Response
	{
		private int statusCode;
		
		public ImageDeleteResponse(int status, ImageDeleteRequest request, int statusCode)
		{
			super(status, request);
			this.statusCode = statusCode;
		}

		public ImageDeleteResponse(int status, ImageDeleteRequest request, ExtendedMessage extendedMessage)
		{
			super(status, request, extendedMessage);
		}
	}	
}
