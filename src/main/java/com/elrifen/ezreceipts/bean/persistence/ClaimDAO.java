/*
 * Maps every kind of claim to and from rows of one shared SQLite table, where several claim types
 * reuse the same columns. The base DAO calls initColumns for the schema, fill to bind a claim into
 * an insert or update statement, read to rebuild a claim from a cursor row, and getIdentityValues
 * for the key. Each of those three bean-level overrides casts to Claim and delegates to a
 * claim-specific method. The static block fixes each column's position, and both binding and
 * reading depend on those positions matching the order initColumns declares. upgradeProviderColumn
 * is a one-off migration that rewrites plain provider names as JSON.
 */
package com.elrifen.ezreceipts.bean.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.ClaimType;
import com.elrifen.ezreceipts.bean.Files;
import com.elrifen.ezreceipts.bean.HMHSAClaim;
import com.elrifen.ezreceipts.bean.HMRClaim;
import com.elrifen.ezreceipts.bean.HealthCareCardReceipt;
import com.elrifen.ezreceipts.bean.Items;
import com.elrifen.ezreceipts.bean.PMPClaim;
import com.elrifen.ezreceipts.bean.PayMeClaim;
import com.elrifen.ezreceipts.bean.PmbClaim;
import com.elrifen.ezreceipts.bean.TransactionClaim;
import com.elrifen.ezreceipts.bean.WellnessClaim;
import com.elrifen.ezreceipts.bean.xml.CommuterClaim;
import com.elrifen.ezreceipts.bean.xml.userall.Provider;
import com.elrifen.framework.android.bean.persistence.AbstractSQLiteDao;
import com.elrifen.framework.android.bean.persistence.DelimitedList;
import com.elrifen.framework.bean.SerializableBean;

import app.ui.image.NumberFormatter;

/**
 * Database access object for claim fields.
 *
 */
public class ClaimDAO extends AbstractSQLiteDao
{
	/**
	 * Every claim type is stored in this one table despite its name; the claimType column tells
	 * the rows apart.
	 */
	public static final String TABLE_NAME ="health_care_card_receipt";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_CLAIM_TYPE = "claimType";

	public static final String COLUMN_USER_NAME = "userName";
	public static final String COLUMN_USER_TOKEN = "userToken";
	public static final String COLUMN_SUBMITTED_DATE = "submittedDate";
	public static final String COLUMN_RECEIVED_DATE = "receivedDate";
	public static final String COLUMN_STATUS = "status";

	/**
	 * Holds the string produced by Files.marshall in fill, which readClaim turns back with
	 * Files.unmarshall.
	 */
	public static final String COLUMN_FILE_PATHS = "imagePaths";

	public static final String COLUMN_CLAIM_FORM_ID = "claimFormId";

	public static final String COLUMN_SUBMISSION_TOKEN = "submissionToken";

	public static final String COLUMN_MY_HELD_RECEIPTS_ID = "myHeldReceiptsId";

    public static final String COLUMN_EMPLOYER_ID = "employerId";

	public static final String COLUMN_MY_HELD_RECEIPT_ID = "myHeldReceiptId";

	public static final String COLUMN_HCC_SERVICE_DATE = "hcServiceDate";
	public static final String COLUMN_DCC_START_DATE = "dccStartDate";
	public static final String COLUMN_DCC_END_DATE = "dccEndDate";
	public static final String COLUMN_WELL_BENEFIT_ID = "wellBenefitId";

	public static final String COLUMN_HCCR_SWIPE_DATE = "hccrSwipeDate";
	/**
	 * Declared TEXT. A health care card receipt stores its swipe amount here as text formatted by
	 * NumberFormatter, while commuter and pay-me claims store their amounts here with bindDouble
	 * and read them back with getDouble.
	 */
	public static final String COLUMN_HCCR_SWIPE_AMOUNT = "hccrSwipeAmount";
	public static final String COLUMN_SUBMIT_AND_HOLD_RECEIPTS = "submitAndHoldReceipts";
	public static final String COLUMN_MEMBER_ACCOUNT_ID = "memberAccountId";

	public static final String COLUMN_HMR_DESCRIPTION = "description";
    public static final String COLUMN_PNP_TOTAL_AMOUNT_CLAIMED = "totalPnpAmountClaimed";
	public static final String COLUMN_CLAIM_AI_ID = "claimAiId";
	public static final String COLUMN_CLAIM_AI_STATUS = "claimAiStatus";

