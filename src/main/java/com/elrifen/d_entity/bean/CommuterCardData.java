/*
 * A mutable holder for one commuter card's data: holder name, card and account numbers, status,
 * balance, note and active/default flags, filled through setters and read through getters. No
 * checks or logic link the fields; getLabel feeds the BaseBenefitEntity label from the
 * description, so a card's label is empty text until setDescription runs.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class CommuterCardData extends BaseBenefitEntity
/*==============================================================================================*/
{
	/**
	 * cardId has no initializer, so it reads null until setCardId; most text fields below start as
	 * empty strings, but expirationTime and ssoParameter also start null.
	 */
	private String  cardId;
	private String  cardHolderName = "";
	private String  cardNumber = "";
	private boolean active;
	private boolean isDefault;
	private String  accountNumber = "";
	private String  status = "";
	private String  description = "";
	/**
	 * balance and amount start at 0.0, so a zero balance looks the same as one that was never set.
	 */
	private double  balance;
	private String  note = "";
	private String  expirationTime;
	private double  amount;
	private String  ssoParameter;

	public String  getCardId() 			{ return cardId; }
	public String  getCardHolderName() 	{ return cardHolderName; }
	public String  getCardNumber() 		{ return cardNumber; }
	public boolean isActive() 			{ return active; }
	public boolean isDefault() 			{ return isDefault; }
	public String  getAccountNumber() 	{ return accountNumber; }
	public String  getStatus() 			{ return status; }
	public String  getDescription() 	{ return description; }
	public double  getBalance() 		{ return balance; }
	public String  getNote() 			{ return note; }
	public String  getExpirationTime() 	{ return expirationTime; }
	public double  getAmount() 			{ return amount; }
	public String  getSsoParameter() 	{ return ssoParameter; }

	public void setCardId(final String cardId) 					{ this.cardId = cardId; }
	public void setCardHolderName(final String cardHolderName) 	{ this.cardHolderName = cardHolderName; }
	public void setCardNumber(final String cardNumber) 			{ this.cardNumber = cardNumber; }
	public void setActive(final boolean active) 				{ this.active = active; }
	/**
	 * setDefault writes the isDefault field, whose getter is isDefault() rather than getDefault().
	 */
	public void setDefault(final boolean isDefault) 			{ this.isDefault = isDefault; }
	public void setAccountNumber(final String accountNumber) 	{ this.accountNumber = accountNumber; }
	public void setStatus(final String status) 					{ this.status = status; }
	public void setDescription(final String description) 		{ this.description = description; }
	public void setBalance(final double balance) 				{ this.balance = balance; }
	public void setNote(final String note) 						{ this.note = note; }

	/** A card is listed under its description. */
	@Override
	public String getLabel() { return description; }
}
