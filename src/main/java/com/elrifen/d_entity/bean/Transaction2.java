/*
 * Mutable bean for one account transaction, with a getter and setter for each field and no checks
 * in either. Primitive fields start at 0 or false, and the String fields start at null until their
 * setter runs. Readers should expect null text for any field that was never filled. Amounts, dates
 * and statuses are kept exactly as given, without parsing or validation.
 */
package com.elrifen.d_entity.bean;

/*==============================================================================================*/
public final class Transaction2
/*==============================================================================================*/
{
	/**
	 * Zero until set, like the other long ids and the amount below.
	 */
	private long   benefitTypeId;
	/**
	 * Null until setClaimStatusId runs.
	 */
	private Long   claimStatusId;
	/**
	 * Null until set, like every String field of this class.
	 */
	private String detailTransactionType;
	/**
	 * False until setHasDetails(true) runs.
	 */
	private boolean hasDetails;
	/**
	 * Zero until setParentTransactionId runs.
	 */
	private long   parentTransactionId;
	/**
	 * Plain double; no currency handling or rounding is applied here.
	 */
	private double transactionAmount;
	private String transactionDescription;
	private long   transactionId;
	private String transactionPaymentStatus;
	/**
	 * Dates stay as text; no format is checked or parsed here.
	 */
	private String transactionProcessedDate;
	private String transactionServiceDate;
	private String transactionServiceDescription;
	private String transactionStatus;
	private String transactionType;

	/**********************************************************************************************/
	public long    getBenefitTypeId() 				  { return benefitTypeId; }
	/**
	 * Returns null while unset; unboxing that null into a long throws NullPointerException.
	 */
	public Long    getClaimStatusId() 				  { return claimStatusId; }
	public String  getDetailTransactionType() 		  { return detailTransactionType; }
	/**
	 * Uses the get prefix although the field is a boolean.
	 */
	public boolean getHasDetails() 					  { return hasDetails; }
	public long    getParentTransactionId() 		  { return parentTransactionId; }
	public double  getTransactionAmount() 			  { return transactionAmount; }
	public String  getTransactionDescription() 		  { return transactionDescription; }
	public long    getTransactionId() 				  { return transactionId; }
	public String  getTransactionPaymentStatus() 	  { return transactionPaymentStatus; }
	public String  getTransactionProcessedDate() 	  { return transactionProcessedDate; }
	public String  getTransactionServiceDate() 		  { return transactionServiceDate; }
	public String  getTransactionServiceDescription() { return transactionServiceDescription; }
	public String  getTransactionStatus() 			  { return transactionStatus; }
	public String  getTransactionType() 			  { return transactionType; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setBenefitTypeId(final long benefitTypeId) 							 { this.benefitTypeId = benefitTypeId; }
	/**
	 * Accepts null, which returns the field to its unset state.
	 */
	public void setClaimStatusId(final Long claimStatusId) 							 { this.claimStatusId = claimStatusId; }
	public void setDetailTransactionType(final String detailTransactionType) 		 { this.detailTransactionType = detailTransactionType; }
	public void setHasDetails(final boolean hasDetails) 							 { this.hasDetails = hasDetails; }
	public void setParentTransactionId(final long parentTransactionId) 				 { this.parentTransactionId = parentTransactionId; }
	/**
	 * Stores the amount as given; negative values are not rejected.
	 */
	public void setTransactionAmount(final double transactionAmount) 				 { this.transactionAmount = transactionAmount; }
	public void setTransactionDescription(final String transactionDescription) 	 { this.transactionDescription = transactionDescription; }
	/**
	 * Nothing here keeps transactionId unique across instances.
	 */
	public void setTransactionId(final long transactionId) 							 { this.transactionId = transactionId; }
	public void setTransactionPaymentStatus(final String transactionPaymentStatus) { this.transactionPaymentStatus = transactionPaymentStatus; }
	public void setTransactionProcessedDate(final String transactionProcessedDate) { this.transactionProcessedDate = transactionProcessedDate; }
	public void setTransactionServiceDate(final String transactionServiceDate) 	 { this.transactionServiceDate = transactionServiceDate; }
	public void setTransactionServiceDescription(final String transactionServiceDescription) { this.transactionServiceDescription = transactionServiceDescription; }
	public void setTransactionStatus(final String transactionStatus) 				 { this.transactionStatus = transactionStatus; }
	public void setTransactionType(final String transactionType) 					 { this.transactionType = transactionType; }
	/**********************************************************************************************/
}
