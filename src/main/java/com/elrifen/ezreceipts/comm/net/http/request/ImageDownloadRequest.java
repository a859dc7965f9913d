/*
 * Fetches a single image with a GET that is marked as not needing authentication, and wraps the
 * reply for the caller. handleDownloadResponse treats 200, 304 and 404 alike as status 0. It keeps
 * the unread body stream, the Last-Modified header and the HTTP code together, so a caller must
 * check getStatusCode to tell a fresh image from an unchanged or absent one. Other codes become
 * status -1 with a parsed server error.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.comm.Response;
import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.IOException;
import java.io.InputStream;

public class ImageDownloadRequest extends ImageRequest
{
	public ImageDownloadRequest(String domainPath, ImageInfo imageInfo, String path)
	{
		super(Endpoints.IMAGE_DOWNLOAD, domainPath, imageInfo);
		this.path = path;
		this.contentType = "image/*";
	}
	
	@Override
	protected String getHttpMethod()
	{
		return "GET";
	}	
	
	@Override
	protected boolean requiresAuth()
	{
		return false;
	}
	
	@Override
	public Response parseResponse(InputStream responseStream) throws TextParserException, IOException
	{
		Response response = null;
		
		try
		{
			response = handleDownloadResponse(responseStream);
		}
		catch(ImageDownloadResponseException e)
		{
			response = null;
		}
		
		return response;
	}
	
	public ImageDownloadResponse handleDownloadResponse(InputStream responseStream) throws TextParserException, IOException
	{
		ImageDownloadResponse response = null;
		
		logger.e("Checking or downloading image: " + imageInfo.getKey() + ", url: " + this.getPath());

		if((httpClient.getStatusCode() == 200) || (httpClient.getStatusCode() == 304) || (httpClient.getStatusCode() == 404)) 
		{
			// The header value is stored unparsed and is kept on 304 and 404 replies as well as on
			// 200.
			String lastModifiedValue = getFirstHeaderValue("Last-Modified");
			logger.e("lastModifiedValue " + lastModifiedValue); 
			// The body stream is handed over unread, so the caller reads the image bytes from it.
			response = new ImageDownloadResponse(0, this, responseStream, lastModifiedValue, httpClient.getStatusCode());
		}
		else
		{
			response = new ImageDownloadResponse(-1, this, parseServerError(responseStream, false));
		}
		
		return response;
	}
	
	public static class ImageDownloadResponse extends Response
	{
		private InputStream stream;
		private String lastModified;
		private int statusCode;
		
		public ImageDownloadResponse(int status, ImageDownloadRequest request, InputStream stream, String lastModified, int statusCode)
		{
			super(status, request);
			this.stream = stream;
			this.lastModified = lastModified;
			this.statusCode = statusCode;
		}

		/**
		 * On this error path, stream and lastModified stay null and statusCode stays 0, so
		 * getStream returns null when the status is -1.
		 */
		public ImageDownloadResponse(int status, ImageDownloadRequest request, ExtendedMessage extendedMessage)
		{
			super(status, request, extendedMessage);
		}

		public InputStream getStream()
		{
			return stream;
		}

		public String getLastModified()
		{
			return lastModified;
		}
		
		public int getStatusCode()
		{
			return statusCode;
		}
	}	
}
