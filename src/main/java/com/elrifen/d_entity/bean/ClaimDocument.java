/*
 * A mutable record of one claim line: what was spent (expense type, amount, tax mode), for whom
 * (dependent or an alternate patient name), when and why (service date, description, notes), plus
 * selection, pending and override flags and several ids. Every field is read and written through
 * plain accessors, and clone() makes a field-by-field copy, so a copy's own fields can be edited
 * apart from the original's.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class ClaimDocument
/*==============================================================================================*/
implements Cloneable
{
	/**
	 * How the amount of a document treats tax and discounts.
	 */
	public enum TaxMode
	{
		/**
		 * The constants keep this declared order, which fixes their ordinal() values from 0 to 5;
		 * reordering them changes ordinal() and compareTo results.
		 */
		INCLUDES_TAX,
		INCLUDE_DISCOUNTS,
		INCLUDE_TAX_AND_DISCOUNTS,
		NOT_INCLUDING_TAX,
		NOT_INCLUDED_TAX_AND_DISCOUNTS,
		NO_TAX_OR_DISCOUNTS
	}

	/**
	 * -1 marks a document that has no id yet.
	 */
	private long 						id = -1;
	private ExpenseTypeDefinitionEntity expenseTypeDefinition;
	/**
	 * A double, so amounts carry binary floating-point rounding; it is 0.0 until setAmount runs.
	 */
	private double 						amount;
	private DependentEntity 			dependent;
	/**
	 * A patient name kept beside the dependent; neither setter clears the other, so both can be
	 * set at once.
	 */
	private String 						patientNameAlt;
	private String 						description;
	private WWDate 						serviceDate;
	private String 						notes;
	/**
	 * Null until setTaxMode runs, unlike the boolean flags below, which start false.
	 */
	private TaxMode 					taxMode;
	private boolean 					selected;
	private boolean 					pending;
	/**
	 * Null until an override choice is made.
	 */
	private Boolean 					override;
	/**
	 * A Boolean object like override, so it can be null, true or false; getIHraCertifiedClaim can
	 * return null, and unboxing that into a boolean would throw.
	 */
	private Boolean 					iHraCertifiedClaim;
	/**
	 * Starts at -1 like id, as do lineItemId and attestationSettingId.
	 */
	private long 						pfaId = -1;
	private String 						pfaSetting;
	private String 						pfaMessage;
	private long 						lineItemId = -1;
	private String 						lineItemName;
	private long 						attestationSettingId = -1;
	private boolean 					certificationRequired;

	/**********************************************************************************************/
	public long 						getId() 					{ return id; }
	public ExpenseTypeDefinitionEntity 	getExpenseTypeDefinition() 	{ return expenseTypeDefinition; }
	public double 						getAmount() 				{ return amount; }
	public DependentEntity 				getDependent() 				{ return dependent; }
	public String 						getPatientNameAlt() 		{ return patientNameAlt; }
	public String 						getDescription() 			{ return description; }
	public WWDate 						getServiceDate() 			{ return serviceDate; }
	public String 						getNotes() 					{ return notes; }
	public TaxMode 						getTaxMode() 				{ return taxMode; }
	public boolean 						getSelected() 				{ return selected; }
	public boolean 						getPending() 				{ return pending; }
	public Boolean 						getOverride() 				{ return override; }
	public Boolean 						getIHraCertifiedClaim() 	{ return iHraCertifiedClaim; }
	public long 						getPfaId() 					{ return pfaId; }
	public String 						getPfaSetting() 			{ return pfaSetting; }
	public String 						getPfaMessage() 			{ return pfaMessage; }
	public long 						getLineItemId() 			{ return lineItemId; }
	public String 						getLineItemName() 			{ return lineItemName; }
	public long 						getAttestationSettingId() 	{ return attestationSettingId; }
	public boolean 						isCertificationRequired() 	{ return certificationRequired; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setId(final long id) 														{ this.id = id; }
	public void setExpenseTypeDefinition(final ExpenseTypeDefinitionEntity expenseTypeDefinition) { this.expenseTypeDefinition = expenseTypeDefinition; }
	public void setAmount(final double amount) 												{ this.amount = amount; }
	public void setDependent(final DependentEntity dependent) 								{ this.dependent = dependent; }
	public void setPatientNameAlt(final String patientNameAlt) 								{ this.patientNameAlt = patientNameAlt; }
	public void setDescription(final String description) 									{ this.description = description; }
	public void setServiceDate(final WWDate serviceDate) 									{ this.serviceDate = serviceDate; }
	public void setNotes(final String notes) 												{ this.notes = notes; }
	public void setTaxMode(final TaxMode taxMode) 											{ this.taxMode = taxMode; }
	public void setSelected(final boolean selected) 										{ this.selected = selected; }
	public void setPending(final boolean pending) 											{ this.pending = pending; }
	public void setOverride(final Boolean override) 										{ this.override = override; }
	public void setIHraCertifiedClaim(final Boolean iHraCertifiedClaim) 					{ this.iHraCertifiedClaim = iHraCertifiedClaim; }
	public void setPfaId(final long pfaId) 													{ this.pfaId = pfaId; }
	public void setPfaSetting(final String pfaSetting) 										{ this.pfaSetting = pfaSetting; }
	public void setPfaMessage(final String pfaMessage) 										{ this.pfaMessage = pfaMessage; }
	public void setLineItemId(final long lineItemId) 										{ this.lineItemId = lineItemId; }
	public void setLineItemName(final String lineItemName) 									{ this.lineItemName = lineItemName; }
	public void setAttestationSettingId(final long attestationSettingId) 					{ this.attestationSettingId = attestationSettingId; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	/**
	 * Shallow copy: the expense type and dependent stay shared with the original.
	 */
	@Override
	public ClaimDocument clone()
	{
		// Object.clone copies each field as it stands, so primitives are duplicated while object
		// fields share references, and immutable Strings and Booleans need no deeper copy; because
		// the class implements Cloneable, the CloneNotSupportedException cannot occur and is
		// rethrown as an AssertionError only to satisfy the checked signature.
		try { return (ClaimDocument) super.clone(); }
		catch (CloneNotSupportedException e) { throw new AssertionError(e); }
	}
	/**********************************************************************************************/

	/** Whether this item goes through the expedited flow; set from the summary before submitting. */
	private boolean expedited;
	/**
	 * Declared after clone() but still a field, so clone() copies it too; false until setExpedited
	 * runs.
	 */
	public boolean isExpedited() { return expedited; }
	public void setExpedited(final boolean expedited) { this.expedited = expedited; }
}
