/*
 * Builds a list of Provider objects from an XML stream using the base class's pull parser. A
 * provider start tag opens a new Provider, which id and name fill directly. An address element is
 * assembled field by field and attached when it closes. A phoneNumber element creates a Phone that
 * is attached at once and takes any phoneExtension that follows. Each provider is appended at its
 * end tag, and since isParsedDataValid always returns true, input without providers gives an
 * empty, valid list.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.elrifen.ezreceipts.a_framework.api.parser.BaseXmlParser;
import com.elrifen.ezreceipts.bean.registration.Address;
import com.elrifen.ezreceipts.bean.registration.Phone;
import com.elrifen.ezreceipts.bean.xml.userall.Provider;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ProvidersParser extends BaseXmlParser {

	private static final String TAG_PROVIDER = "provider";
	private static final String TAG_PROVIDER_ID = "id";
	private static final String TAG_PROVIDER_NAME = "name";
	
	private static final String TAG_PROVIDER_ADDRESS = "address";
	private static final String TAG_PROVIDER_STREET_1 = "street1";
	private static final String TAG_PROVIDER_STREET_2 = "street2";
	private static final String TAG_PROVIDER_CITY = "city";
	private static final String TAG_PROVIDER_STATE = "state";
	private static final String TAG_PROVIDER_ZIP = "zip";
	private static final String TAG_PROVIDER_ZIP4 = "zip4";
	
	private static final String TAG_PROVIDER_PHONE = "phoneNumber";
	private static final String TAG_PROVIDER_PHONE_EXT = "phoneExtension";
	
	public ProvidersParser(InputStream in) throws IOException, TextParserException {
		super(in);
	}

	@Override
	protected ArrayList<Provider> parseInternal() throws XmlPullParserException,
			IOException {
		Provider provider = null;
		ArrayList<Provider> providers = new ArrayList<Provider>();
		
		// Address and phone are held across loop turns so that tags read later can update the
		// objects opened by earlier tags.
		Address address = null;
		Phone phone = null;
		
		while (true) {
			int eventType = this.parser.next();
			if (eventType == XmlPullParser.END_DOCUMENT) {
				break;
			}
			
			if (isStartTag(TAG_PROVIDER)) {
				provider = new Provider();
			} else if (isStartTag(TAG_PROVIDER_ID)) {
				try {
					// An id that is not a number, such as "A12", is swallowed and the id is left
					// unset, while parsing carries on.
					provider.setId(Long.parseLong(this.parser.nextText()));
				} catch (Exception ignore) {}
				
			} else if (isStartTag(TAG_PROVIDER_NAME)) {
				provider.setName(this.parser.nextText());

			
			} else if (isStartTag(TAG_PROVIDER_ADDRESS)) {
				address = new Address();
			} else if (isStartTag(TAG_PROVIDER_STREET_1)) {
				address.setStreet1(this.parser.nextText());
			} else if (isStartTag(TAG_PROVIDER_STREET_2)) {
				address.setStreet2(this.parser.nextText());
			} else if (isStartTag(TAG_PROVIDER_CITY)) {
				address.setCity(this.parser.nextText());
			} else if (isStartTag(TAG_PROVIDER_STATE)) {
				address.setState(this.parser.nextText());
			} else if (isStartTag(TAG_PROVIDER_ZIP)) {
				address.setZip(this.parser.nextText());
			} else if (isStartTag(TAG_PROVIDER_ZIP4)) {
				address.setZip4(this.parser.nextText());
			} else if (isEndTag(TAG_PROVIDER_ADDRESS)) {
				// The address is attached only when its element closes, after all of its field
				// tags have been applied.
				provider.setAddress(address);
				
			} else if (isStartTag(TAG_PROVIDER_PHONE)) {
				phone = new Phone();
				phone.set(this.parser.nextText());
				provider.setPhone(phone);
			} else if (isStartTag(TAG_PROVIDER_PHONE_EXT)) {
				// With no earlier phoneNumber there is no phone, so the extension text is not read
				// here and the loop moves on to the next event.
				if (phone != null) {
					phone.setExtension(this.parser.nextText());
				}
			
			} else if (isEndTag(TAG_PROVIDER)) {
				providers.add(provider);
			}
		}

		return providers;

	}

	@Override
	protected boolean isParsedDataValid() {
		return true;
	}

}