	/**
	 * Despite the name, holds the Provider serialized to JSON with Gson; upgradeProviderColumn
	 * converts older plain-name values into that form.
	 */
	public static final String COLUMN_PROVIDER_NAME = "providerName";
	public static final String COLUMN_TRANSACTION_TYPE = "transactionType";
	public static final String COLUMN_BENEFIT_TYPE_ID = "benefitType";
	/**
	 * Shared flag column stored as 1 or 0. Commuter and wellness claims keep their receipt flag
	 * here, and PMP claims keep their HSA flag here.
	 */
	public static final String COLUMN_COMM_IS_RECEIPT_PROVIDED= "isReceiptProvided";
	/**
	 * Shared flag column stored as 1 or 0. Commuter claims keep the use-balance flag here, and PMP
	 * claims keep their recurring flag here.
	 */
	public static final String COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH = "isUseBalanceForNext";
	public static final String COLUMN_EXPENSE_TYPE_ID = "expenseTypeId";
	public static final String COLUMN_PAYMENT_METHOD = "paymentMethod";
	public static final String COLUMN_ACCOUNT_NUMBER = "accountNumber";
	public static final String COLUMN_INVOICE_NUMBER = "invoiceNumber";

	// For claims with entries
	public static final String COLUMN_ITEMS_JSON = "itemsXML";

	/**
	 * Column positions, assigned in the static block below. fill passes them as bind indexes and
	 * readClaim passes them as cursor indexes, so each one must point at the same column in both
	 * uses.
	 */
	private static final Integer COLUMN_ID_INDEX;
	private static final Integer COLUMN_CLAIM_TYPE_INDEX;
	private static final Integer COLUMN_USER_NAME_INDEX;
	private static final Integer COLUMN_USER_TOKEN_INDEX;
	private static final Integer COLUMN_SUBMITTED_DATE_INDEX;
	private static final Integer COLUMN_RECEIVED_DATE_INDEX;
	private static final Integer COLUMN_STATUS_INDEX;
	private static final Integer COLUMN_FILE_PATHS_INDEX	;
    private static final Integer COLUMN_HCCR_SWIPE_DATE_INDEX;
    private static final Integer COLUMN_HCCR_SWIPE_AMOUNT_INDEX;
    private static final Integer COLUMN_PROVIDER_NAME_INDEX;
    private static final Integer COLUMN_HCC_SERVICE_DATE_INDEX;
    private static final Integer COLUMN_DCC_START_DATE_INDEX;
    private static final Integer COLUMN_DCC_END_DATE_INDEX;
    private static final Integer COLUMN_ITEMS_JSON_INDEX;
    private static final Integer COLUMN_CLAIM_FORM_ID_INDEX;
    private static final Integer COLUMN_TRANSACTION_TYPE_INDEX;
    private static final Integer COLUMN_BENEFIT_TYPE_ID_INDEX;
    private static final Integer COLUMN_EMPLOYER_ID_INDEX;
    private static final Integer COLUMN_HMR_DESCRIPTION_INDEX;
	private static final Integer COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH_INDEX;
	private static final Integer COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX;
	private static final Integer COLUMN_WELL_BENEFIT_ID_INDEX;
	/**
	 * Position of the expenseTypeId column (COLUMN_EXPENSE_TYPE_ID). Commuter and pay-me claims
	 * keep their benefit expense type id there.
	 */
	private static final Integer COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX;
	private static final Integer COLUMN_MEMBER_ACCOUNT_ID_INDEX;
	private static final Integer COLUMN_PAYMENT_METHOD_INDEX;
	private static final Integer COLUMN_ACCOUNT_NUMBER_INDEX;
	private static final Integer COLUMN_INVOICE_NUMBER_INDEX;

	private static final Integer COLUMN_SUBMISSION_TOKEN_INDEX;
	private static final Integer COLUMN_MY_HELD_RECEIPT_INDEX;
	private static final Integer COLUMN_MY_HELD_RECEIPTS_INDEX;
	private static final Integer COLUMN_SUBMIT_AND_HOLD_RECEIPTS_INDEX;
	private static final Integer COLUMN_PNP_TOTAL_AMOUNT_CLAIMED_INDEX;
	private static final Integer COLUMN_AI_CLAIM_ID_INDEX;
	private static final Integer COLUMN_AI_CLAIM_STATUS_INDEX;

