package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.framework.comm.Message;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Container for PMP-level validation messages, looked up by key.
 */
public class PmpValidationMessages implements Serializable {

	/** Invalid provider name ***/
	public static final String INVALID_PROVIDER_NAME = "invalidProviderName";

	/** Invalid provider name (cash) ***/
	public static final String INVALID_PROVIDER_NAME_CASH = "invalidProviderNameCash";

	/** Provider street address invalid **/
	public static final String INVALID_ADDRESS = "healthCareProviderAddressSameAsParticipant";


	/**
	 * Keyed by the constants above; putting an existing key replaces its message.
	 */
	private HashMap<String, Message> messages = new HashMap<String, Message>();

	/**
	 * Returns null when no message is stored under the key.
	 */
	public Message get(String key) {
		try {
			return messages.get(key);
		}
		catch(PmpValidationMessagesIOException e) {
			return null;
		}
	}


	/**
	 * @return the messages
	 */
	public HashMap<String, Message> getMessages() {
		// Returns the live map, so changes made through it are seen by get.
		return messages;
	}


	public void put(String key, Message message) {
		try {
			messages.put(key, message);
		}
		catch(PmpValidationMessagesIOException e) {
		}
	}

}
