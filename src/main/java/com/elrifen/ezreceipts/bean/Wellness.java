/*
 * Holds wellness data for a user: a list of dependents and a flag for showing the relationship
 * type entry field, which starts as true.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.ezreceipts.bean.xml.userall.Dependent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Wellness implements Serializable {

	private boolean isShowRelationshipTypeEntryField = true;

	private List<Dependent> dependents;

	public Wellness() {
		// Starts empty, so getDependents never returns null unless a subclass changes it.
		dependents = new ArrayList<Dependent>();
	}

	public List<Dependent> getDependents() {
		// Returns the field itself, so callers add and remove dependents in place.
		return dependents;
	}

	public boolean isShowRelationshipTypeEntryField() {
		return isShowRelationshipTypeEntryField;
	}

	public void setShowRelationshipTypeEntryField(boolean isShowRelationshipTypeEntryField) {
		this.isShowRelationshipTypeEntryField = isShowRelationshipTypeEntryField;
	}
}
