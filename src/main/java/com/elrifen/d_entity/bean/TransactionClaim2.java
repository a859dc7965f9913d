/*
 * An abstract base for transaction claims. The constructor passes the claim type and financial
 * account id to BaseClaimEntity. The rest is transaction detail filled in through setters: type,
 * service and processed dates, amount, account and invoice numbers, payment type, notes and code,
 * plus employer and claim-form ids. Getters exist here only for type, amount, notes, code,
 * employer id and claim-form id.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public abstract class TransactionClaim2
/*==============================================================================================*/
extends BaseClaimEntity
{
	/**
	 * The text fields start null except notes and code, which start as empty text, so getNotes and
	 * getCode return "" until a setter changes them.
	 */
	private String sessionId;
	private String transactionType;
	private String serviceDate;
	private String processedDate;
	/**
	 * amount starts at 0.0, so a claim whose amount was never set reads as zero.
	 */
	private double amount;
	private String accountNumber;
	private String invoiceNumber;
	private String paymentType;
	private String notes = "";
	private String code = "";

	/**********************************************************************************************/
	public TransactionClaim2(final ClaimType2 claimType, final int financialAccountId) { super(claimType, financialAccountId); }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public String getTransactionType() { return transactionType; }
	public double getAmount() 		   { return amount; }
	public String getNotes() 		   { return notes; }
	public String getCode() 		   { return code; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setSessionId(final String sessionId) 			 { this.sessionId = sessionId; }
	public void setTransactionType(final String transactionType) { this.transactionType = transactionType; }
	public void setServiceDate(final String serviceDate) 		 { this.serviceDate = serviceDate; }
	public void setProcessedDate(final String processedDate) 	 { this.processedDate = processedDate; }
	public void setAmount(final double amount) 				 { this.amount = amount; }
	public void setAccountNumber(final String accountNumber) 	 { this.accountNumber = accountNumber; }
	public void setInvoiceNumber(final String invoiceNumber) 	 { this.invoiceNumber = invoiceNumber; }
	public void setPaymentType(final String paymentType) 		 { this.paymentType = paymentType; }
	public void setNotes(final String notes) 					 { this.notes = notes; }
	public void setCode(final String code) 					 { this.code = code; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	/** The employer and the claim form the transaction belongs to (0 until set). */
	private long employerId;
	private long claimFormId;

	public long getEmployerId() 	{ return employerId; }
	public long getClaimFormId() 	{ return claimFormId; }
	public void setEmployerId(final long employerId) 	 { this.employerId = employerId; }
	public void setClaimFormId(final long claimFormId) { this.claimFormId = claimFormId; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	/** Set where a claim is built from a claim's details screen; nothing in the program reads them yet. */
	private long userId;
	/**
	 * id starts at -1, while userId, employerId and claimFormId start at 0 and receiptRequirements
	 * starts null.
	 */
	private long id = -1;
	private String receiptRequirements;

	public void setUserId(final long userId) 						 { this.userId = userId; }
	public void setId(final long id) 								 { this.id = id; }
	public void setReceiptRequirements(final String receiptRequirements) { this.receiptRequirements = receiptRequirements; }
	/**********************************************************************************************/
}
