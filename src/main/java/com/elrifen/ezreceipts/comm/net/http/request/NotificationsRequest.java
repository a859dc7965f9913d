/*
 * Requests the notification list as JSON with a GET, scoped to a resource id that prepareHeaders
 * appends to the path. parseNotifications reads the status from the shared httpClient. A 200 runs
 * NotificationsParser over the body and wraps its list with status 0, and any other code wraps the
 * parsed server error with status -1. A NotificationsResponseException at either level yields a
 * null response.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.framework.comm.Response;
import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.bean.xml.parsers.NotificationsParser;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.AbstractTextParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class NotificationsRequest extends WageHttpRequest
{
	/**
	 * This is -1 when the two-argument constructor is used, and it is still appended to the path
	 * in that case.
	 */
	private final long resourceId;
	
	public NotificationsRequest(String path, String domainPath)
	{		
		this(path, domainPath, -1);
		this.contentType = "application/json";
	}
	
	public NotificationsRequest(String path, String domainPath, long resourceId)
	{
		super(Endpoints.NOTIFICATIONS, path, domainPath);
		this.contentType = "application/json";
		this.resourceId = resourceId;
	}
	
	@Override
	protected String getHttpMethod()
	{
		return "GET";
	}
	
	@Override
	public Response parseResponse(InputStream responseStream) throws TextParserException, IOException 
	{
		Response response = null;
		try
		{
			response = parseNotifications(responseStream);
		}
		catch(NotificationsResponseException e)
		{
			response = null;
		}
		return response;
	}
	
	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException
	{
		// The parent's header setup runs first, then the stored path is rewritten in place, so
		// each call to prepareHeaders adds one more id segment.
		super.prepareHeaders();
		
		this.path = appendResourceId(this.path);
	}
	
	/**
	 * Adds a slash if one is missing, then the id wrapped in braces. For example, path
	 * "notifications" with id 42 becomes "notifications/{42}", and "notifications/" gives the same
	 * result.
	 */
	protected String appendResourceId(String path)
	{
		if (!path.endsWith("/"))
		{
			path += "/";
		}
		
		path += "{" + resourceId + "}";
		
		return path;
	}
	
	public NotificationsResponse parseNotifications(InputStream responseStream) throws TextParserException, IOException
	{		
		NotificationsResponse response = null;
		
		try
		{
			if(httpClient.getStatusCode() == 200)
			{
				AbstractTextParser parser = new NotificationsParser(responseStream);			
				response = new NotificationsResponse(this, (ArrayList) parser.parse());
			}
			else
			{
				response = new NotificationsResponse(this, parseServerError(responseStream, true));
			}
		}
		catch(NotificationsResponseException e)
		{
			response = null;
		}
		
		return response;
	}
	
	public static class NotificationsResponse extends Response
	{
		private ArrayList notifications;
		
		public NotificationsResponse(NotificationsRequest request, ArrayList<Notification> notifications)
		{
			super(0, request);
			this.notifications = notifications;
		}

		public NotificationsResponse(NotificationsRequest request, ExtendedMessage extendedMessage)
		{
			super(-1, request, extendedMessage);
		}

		public ArrayList getNotifications()
		{
			return notifications;
		}
	}
}