    /**
     * Counts up from 0 in the same order initColumns fills its array, giving 35 positions, from id
     * at 0 to claimAiStatus at 34. To insert a column, add it at the same place here and in
     * initColumns and raise that array's size. Otherwise every later index lands on the wrong
     * column.
     */
    static
	{
		// Indexes follow the column order defined in initColumns()
		int idx = 0;
		COLUMN_ID_INDEX = idx++;
		COLUMN_CLAIM_TYPE_INDEX = idx++;
		COLUMN_USER_NAME_INDEX = idx++;
		COLUMN_USER_TOKEN_INDEX = idx++;
		COLUMN_SUBMITTED_DATE_INDEX = idx++;
		COLUMN_RECEIVED_DATE_INDEX = idx++;
		COLUMN_STATUS_INDEX = idx++;
		COLUMN_FILE_PATHS_INDEX = idx++;
		COLUMN_HCCR_SWIPE_DATE_INDEX = idx++;
		COLUMN_HCCR_SWIPE_AMOUNT_INDEX = idx++;
		COLUMN_PROVIDER_NAME_INDEX = idx++;
		COLUMN_HCC_SERVICE_DATE_INDEX = idx++;
		COLUMN_DCC_START_DATE_INDEX = idx++;
		COLUMN_DCC_END_DATE_INDEX = idx++;
		COLUMN_ITEMS_JSON_INDEX = idx++;
		COLUMN_CLAIM_FORM_ID_INDEX = idx++;
		COLUMN_TRANSACTION_TYPE_INDEX = idx++;
		COLUMN_BENEFIT_TYPE_ID_INDEX = idx++;
		COLUMN_EMPLOYER_ID_INDEX = idx++;
		COLUMN_HMR_DESCRIPTION_INDEX = idx++;
		COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH_INDEX = idx++;
		COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX = idx++;
		COLUMN_WELL_BENEFIT_ID_INDEX = idx++;
		COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX = idx++;
		COLUMN_MEMBER_ACCOUNT_ID_INDEX = idx++;
		COLUMN_PAYMENT_METHOD_INDEX = idx++;
		COLUMN_ACCOUNT_NUMBER_INDEX = idx++;
		COLUMN_INVOICE_NUMBER_INDEX = idx++;

		COLUMN_SUBMISSION_TOKEN_INDEX = idx++;
		COLUMN_MY_HELD_RECEIPT_INDEX = idx++;
		COLUMN_MY_HELD_RECEIPTS_INDEX = idx++;
		COLUMN_SUBMIT_AND_HOLD_RECEIPTS_INDEX = idx++;
        COLUMN_PNP_TOTAL_AMOUNT_CLAIMED_INDEX = idx++;
		COLUMN_AI_CLAIM_ID_INDEX = idx++;
		COLUMN_AI_CLAIM_STATUS_INDEX = idx++;
	}

	/**
	 *
	 * Constructor
	 *
	 * @see AbstractSQLiteDao#AbstractSQLiteDao(SQLiteOpenHelper)
	 */
	public ClaimDAO(SQLiteOpenHelper sqLiteOpenHelper)
	{
		super(sqLiteOpenHelper);
	}



	/**
	 * Constructor for readonly
	 * @param sqLiteOpenHelper
	 * @param isReadOnly
	 */
	public ClaimDAO(SQLiteOpenHelper sqLiteOpenHelper, boolean isReadOnly)
	{
		super(sqLiteOpenHelper, isReadOnly);
	}



	/**
	 * @see AbstractSQLiteDao#fill(SerializableBean, SQLiteStatement)
	 */
	@Override
	protected void fill(SerializableBean bean, SQLiteStatement statement)
	{
		// A NullPointerException from any getter or bind call is swallowed here, so the statement
		// keeps only the values bound before the failure.
		try
		{
			// A bean that is not a Claim throws ClassCastException, which is not caught.
			fill((Claim)bean, statement);
		}
		catch (NullPointerException e)
		{ /* Ignored */ }
	}

	/**
	 * @see AbstractSQLiteDao#getIdentityValues(SerializableBean)
	 */
	@Override
	protected String[] getIdentityValues(SerializableBean bean)
	{
		String [] claimId = null;
		try
		{
			// The inner method already turns a null claim or an unset id into null, so this path
			// returns null rather than throwing.
			claimId = getIdentityValues((Claim)bean);
		}
		catch (NullPointerException e)
		{ /* Ignored, null is returned */ }
		return claimId;
	}

	/**
	 * @see AbstractSQLiteDao#read(Cursor)
	 */
	@Override
	protected SerializableBean read(Cursor cursor)
	{
		Claim claim = null;
		try
		{
			// Yields null when the row's claimType is null or matches no case in readClaim's
			// switch, because both paths raise a NullPointerException. An unknown type name
			// instead makes valueOf throw IllegalArgumentException, which is not caught.
			claim = readClaim(cursor);
		}
		catch (NullPointerException e)
		{ /* Ignored, null is returned */ }
		return claim;
	}



