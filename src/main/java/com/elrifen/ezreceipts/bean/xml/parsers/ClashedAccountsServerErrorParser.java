/*
 * Collects the fields of a server error reply into one RedirectMessage by visiting every start tag
 * in the document, whatever its nesting. Each recognized tag's text is copied into the matching
 * field, and a tag that appears twice keeps its last value. A missing field only makes the result
 * invalid, since isParsedDataValid needs both title and message. A code that is not an integer
 * instead aborts the whole parse with TextParserException.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.elrifen.ezreceipts.a_framework.api.parser.BaseXmlParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.RedirectMessage;
import java.io.IOException;
import java.io.InputStream;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the server's clashed-accounts answer (HTTP 409): the error tags that XMLServerErrorParser
 * reads, plus the redirectUrl where the user can settle which account to keep.
 */
public class ClashedAccountsServerErrorParser extends BaseXmlParser
{
	private static final String TAG_TITLE = "title";
	private static final String TAG_MESSAGE = "message";
	private static final String TAG_DESCRIPTION = "description";
	private static final String TAG_ADDITIONAL_INFO = "additionalInfo";
	private static final String TAG_CODE = "code";
	private static final String TAG_REDIRECT_URL = "redirectUrl";

	/**
	 * Created up front, so parseInternal returns a non-null message even when no tag matched;
	 * validity is judged separately.
	 */
	private RedirectMessage clashedAccountsMessage = new RedirectMessage();

	public ClashedAccountsServerErrorParser( InputStream stream ) throws TextParserException
	{
		super(stream);
	}

	@Override
	protected boolean isParsedDataValid()
	{
		// For example, a reply with a title and a description but no message element is invalid.
		return clashedAccountsMessage.getTitle() != null && clashedAccountsMessage.getParagraph() != null;
	}

	@Override
	protected RedirectMessage parseInternal() throws XmlPullParserException, IOException, TextParserException
	{
		while (parser.next() != XmlPullParser.END_DOCUMENT)
		{
			if (parser.getEventType() == XmlPullParser.START_TAG)
			{
				switch (parser.getName()) {
					case TAG_DESCRIPTION:
						clashedAccountsMessage.setDescription(parser.nextText());
						break;
					case TAG_TITLE:
						clashedAccountsMessage.setTitle(parser.nextText());
						break;
					case TAG_MESSAGE:
						clashedAccountsMessage.setParagraph(parser.nextText());
						break;
					case TAG_CODE:
						try {
							// The text is parsed as it stands, without trimming, so only a bare
							// integer such as "409" is accepted.
							clashedAccountsMessage.setCode(Integer.parseInt(parser.nextText()));
						}
						catch (NumberFormatException nfe)
						{
							throw new TextParserException(nfe);
						}
						break;
					case TAG_ADDITIONAL_INFO:
						clashedAccountsMessage.setAdditionalInfo(parser.nextText());
						break;
					case TAG_REDIRECT_URL:
						clashedAccountsMessage.setRedirectUrl(parser.nextText());
						break;
					// Unrecognized tags are left unread, so the loop still reaches any known tags
					// nested inside them.
					default:
						break;
				}
			}
		}

		return clashedAccountsMessage;
	}
}
