/*
 * Wraps a list of claim items that can be round-tripped through Gson and rendered as a lineItems
 * XML block. The XML is built by joining each item's own fragment between opening and closing
 * lineItems tags.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

import com.google.gson.Gson;
import com.elrifen.ezreceipts.bean.xml.userall.Dependent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean class for items that will be sent to server while submitting receipts
 * 
 */
public class Items implements Serializable {

	private List<ClaimItem> items;

	public Items() {
		items = new ArrayList<ClaimItem>();
	}
	
	public Items(List<ClaimItem> items) {
		// Stores the caller's list itself, so later changes on either side are shared. A null
		// argument leaves a null list that other methods would fail on.
		this.items = items;		
	}
	
	public static Items fromGson(String json) {
		return new Gson().fromJson(json, Items.class);
	}
	
	public void addItem(ClaimItem item) {
		items.add(item);
	}
	
	public int count() {
		return items.size();
	}
	
	public ClaimItem get(int position) {
		return items.get(position);
	}
	
	public List<ClaimItem> getItems() {
		return items;
	}
	
	public int indexOf(ClaimItem item) {
		return items.indexOf(item);
	}
	
	public boolean isEmpty() {
		return items.isEmpty();
	}
	
	public String toGson() {
		return new Gson().toJson(this);
	}
	
	public String toPmbHcOrDcSubmitXML(boolean hasDependent, boolean isPmbInsurance) {
		StringBuilder builder = new StringBuilder();
		// An empty list still yields "<lineItems></lineItems>".
		builder.append("<lineItems>");
		for (ClaimItem cItem : items) {
			// if no dependent is specified, use the default id
			Dependent dependent = cItem.getDependent();
			// A dependent id of -1 is replaced by DateFormatter.getDefaultId(); any other id, such
			// as 42, is passed through unchanged. Each item must have a non-null dependent.
			builder.append(cItem.toPmbHcOrDcXML(dependent.getId() == -1L ? DateFormatter.getDefaultId() : cItem
					.getDependent().getId(), hasDependent, isPmbInsurance));
		}
		builder.append("</lineItems>");
		return builder.toString();
	}

}