	/**
	 * Binds the properties of the context to the {@link SQLiteStatement} so that it can be inserted or updated.
	 *
	 * @param claim {@link Claim} the context to bind
	 * @param statement {@link SQLiteStatement} the statement into which the context is inserted or updated
	 */
	protected void fill(Claim claim, SQLiteStatement statement)
	{
		// The columns every type uses are bound first. Then the branch for the claim's type binds
		// only the columns that type uses, and columns outside that branch are not set by this
		// method. The id is never bound here; initColumns declares it INTEGER PRIMARY KEY
		// AUTOINCREMENT.
		ClaimType type = claim.getType();
		// Written with toString and restored in readClaim with ClaimType.valueOf, so the two must
		// produce the same name.
		statement.bindString(COLUMN_CLAIM_TYPE_INDEX, type.toString());
		// Android's bindString throws IllegalArgumentException on null, so user name, status, file
		// list text and submission token must be non-null. That exception is not the
		// NullPointerException the bean-level fill catches.
		statement.bindString(COLUMN_USER_NAME_INDEX, claim.getUserName());
		statement.bindString(COLUMN_STATUS_INDEX, claim.getStatus());
		Files files = claim.getFiles();
        statement.bindString(COLUMN_FILE_PATHS_INDEX, files.marshall());

		statement.bindLong(COLUMN_CLAIM_FORM_ID_INDEX, claim.getClaimFormId());
		statement.bindString(COLUMN_SUBMISSION_TOKEN_INDEX, claim.getSubmissionToken());
		statement.bindLong(COLUMN_RECEIVED_DATE_INDEX, claim.getReceivedDate());
		statement.bindLong(COLUMN_SUBMITTED_DATE_INDEX, claim.getSubmittedDate());
		if(ClaimType.HEALTH_CARE_CARD_RECEIPT.equals(type))
		{
			HealthCareCardReceipt hccr = (HealthCareCardReceipt)claim;
			WWDate date = hccr.getSwipeDate();
			// A missing swipe date is stored as 0, which readClaim turns back into null.
			statement.bindLong(COLUMN_HCCR_SWIPE_DATE_INDEX, date != null ? date.toMillisAssumingETZ(): 0L);
			// The amount goes in as formatted text and comes back through NumberFormatter.parse.
			statement.bindString(COLUMN_HCCR_SWIPE_AMOUNT_INDEX, NumberFormatter.format(hccr.getSwipeAmount()));
            // The employer id column is shared with unverified and denied transaction claims.
            statement.bindLong(COLUMN_EMPLOYER_ID_INDEX, hccr.getEmployerId());
		}
		else if(ClaimType.HEALTH_CARE_CLAIM.equals(type))
		{
			PmbClaim healthCareClaim = (PmbClaim) claim;
			statement.bindString(COLUMN_PROVIDER_NAME_INDEX, new Gson().toJson(healthCareClaim.getProvider(), Provider.class));
			// Health care claims keep their start date in hcServiceDate, not dccStartDate, and it
			// must be set. The end date below may be null and is then stored as 0.
			statement.bindLong(COLUMN_HCC_SERVICE_DATE_INDEX, healthCareClaim.getStartDate().toMillisAssumingETZ());
			WWDate date = healthCareClaim.getEndDate();
			statement.bindLong(COLUMN_DCC_END_DATE_INDEX, date != null ? date.toMillisAssumingETZ() : 0L);
			statement.bindString(COLUMN_ITEMS_JSON_INDEX, healthCareClaim.getItems().toGson());
			// Because bindString rejects null, a missing AI claim id is bound as SQL NULL, and
			// readClaim gets it back as null from getString.
			if(healthCareClaim.getClaimAiId() == null) {
				statement.bindNull(COLUMN_AI_CLAIM_ID_INDEX);
			} else{
				statement.bindString(COLUMN_AI_CLAIM_ID_INDEX, healthCareClaim.getClaimAiId());
			}
			// The AI status must be set. It is written with toString and read back with
			// ClaimAiStatus.valueOf, so those must agree.
			statement.bindString(COLUMN_AI_CLAIM_STATUS_INDEX, healthCareClaim.getClaimAiStatus().toString());
		}
		else if(ClaimType.DEPENDENT_CARE_CLAIM.equals(type))
		{
			PmbClaim dependentCareClaim = (PmbClaim) claim;
			statement.bindString(COLUMN_PROVIDER_NAME_INDEX, new Gson().toJson(dependentCareClaim.getProvider(), Provider.class));
			// Unlike health care claims, dependent care uses dccStartDate. Both dates are
			// dereferenced directly, so neither may be null.
			statement.bindLong(COLUMN_DCC_START_DATE_INDEX, dependentCareClaim.getStartDate().toMillisAssumingETZ());
			statement.bindLong(COLUMN_DCC_END_DATE_INDEX, dependentCareClaim.getEndDate().toMillisAssumingETZ());
			statement.bindString(COLUMN_ITEMS_JSON_INDEX, dependentCareClaim.getItems().toGson());
		}
		else if(ClaimType.HOLD_MY_RECEIPTS.equals(type))
		{
			HMRClaim hmrClaim = (HMRClaim) claim;
			statement.bindString(COLUMN_HMR_DESCRIPTION_INDEX, hmrClaim.getDescription());
		}
		else if(ClaimType.UNVERIFIED_TRANSACTION.equals(type) || ClaimType.DENIED_TRANSACTION.equals(type))
		{
			// Both transaction types share TransactionClaim and the same three columns. The
			// claimType column records which of the two a row is.
			TransactionClaim ut = (TransactionClaim)claim;
			statement.bindString(COLUMN_TRANSACTION_TYPE_INDEX, ut.getTransactionType());
			statement.bindLong(COLUMN_BENEFIT_TYPE_ID_INDEX, ut.getBenefitTypeId());
			statement.bindLong(COLUMN_EMPLOYER_ID_INDEX, ut.getEmployerId());
		}
		else if(ClaimType.COMMUTER_CLAIM.equals(type))
		{
			CommuterClaim comm = (CommuterClaim) claim;
			statement.bindString(COLUMN_PROVIDER_NAME_INDEX, new Gson().toJson(comm.getProvider(), Provider.class));
			statement.bindLong(COLUMN_DCC_START_DATE_INDEX, comm.getStartDate().toMillisAssumingETZ());
			statement.bindLong(COLUMN_DCC_END_DATE_INDEX, comm.getEndDate().toMillisAssumingETZ());
			// Booleans are stored as 1 or 0, and readClaim treats only 1 as true.
			statement.bindLong(COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX, comm.isWithReceipt() ? 1 : 0);
			statement.bindLong(COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH_INDEX, comm.isUseBalanceToPayForNextOrder() ? 1 : 0);
			// The commuter amount goes into the shared swipe amount column as a double.
			statement.bindDouble(COLUMN_HCCR_SWIPE_AMOUNT_INDEX, comm.getAmount());
			statement.bindLong(COLUMN_BENEFIT_TYPE_ID_INDEX, comm.getBenefitTypeId());
			statement.bindLong(COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX, comm.getBenefitExpenseTypeId());
		}
		else if(ClaimType.WELLNESS_CLAIM.equals(type))
		{
			WellnessClaim well = (WellnessClaim) claim;
			statement.bindString(COLUMN_PROVIDER_NAME_INDEX, new Gson().toJson(well.getProvider(), Provider.class));
			statement.bindLong(COLUMN_HCC_SERVICE_DATE_INDEX, well.getStartDate().toMillisAssumingETZ());
			WWDate date = well.getEndDate();
			statement.bindLong(COLUMN_DCC_END_DATE_INDEX, date != null ? date.toMillisAssumingETZ() : 0L);
			statement.bindString(COLUMN_ITEMS_JSON_INDEX, well.getItems().toGson());
			statement.bindLong(COLUMN_WELL_BENEFIT_ID_INDEX, well.getBenefitId());
			// Wellness shares the receipt-provided flag column with commuter claims, and its start
			// date goes in hcServiceDate as for health care claims.
			statement.bindLong(COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX, well.isWithReceipt() ? 1 : 0);
		}
		else if(ClaimType.PAY_ME.equals(type))
		{
			PayMeClaim pmc = (PayMeClaim) claim;
			// Pay-me reuses the swipe amount column for the payment amount. It also uses
			// memberAccountId, which PMP claims use as well.
			statement.bindDouble(COLUMN_HCCR_SWIPE_AMOUNT_INDEX, pmc.getPaymentAmount());
			statement.bindLong(COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX, pmc.getBenefitExpenseTypeId());
			statement.bindLong(COLUMN_MEMBER_ACCOUNT_ID_INDEX, pmc.getMemberAccountId());
			statement.bindString(COLUMN_PAYMENT_METHOD_INDEX, pmc.getPaymentMethod());
		}
		else if(ClaimType.PMP.equals(type))
		{
			PMPClaim spendIt = (PMPClaim) claim;
			statement.bindLong(COLUMN_BENEFIT_TYPE_ID_INDEX, spendIt.getBenefitTypeId());
			statement.bindString(COLUMN_ITEMS_JSON_INDEX, spendIt.getItems().toGson());
			statement.bindLong(COLUMN_DCC_START_DATE_INDEX, spendIt.getStartDate().toMillisAssumingETZ());
            // The end date is written only when the benefit type id is 6, and readClaim applies
            // the same test. For example, id 6 stores both dates, while id 3 stores only the start
            // date and leaves dccEndDate unbound here.
            if (claim.getBenefitTypeId() == 6L) {
                statement.bindLong(COLUMN_DCC_END_DATE_INDEX, spendIt.getEndDate().toMillisAssumingETZ());
            }
			// Account and invoice numbers must be non-null, because bindString rejects null.
			statement.bindString(COLUMN_ACCOUNT_NUMBER_INDEX, spendIt.getAccountNumber());
			statement.bindString(COLUMN_INVOICE_NUMBER_INDEX, spendIt.getInvoiceNumber());
			statement.bindString(COLUMN_PROVIDER_NAME_INDEX, new Gson().toJson(spendIt.getProvider(), Provider.class));
			statement.bindLong(COLUMN_MEMBER_ACCOUNT_ID_INDEX, spendIt.getSpendItMemberAccountID());
			// PMP keeps its HSA flag and its recurring flag in the columns commuter claims use for
			// the receipt and use-balance flags.
			statement.bindLong(COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX, spendIt.isHSAPmp() ?  1 : 0);
			statement.bindLong(COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH_INDEX, spendIt.isRecurring() ?  1 : 0);
		}
	}

