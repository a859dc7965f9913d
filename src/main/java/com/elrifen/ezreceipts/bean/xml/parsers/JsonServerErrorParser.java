/*
 * Reads a JSON error body into an ExtendedMessage. Code is taken as an int, and Title, Message,
 * Description and AdditionalInfo as strings, with Message stored as the paragraph.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.google.gson.JsonObject;
import com.elrifen.ezreceipts.comm.net.http.parsers.JsonTextParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.IOException;
import java.io.InputStream;

public class JsonServerErrorParser extends JsonTextParser
{
	// Element names of the error messages
	private static final String ADDITIONAL_INFO = "AdditionalInfo";
	private static final String DESCRIPTION = "Description";
	private static final String MESSAGE = "Message";
	private static final String CODE = "Code";
	private static final String TITLE = "Title";
	
	private ExtendedMessage serverErrorMessage;

	public JsonServerErrorParser(InputStream in)
	{
		super(in);
		// Created up front so isParsedDataValid has an object to inspect, whatever parseInternal
		// managed to fill.
		serverErrorMessage = new ExtendedMessage();
	}
	
	@Override
	protected ExtendedMessage parseInternal() throws IOException, TextParserException
	{
		JsonObject serverErrorJsonObject;
		
		serverErrorJsonObject = getRootJsonObject();
		// Code, Title, Message and Description are required: an absent key gives null from get,
		// and the chained call throws.
		serverErrorMessage.setCode(serverErrorJsonObject.get(CODE).getAsInt());
		serverErrorMessage.setTitle(serverErrorJsonObject.get(TITLE).getAsString());
		serverErrorMessage.setParagraph(serverErrorJsonObject.get(MESSAGE).getAsString());
		serverErrorMessage.setDescription(serverErrorJsonObject.get(DESCRIPTION)
											.getAsString());
		serverErrorMessage.setAdditionalInfo(
						getElementAsString(ADDITIONAL_INFO,
										   serverErrorJsonObject));
		
		return serverErrorMessage;
	}

	@Override
	protected boolean isParsedDataValid()
	{
		try
		{
			// The result counts as valid only when both title and paragraph are set; code,
			// description and additional info are not checked.
			return serverErrorMessage.getTitle() != null
					&& serverErrorMessage.getParagraph() != null;
		}
		catch (Exception e)
		{
			return false;
		}
	}

}
