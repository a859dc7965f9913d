/*
 * Pull-parses a server error XML stream into one ExtendedMessage. It copies the text of the title,
 * message, description, additionalInfo and code elements wherever they appear, at any depth. The
 * message text goes into the paragraph field. The result counts as valid only when both title and
 * message were found.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.elrifen.ezreceipts.a_framework.api.parser.BaseXmlParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLServerErrorParser extends BaseXmlParser
{
	private static final String TAG_TITLE = "title";
	private static final String TAG_MESSAGE = "message";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_ADDITIONAL_INFO = "additionalInfo";
	private static final String TAG_CODE = "code";
	
	/**
	 * Each matching tag overwrites its field, so the last occurrence of a repeated tag wins.
	 */
	private ExtendedMessage serverErrorMessage = new ExtendedMessage();
	
	public XMLServerErrorParser( InputStream stream ) throws TextParserException
	{
		super(stream);
	}

	@Override
	protected boolean isParsedDataValid()
	{
		boolean isValid = true;
		
		// Description, code and additionalInfo are optional and do not affect validity.
		if (serverErrorMessage.getTitle() == null
				|| serverErrorMessage.getParagraph() == null)
		{
			isValid = false;
		}
		
		return isValid;
	}

	@Override
	protected ExtendedMessage parseInternal() throws XmlPullParserException, IOException, TextParserException
	{
		while (parser.next() != XmlPullParser.END_DOCUMENT)
		{
			String tag;
			// Only start tags are examined; nextText consumes the element's text and end tag, so
			// the loop resumes after the element.
			if (parser.getEventType() == XmlPullParser.START_TAG)
			{
				tag = parser.getName();
				switch (tag) {
					case TAG_DESCRIPTION:
						serverErrorMessage.setDescription(parser.nextText());
						break;
					case TAG_TITLE:
						serverErrorMessage.setTitle(parser.nextText());
						break;
					case TAG_MESSAGE:
						serverErrorMessage.setParagraph(parser.nextText());
						break;
					case TAG_CODE:
						try {
							serverErrorMessage.setCode(Integer.parseInt(parser.nextText()));
						}
						catch (NumberFormatException nfe)
						{
							// For example the code "E12" fails to parse and reaches callers
							// wrapped as a TextParserException.
							throw new TextParserException(nfe);
						}
						break;
					case TAG_ADDITIONAL_INFO:
						serverErrorMessage.setAdditionalInfo(parser.nextText());
						break;
					default:
						break;
				}
			}
		}
		
		return serverErrorMessage;
	}

}