	/**
	 * Returns the id as a one-element string array matching identityColumns. A null claim or a
	 * null id raises a NullPointerException, which is caught here, so null is returned.
	 */
	protected String[] getIdentityValues(Claim claim)
	{
		String[] identityValues = null;
		try
		{
			identityValues  = new String[] {claim.getId().toString()};
		}
		catch (NullPointerException e)
		{ /* Ignored, null is returned */ }
		return identityValues;
	}

	/**
	 * Reads the properties of the cursor into a newly created {@link Claim}. The cursor's current offset must
	 * be on a valid record.
	 *
	 * @param cursor {@link Cursor} the cursor to read
	 *
	 * @return the newly created claim that was read from the current offset of the cursor
	 */
	protected Claim readClaim(Cursor cursor)
	{
		//We need to get the row to determine which claim type to create.
		String claimType = cursor.getString(COLUMN_CLAIM_TYPE_INDEX);
		Claim  claim = null;
		// The type name picks which subclass to build and which type-specific columns to read.
		// Each case must read the same columns its fill branch wrote.
		switch (ClaimType.valueOf(claimType))
		{
			case HEALTH_CARE_CARD_RECEIPT:	claim = new HealthCareCardReceipt();
				HealthCareCardReceipt hccr = (HealthCareCardReceipt)claim;
				long millis = cursor.getLong(COLUMN_HCCR_SWIPE_DATE_INDEX);

                // A stored 0 means there is no swipe date
                hccr.setSwipeDate(millis == 0 ? null : WWDate.fromMillisAssumingETZ(millis));
				// Parses the text that NumberFormatter.format produced in fill.
				hccr.setSwipeAmount(NumberFormatter.parse(cursor.getString(COLUMN_HCCR_SWIPE_AMOUNT_INDEX)));
				hccr.setEmployerId(cursor.getLong(COLUMN_EMPLOYER_ID_INDEX));
				break;
			case HEALTH_CARE_CLAIM:			claim = new PmbClaim(ClaimType.HEALTH_CARE_CLAIM);
				PmbClaim healthCareClaim = (PmbClaim)claim;
				healthCareClaim.setProvider(new Gson().fromJson(cursor.getString(COLUMN_PROVIDER_NAME_INDEX), Provider.class));
				// The start date comes from hcServiceDate, matching fill. An end date stored as 0
				// becomes null on the next line.
				healthCareClaim.setStartDate(WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_HCC_SERVICE_DATE_INDEX)));
				long endDateMillis = cursor.getLong(COLUMN_DCC_END_DATE_INDEX);
				healthCareClaim.setEndDate(endDateMillis == 0 ? null : WWDate.fromMillisAssumingETZ(endDateMillis));
				healthCareClaim.setItems(Items.fromGson(cursor.getString(COLUMN_ITEMS_JSON_INDEX)));
				// A SQL NULL written for a missing AI id comes back as null.
				healthCareClaim.setClaimAiId(cursor.getString(COLUMN_AI_CLAIM_ID_INDEX));
				// A NULL or unknown status name makes valueOf throw. For NULL that is a
				// NullPointerException, which read turns into a null result.
				healthCareClaim.setClaimAiStatus(PmbClaim.ClaimAiStatus.valueOf(cursor.getString(COLUMN_AI_CLAIM_STATUS_INDEX)));
				break;
			case DEPENDENT_CARE_CLAIM:		claim =	new PmbClaim(ClaimType.DEPENDENT_CARE_CLAIM);
				PmbClaim dependentCareClaim = (PmbClaim)claim;
				dependentCareClaim.setProvider(new Gson().fromJson(cursor.getString(COLUMN_PROVIDER_NAME_INDEX), Provider.class));
				dependentCareClaim.setStartDate( WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_DCC_START_DATE_INDEX)));
				dependentCareClaim.setEndDate( WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_DCC_END_DATE_INDEX)));
				dependentCareClaim.setItems(Items.fromGson(cursor.getString(COLUMN_ITEMS_JSON_INDEX)));
				break;
			// HMHSAClaim reads the same description column that HMRClaim uses.
			case HOLD_MY_HSA_RECEIPT:		claim =	new HMHSAClaim();
				HMHSAClaim hmhsaClaim = (HMHSAClaim)claim;
				hmhsaClaim.setDescription(cursor.getString(COLUMN_HMR_DESCRIPTION_INDEX));
				break;
			case HOLD_MY_RECEIPTS:			claim =	new HMRClaim();
				HMRClaim hmrClaim = (HMRClaim)claim;
				hmrClaim.setDescription(cursor.getString(COLUMN_HMR_DESCRIPTION_INDEX));
				break;
			case UNVERIFIED_TRANSACTION:
			// The stored type is passed in, so a denied transaction stays denied and an unverified
			// one stays unverified.
			case DENIED_TRANSACTION:		claim = new TransactionClaim(ClaimType.valueOf(claimType));
				TransactionClaim ut = (TransactionClaim)claim;
				ut.setTransactionType(cursor.getString(COLUMN_TRANSACTION_TYPE_INDEX));
				ut.setBenefitTypeId(cursor.getLong(COLUMN_BENEFIT_TYPE_ID_INDEX));
				ut.setEmployerId(cursor.getLong(COLUMN_EMPLOYER_ID_INDEX));
				break;
			case COMMUTER_CLAIM:			claim = new CommuterClaim();
				CommuterClaim commuterClaim = (CommuterClaim) claim;
				commuterClaim.setProvider(new Gson().fromJson(cursor.getString(COLUMN_PROVIDER_NAME_INDEX), Provider.class));
				// The amount comes from the shared swipe amount column as a double.
				commuterClaim.setAmount(cursor.getDouble(COLUMN_HCCR_SWIPE_AMOUNT_INDEX));
				commuterClaim.setStartDate(WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_DCC_START_DATE_INDEX)));
				commuterClaim.setEndDate(WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_DCC_END_DATE_INDEX)));
				// Only a stored 1 counts as true; 0 or any other value gives false.
				commuterClaim.setIsWithReceipt(cursor.getLong(COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX) == 1);
				commuterClaim.setUseBalanceToPayForNextOrder(cursor.getLong(COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH_INDEX) == 1);
				commuterClaim.setBenefitTypeId(cursor.getLong(COLUMN_BENEFIT_TYPE_ID_INDEX));
				commuterClaim.setBenefitExpenseTypeId(cursor.getLong(COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX));
				break;
			case WELLNESS_CLAIM:			claim = new WellnessClaim();
				WellnessClaim wellnessClaim = (WellnessClaim) claim;
				wellnessClaim.setProvider(new Gson().fromJson(cursor.getString(COLUMN_PROVIDER_NAME_INDEX), Provider.class));
				wellnessClaim.setStartDate(WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_HCC_SERVICE_DATE_INDEX)));
				long endDateMillis1 = cursor.getLong(COLUMN_DCC_END_DATE_INDEX);
				wellnessClaim.setEndDate(endDateMillis1 == 0 ? null : WWDate.fromMillisAssumingETZ(endDateMillis1));
				wellnessClaim.setItems(Items.fromGson(cursor.getString(COLUMN_ITEMS_JSON_INDEX)));
				wellnessClaim.setBenefitId(cursor.getLong(COLUMN_WELL_BENEFIT_ID_INDEX));
				wellnessClaim.setIsWithReceipt(cursor.getLong(COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX) == 1);
				break;
			case PAY_ME: 				    claim = new PayMeClaim();
				PayMeClaim pmc = (PayMeClaim) claim;
				pmc.setPaymentAmount(cursor.getDouble(COLUMN_HCCR_SWIPE_AMOUNT_INDEX));
				pmc.setBenefitExpenseTypeId(cursor.getLong(COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX));
				pmc.setMemberAccountId(cursor.getLong(COLUMN_MEMBER_ACCOUNT_ID_INDEX));
				pmc.setPaymentMethod(cursor.getString(COLUMN_PAYMENT_METHOD_INDEX));
				break;
			case PMP:   claim = new PMPClaim();
				PMPClaim spendItClaim = (PMPClaim) claim;
				spendItClaim.setBenefitTypeId(cursor.getLong(COLUMN_BENEFIT_TYPE_ID_INDEX));
				spendItClaim.setItems(Items.fromGson(cursor.getString(COLUMN_ITEMS_JSON_INDEX)));
				spendItClaim.setAccountNumber(cursor.getString(COLUMN_ACCOUNT_NUMBER_INDEX));
				spendItClaim.setInvoiceNumber(cursor.getString(COLUMN_INVOICE_NUMBER_INDEX));
				spendItClaim.setProvider(new Gson().fromJson(cursor.getString(COLUMN_PROVIDER_NAME_INDEX), Provider.class));
				spendItClaim.setSpendItMemberAccountID(cursor.getLong(COLUMN_MEMBER_ACCOUNT_ID_INDEX));
				spendItClaim.setHSAPmp(cursor.getLong(COLUMN_COMM_IS_RECEIPT_PROVIDED_INDEX) == 1);
				spendItClaim.setRecurring(cursor.getLong(COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH_INDEX) == 1);
				spendItClaim.setStartDate(WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_DCC_START_DATE_INDEX)));
                // Mirrors the benefit-type-6 test in fill. For any other benefit type, no end date
                // is set here.
                if (spendItClaim.getBenefitTypeId() == 6L) {
                    spendItClaim.setEndDate(WWDate.fromMillisAssumingETZ(cursor.getLong(COLUMN_DCC_END_DATE_INDEX)));
                }
				break;

			// An unlisted type leaves claim null, so the first shared setter below throws a
			// NullPointerException, which read turns into a null result.
			default:
				break;
		}

		// Set the columns that most types have
		claim.setId(cursor.getLong(COLUMN_ID_INDEX));
		claim.setUserName(cursor.getString(COLUMN_USER_NAME_INDEX));
		claim.setStatus(cursor.getString(COLUMN_STATUS_INDEX));
		// Rebuilds the file list from the string Files.marshall produced in fill.
		claim.setFiles(Files.unmarshall(cursor.getString(COLUMN_FILE_PATHS_INDEX)));
		claim.setClaimFormId(cursor.getLong(COLUMN_CLAIM_FORM_ID_INDEX));
		claim.setSubmissionToken(cursor.getString(COLUMN_SUBMISSION_TOKEN_INDEX));
		claim.setReceivedDate(cursor.getLong(COLUMN_RECEIVED_DATE_INDEX));
		claim.setSubmittedDate(cursor.getLong(COLUMN_SUBMITTED_DATE_INDEX));

		return claim;
	}

	/**
	 * @see AbstractSQLiteDao#getTableName()
	 */
	@Override
	protected String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * This will create the table with the fields and the type.
	 * @see AbstractSQLiteDao#initColumns()
	 */
	@Override
	protected void initColumns()
	{
		// The array size, 35, must equal the number of entries below, and their order must match
		// the static index block. Each entry gives a column name followed by its SQL type and any
		// constraints.
		int i=0;
		columns = new DelimitedList[35];
		// Because id is the autoincrement primary key, SQLite assigns it when an insert supplies
		// no value.
		columns[i++] = new DelimitedList(COLUMN_ID, "INTEGER", "PRIMARY KEY", "AUTOINCREMENT");
		columns[i++] = new DelimitedList(COLUMN_CLAIM_TYPE, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_USER_NAME, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_USER_TOKEN, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_SUBMITTED_DATE, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_RECEIVED_DATE, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_STATUS, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_FILE_PATHS, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_HCCR_SWIPE_DATE, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_HCCR_SWIPE_AMOUNT, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_PROVIDER_NAME, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_HCC_SERVICE_DATE, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_DCC_START_DATE, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_DCC_END_DATE, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_ITEMS_JSON, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_CLAIM_FORM_ID, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_TRANSACTION_TYPE, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_BENEFIT_TYPE_ID, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_EMPLOYER_ID, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_HMR_DESCRIPTION, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_COMM_IS_USE_BALANCE_FOR_NEXT_MONTH, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_COMM_IS_RECEIPT_PROVIDED, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_WELL_BENEFIT_ID, "INTEGER");
		// This column backs COLUMN_BENEFIT_EXPENSE_TYPE_ID_INDEX despite the different constant
		// name.
		columns[i++] = new DelimitedList(COLUMN_EXPENSE_TYPE_ID, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_MEMBER_ACCOUNT_ID, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_PAYMENT_METHOD, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_ACCOUNT_NUMBER, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_INVOICE_NUMBER, "TEXT");

		columns[i++] = new DelimitedList(COLUMN_SUBMISSION_TOKEN, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_MY_HELD_RECEIPT_ID, "INTEGER");
		columns[i++] = new DelimitedList(COLUMN_MY_HELD_RECEIPTS_ID, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_SUBMIT_AND_HOLD_RECEIPTS, "INTEGER");
        columns[i++] = new DelimitedList(COLUMN_PNP_TOTAL_AMOUNT_CLAIMED, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_CLAIM_AI_ID, "TEXT");
		columns[i++] = new DelimitedList(COLUMN_CLAIM_AI_STATUS, "TEXT");
		// getIdentityValues supplies the value for this single identity column.
		identityColumns = new String[]{COLUMN_ID};
	}


	/**
	 * Change the provider name column from plain strings to JSON {@link Provider} objects.
	 *
	 * @param db Database we're modifying
	 */
	public void upgradeProviderColumn(SQLiteDatabase db)
	{
		// Walks every row, and for each non-empty provider name writes back a Provider JSON whose
		// name is that string. Empty or null names are left as they are. It must run only while
		// the column still holds plain names, since run on JSON it would wrap the JSON text itself
		// as a name. For example, a row holding Clinic A becomes the JSON of a Provider named
		// Clinic A.
		Cursor result = db.rawQuery("SELECT id,providerName FROM "+TABLE_NAME,null);
		while (result.moveToNext()){
			// Index 1 is providerName and index 0 is id, following the order of the SELECT.
			if(!TextUtils.isEmpty(result.getString(1))){
				Provider provider = new Provider();
				provider.setName(result.getString(1));

				ContentValues values = new ContentValues();
				values.put(COLUMN_PROVIDER_NAME, new Gson().toJson(provider));
				// The row to update is matched by its id from column 0 of the same cursor row.
				db.update(TABLE_NAME, values, "id = "+result.getLong(0), null);
			}
		}
		result.close();

	}
}
