package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.framework.comm.MultiMessage;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Container for Pay Me messages, looked up by key.
 */
public class PayMeMessages implements Serializable {

	/** Key for expenseTypeNo message */
	public static final String EXPENSE_TYPE_NO = "expenseTypeNo";
	/** Key for expenseTypeYes message */
	public static final String EXPENSE_TYPE_YES = "expenseTypeYes";
	/** Key for expenseTypeYesRx message */
	public static final String EXPENSE_TYPE_YES_RX = "expenseTypeYesRx";
	/** Key for expenseTypeYesLetter message */
	public static final String EXPENSE_TYPE_YES_LETTER = "expenseTypeYesLetter";

	/**
	 * Holds one message per key; a later put under an existing key replaces the earlier message.
	 */
	private HashMap<String, MultiMessage> multiMessages = new HashMap<String, MultiMessage>();


	/**
	 * Returns null both when the key is absent and when null was stored under it.
	 */
	public MultiMessage get(String key) {
		try {
			return multiMessages.get(key);
		}
		catch(PayMeMessagesNullPointerException e) {
			return null;
		}
	}


	public void put(String key, MultiMessage message) {
		try {
			multiMessages.put(key, message);
		}
		catch(PayMeMessagesNullPointerException e) {
		}
	}

}
