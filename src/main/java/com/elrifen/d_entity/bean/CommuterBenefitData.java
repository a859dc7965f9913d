/*
 * Holds a client's commuter benefit set-up as plain data: five enable flags, a list of
 * CommuterAccount entries with their limits, transactions and tags, and a separate list of
 * BenefitEntity entries carrying months with balances, expense types and providers. Setters
 * replace lists outright rather than copying them, and the derived getters at the end combine the
 * flags and the two lists into yes-or-no answers, such as whether transit or vanpool claims are
 * allowed. The nested types rely only on their own fields, apart from CommuterAccount, which
 * extends BaseBenefitEntity and overrides its getLabel.
 */
package com.elrifen.d_entity.bean;

import java.util.ArrayList;
import java.util.List;

/*==============================================================================================*/
public final class CommuterBenefitData
/*==============================================================================================*/
{
	/**
	 * The flags start false; isTransitOrVanpoolPmbAllowed and isParkingPmbAllowed below read
	 * transitEnabled, vanpoolEnabled and parkingEnabled.
	 */
	private boolean transitEnabled;
	private boolean parkingEnabled;
	private boolean vanpoolEnabled;
	private boolean dependentCareEnabled;
	private boolean commuterEnabled;
	/**
	 * Empty until setAccounts runs.
	 */
	private List<CommuterAccount> accounts = new ArrayList<>();

	/**********************************************************************************************/
	public boolean isTransitEnabled() 		 { return transitEnabled; }
	public boolean isParkingEnabled() 		 { return parkingEnabled; }
	public boolean isVanpoolEnabled() 		 { return vanpoolEnabled; }
	public boolean isDependentCareEnabled() { return dependentCareEnabled; }
	public boolean isCommuterEnabled() 	 { return commuterEnabled; }
	/**
	 * Returns the stored list itself, so a caller adding to it changes this object's accounts, and
	 * hasElectionsOrEnrollments sees the change.
	 */
	public List<CommuterAccount> getAccounts() { return accounts; }
	/**********************************************************************************************/

	/**********************************************************************************************/
	public void setTransitEnabled(final boolean transitEnabled) 			  { this.transitEnabled = transitEnabled; }
	public void setParkingEnabled(final boolean parkingEnabled) 			  { this.parkingEnabled = parkingEnabled; }
	public void setVanpoolEnabled(final boolean vanpoolEnabled) 			  { this.vanpoolEnabled = vanpoolEnabled; }
	public void setDependentCareEnabled(final boolean dependentCareEnabled) { this.dependentCareEnabled = dependentCareEnabled; }
	/**
	 * Keeps the caller's list by reference rather than copying it.
	 */
	public void setAccounts(final List<CommuterAccount> accounts) 		  { this.accounts = accounts; }
	/**********************************************************************************************/

	/*==========================================================================================*/
	public static final class CommuterAccount extends BaseBenefitEntity
	/*==========================================================================================*/
	{
		public enum Status { }

		/**
		 * accountNumber and name start as empty strings on a new account, while accountType and
		 * accountId start null.
		 */
		private String 			  accountNumber = "";
		private String 			  accountType;
		/**
		 * Held as a string; getBenefitId parses it, so "42" gives 42, while null, "A42" or
		 * "3000000000" (beyond int range) each throw NumberFormatException inside and give -1.
		 */
		private String 			  accountId;
		private boolean 		  eligible;
		private long 			  benefitType;
		private String 			  name = "";
		/**
		 * Both lists start empty; their setters swap in the given list, and getClaim returns the
		 * same transactions list that getTransactions does.
		 */
		private List<Limit> 	  limits = new ArrayList<>();
		private List<Transaction> transactions = new ArrayList<>();
		/**
		 * Tag values only; the mapper appends to this list.
		 */
		private final List<String> tags = new ArrayList<>();

		/******************************************************************************************/
		public String 			 getAccountNumber() { return accountNumber; }
		public String 			 getAccountType() 	{ return accountType; }
		public String 			 getAccountId() 	{ return accountId; }
		public boolean 			 isEligible() 		{ return eligible; }
		public long 			 getBenefitType() 	{ return benefitType; }
		public String 			 getName() 			{ return name; }
		public List<Limit> 		 getLimits() 		{ return limits; }
		public List<Transaction> getTransactions() 	{ return transactions; }
		/**
		 * tags is final and this returns the list itself, so additions go through this getter;
		 * there is no setter to replace it.
		 */
		public List<String> 	 getTags() 			{ return tags; }
		/** An account is listed under its name. */
		@Override
		public String getLabel() { return name; }
		/** The account id as a number, -1 when it is not one. */
		public int getBenefitId() { try { return Integer.parseInt(accountId); } catch (NumberFormatException e) { return -1; } }
		/** The account's claims: its transactions. */
		public List<Transaction> getClaim() { return transactions; }
		/** The account is described by its name. */
		public String getDescriptor() { return name; }
		/** Nothing in the program records a monthly amount or benefit months of an account. */
		public double getMonthlyAmount() { return 0.0; }
		/**
		 * Each call builds a new empty list, so nothing a caller adds to it is kept on the
		 * account.
		 */
		public List<BenefitEntity.BenefitMonthEntity> getBenefitMonths() { return new ArrayList<>(); }
		/** The account id as a number, -1 when it is not one. */
		public long getId() { return getBenefitId(); }
		/** Nothing in the program records providers of an account. */
		public List<String> getProviderNames() { return new ArrayList<>(); }
		/******************************************************************************************/

		/******************************************************************************************/
		public void setAccountNumber(final String accountNumber) 		 { this.accountNumber = accountNumber; }
		public void setAccountType(final String accountType) 			 { this.accountType = accountType; }
		public void setAccountId(final String accountId) 				 { this.accountId = accountId; }
		public void setEligible(final boolean eligible) 				 { this.eligible = eligible; }
		public void setLimits(final List<Limit> limits) 				 { this.limits = limits; }
		public void setTransactions(final List<Transaction> transactions) { this.transactions = transactions; }
		/******************************************************************************************/

		/*======================================================================================*/
		public static final class Limit
		/*======================================================================================*/
		{
			/**
			 * Type and value are both kept as raw strings with no parsing here; both start null.
			 */
			private String type;
			private String value;

			public String getType() 	{ return type; }
			public String getValue() 	{ return value; }
			public void setType(final String type) 	 { this.type = type; }
			public void setValue(final String value) { this.value = value; }
		}

		/*======================================================================================*/
		public static final class Transaction
		/*======================================================================================*/
		{
			private String id;
			/**
			 * The amount stays a string, so any arithmetic on it needs the reader to parse it
			 * first.
			 */
			private String amount;

			public String getId() 		{ return id; }
			public String getAmount() 	{ return amount; }
			public void setId(final String id) 		   { this.id = id; }
			public void setAmount(final String amount) { this.amount = amount; }
		}
	}

	/*==========================================================================================*/
	public static final class BenefitEntity
	/*==========================================================================================*/
	{
		/*======================================================================================*/
		public static final class BenefitMonthEntity
		/*======================================================================================*/
		{
			/**
			 * balance starts at 0.0 and date at "", so a fresh month reads as a zero balance with
			 * no label.
			 */
			private double balance;
			/** "MMMM yyyy", e.g. "January 2024". */
			private String date = "";

			public double getBalance() 	{ return balance; }
			public String getDate() 	{ return date; }
			public void setBalance(final double balance) { this.balance = balance; }
			public void setDate(final String date) 		 { this.date = date; }
		}

		/*======================================================================================*/
		public static final class ExpenseType
		/*======================================================================================*/
		{
			private long id;
			/**
			 * expenseName starts empty and id at 0, so an unset expense type has a zero id, unlike
			 * the -1 marker ClaimDocument uses.
			 */
			private String expenseName = "";

			public long getId() 			{ return id; }
			public String getExpenseName() 	{ return expenseName; }
			public void setId(final long id) 					 { this.id = id; }
			public void setExpenseName(final String expenseName) { this.expenseName = expenseName; }
		}

		/**
		 * One commuter benefit account as CommuterTranslator turns it into a CommuterBenefit: its
		 * months with their balances, its expense types and its providers.
		 */
		private long id;
		/**
		 * name starts empty and every list starts empty, so a new BenefitEntity has no null fields
		 * until a setter stores one.
		 */
		private String name = "";
		private double availableBalance;
		private boolean olderThanSixMonthsPmbActivity;
		private List<BenefitMonthEntity> months = new ArrayList<>();
		private List<ExpenseType> expenseTypes = new ArrayList<>();
		private List<String> providers = new ArrayList<>();

		public long getId() 								{ return id; }
		public String getName() 							{ return name; }
		public double getAvailableBalance() 				{ return availableBalance; }
		public boolean isOlderThanSixMonthsPmbActivity() 	{ return olderThanSixMonthsPmbActivity; }
		public List<BenefitMonthEntity> getMonths() 		{ return months; }
		public List<ExpenseType> getExpenseTypes() 			{ return expenseTypes; }
		public List<String> getProviders() 					{ return providers; }

		public void setId(final long id) 												 { this.id = id; }
		public void setName(final String name) 											 { this.name = name; }
		public void setAvailableBalance(final double availableBalance) 					 { this.availableBalance = availableBalance; }
		public void setOlderThanSixMonthsPmbActivity(final boolean olderThanSixMonthsPmbActivity) { this.olderThanSixMonthsPmbActivity = olderThanSixMonthsPmbActivity; }
		public void setMonths(final List<BenefitMonthEntity> months) 					 { this.months = months; }
		public void setExpenseTypes(final List<ExpenseType> expenseTypes) 				 { this.expenseTypes = expenseTypes; }
		public void setProviders(final List<String> providers) 							 { this.providers = providers; }
	}

	/*==========================================================================================*/
	/**
	 * What CommuterTranslator reads into the session's Commuter. Transit-or-vanpool and parking
	 * claims follow the enabled flags; elections or enrollments exist when there are accounts.
	 */
	private boolean showFirstAndLastNameEntryFields;
	/**
	 * Separate from accounts: this list holds BenefitEntity entries while accounts holds
	 * CommuterAccount entries, and hasElectionsOrEnrollments counts either.
	 */
	private List<BenefitEntity> commuterAccounts = new ArrayList<>();

	/**
	 * True when either transitEnabled or vanpoolEnabled is set: with transit off and vanpool on it
	 * still returns true.
	 */
	public boolean isTransitOrVanpoolPmbAllowed() 	  { return transitEnabled || vanpoolEnabled; }
	public boolean isParkingPmbAllowed() 			  { return parkingEnabled; }
	/**
	 * True as soon as either list has an entry: one CommuterAccount and no BenefitEntity gives
	 * true; both lists empty gives false.
	 */
	public boolean hasElectionsOrEnrollments() 		  { return !accounts.isEmpty() || !commuterAccounts.isEmpty(); }
	public boolean isShowFirstAndLastNameEntryFields() { return showFirstAndLastNameEntryFields; }
	public List<BenefitEntity> getCommuterAccounts()   { return commuterAccounts; }

	/**
	 * This flag has only this setter and its getter; nothing else in the class reads it.
	 */
	public void setShowFirstAndLastNameEntryFields(final boolean showFirstAndLastNameEntryFields) { this.showFirstAndLastNameEntryFields = showFirstAndLastNameEntryFields; }
	/**
	 * Stores the caller's list by reference, like the other list setters, so later changes to it
	 * show through here.
	 */
	public void setCommuterAccounts(final List<BenefitEntity> commuterAccounts) { this.commuterAccounts = commuterAccounts; }
}
