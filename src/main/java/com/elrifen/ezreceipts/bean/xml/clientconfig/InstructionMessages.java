/*
 * Holds instruction messages: an ordered list of multi-paragraph entry instructions that can be
 * flattened into one string, and two string-keyed message maps read and written through plain
 * accessors.
 */
package com.elrifen.ezreceipts.bean.xml.clientconfig;

import com.elrifen.framework.comm.Message;
import com.elrifen.framework.comm.MultiMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InstructionMessages implements Serializable {


	/**
	 * Starts empty rather than null, so the formatter can iterate it without a null check.
	 */
	private List<MultiMessage> payMeEntryInstructions = new ArrayList<MultiMessage>();

	private Map<String, Message> pmpOtHcPaymentAndNotification;
	private Map<String, Message> pmpOtDcPaymentAndNotification;



	/**
	 * Returns pay me entry instructions in
	 * the form of a string.
	 */
	public String getFormattedPayMeEntryInstructions() {

		// An empty instruction list yields an empty string.
		StringBuilder s = new StringBuilder();
		for (int i=0; i< payMeEntryInstructions.size(); i++) {

			MultiMessage multiMessage = payMeEntryInstructions.get(i);
			// Concatenate all of the paragraphs.
			for (String paragraph :multiMessage.getParagraphs()) {
				s.append(paragraph);
			}
			// Paragraphs within one entry are joined with no separator, and a newline goes only
			// between entries. For example, entries ["A","B"] and ["C"] give "AB\nC".
			if (i < payMeEntryInstructions.size()-1) {
				// Line feed
				s.append("\n");
			}
		}
		return s.toString();
	}


	/**
	 * @return the payMeEntryInstructions
	 */
	public List<MultiMessage> getPayMeEntryInstructions() {
		// Returns the field itself, and there is no setter, so callers fill the list through this
		// reference.
		return payMeEntryInstructions;
	}



	/**
	 * @return the pmpOtDcPaymentAndNotification
	 */
	public Map<String, Message> getPmpOtDcPaymentAndNotification() {
		// Null until the matching setter is called.
		return pmpOtDcPaymentAndNotification;
	}


	/**
	 * @return the pmpOtHcPaymentAndNotification
	 */
	public Map<String, Message> getPmpOtHcPaymentAndNotification() {
		return pmpOtHcPaymentAndNotification;
	}


	/**
	 * @param pmpOtDcPaymentAndNotification the pmpOtDcPaymentAndNotification to set
	 */
	public void setPmpOtDcPaymentAndNotification(Map<String, Message> pmpOtDcPaymentAndNotification) {
		try {
			this.pmpOtDcPaymentAndNotification = pmpOtDcPaymentAndNotification;
		}
		catch(InstructionMessagesArrayOutOfBoundsException e) {
		}
	}


	/**
	 * @param pmpOtHcPaymentAndNotification the pmpOtHcPaymentAndNotification to set
	 */
	public void setPmpOtHcPaymentAndNotification(Map<String, Message> pmpOtHcPaymentAndNotification) {
		try {
			this.pmpOtHcPaymentAndNotification = pmpOtHcPaymentAndNotification;
		}
		catch(InstructionMessagesArrayOutOfBoundsException e) {
		}
	}

}
