/*
 * Stores one UserLocalData per username as a row in the user_configuration SQLite table, building
 * on AbstractSQLiteDao. initColumns declares 48 columns in a fixed order, and both directions
 * depend on that order: read takes values from the cursor by zero-based column position, and fill
 * binds statement parameters at that position plus one. Only some of the columns pass through the
 * bean; the rest are neither read nor bound here. The generic overrides cast to UserLocalData,
 * hand off to typed overloads, and turn a UserLocalDataIOException into null or into a quiet early
 * return.
 */
package com.elrifen.ezreceipts.bean.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.elrifen.ezreceipts.bean.UserLocalData;
import com.elrifen.framework.android.bean.persistence.AbstractSQLiteDao;
import com.elrifen.framework.android.bean.persistence.DelimitedList;
import com.elrifen.framework.bean.SerializableBean;

/**
 * The overridden hooks take the generic SerializableBean; each one forwards to a typed overload
 * that treats the bean as a UserLocalData.
 */
public class UserLocalDataDAO extends AbstractSQLiteDao
{
	// columns
	private static final String COLUMN_USERNAME = "username";
	/**
	 * Stored as a BLOB at column position 5; fill binds SQL NULL when the bean holds no logo.
	 */
	private static final String COLUMN_DISTRIBUTOR_LOGO = "distributorLogo";
	private static final String COLUMN_EZR_HELP_HTML = "ezrHelpHTML";
	public static final String COLUMN_HC_PMP_HELP_HTML = "hcPmpHelpHtml";
	public static final String COLUMN_DC_PMP_HELP_HTML = "dcPmpHelpHtml";
	public static final String COLUMN_WELL_HELP_HTML = "oWellHelpHTML";
	public static final String COLUMN_PAY_ME_HELP_HTML = "payMeHelpHTML";
	private static final String COLUMN_OHC_HELP_HTML = "ohcHelpHTML";
	private static final String COLUMN_ODC_HELP_HTML = "odcHelpHTML";
	private static final String COLUMN_GENERAL_HELP_HTML = "generalHelpHTML";
	public static final String COLUMN_COMM_HELP_HTML = "oCommHelpHTML";
	private static final String COLUMN_LAST_EZR_HELP_URL_UPDATE_DATE = "lastEzrHelpURLUpdateDate";
	public static final String COLUMN_LAST_PAY_ME_UPDATE_DATE = "lastPayMeHelpURLUpdateDate";
	public static final String COLUMN_LAST_HC_PMP_HELP_UPDATE_DATE = "lastOhcPmpHelpURLUpdateDate";
	public static final String COLUMN_LAST_DC_PMP_HELP_UPDATE_DATE = "lastOdcPmpHelpURLUpdateDate";
	public static final String COLUMN_LAST_WELL_UPDATE_DATE = "lastOwellHelpURLUpdateDate";
	public static final String COLUMN_LAST_COMM_UPDATE_DATE = "lastOcommHelpUrlUpdate";
	private static final String COLUMN_LAST_OHC_HELP_URL_UPDATE_DATE = "lastOhcHelpURLUpdateDate";
	private static final String COLUMN_LAST_ODC_HELP_URL_UPDATE_DATE = "lastOdcHelpURLUpdateDate";
	private static final String COLUMN_LAST_GENERAL_HELP_URL_UPDATE_DATE = "lastGeneralHelpURLUpdateDate";
	private static final String COLUMN_LAST_DISTRIBUTOR_LOGO_URL_UPDATE_DATE = "lastDistributorLogoURLUpdateDate";
	public static final String COLUMN_LAST_APP_MESSAGE_UPDATE_DATE = "lastAppMessageUpdateDate";
	public static final String COLUMN_IS_SHOW_HC_DIALOG = "isShowHCInstructionDialog";
	public static final String COLUMN_IS_SHOW_DC_DIALOG = "isShowDCInstructionDialog";
	public static final String COLUMN_IS_SHOW_HCCR_ACTUAL_DIALOG = "isShowHCCActualInstructionDialog";
	public static final String COLUMN_IS_SHOW_HCCR_SUBSTITUTE_DIALOG = "isShowHCCSubstituteInstructionDialog";
	public static final String COLUMN_IS_SHOW_COMM_INSTRUCTIONS_DIALOG = "isShowCOMMInstructionDialog";
	public static final String COLUMN_IS_SHOW_WELL_INSTRUCTION_DIALOG = "isShowWellInstructionDialog";
	public static final String COLUMN_IS_SHOW_PMP_DC_DIALOG = "isShowPmpDCInstructionDialog";
	public static final String COLUMN_IS_SHOW_PMP_HC_DIALOG = "isShowPmpHCInstructionDialog";
	public static final String COLUMN_BG_OPTION = "bgOption";
	public static final String COLUMN_IS_CUSTOM_DC_BG_CHECKED = "isCustomDcBgChecked";
	public static final String COLUMN_IS_FINGERPRINT_ENABLED = "isFingerprintEnabled";
	public static final String COLUMN_IS_PN_FIRST_TIME_LOGIN_DIALOG_NEEDED = "isPnFirstTimeLoginDialogNeeded";
	public static final String COLUMN_IS_FCM_ENABLED = "isGcmEnabled";
	public static final String COLUMN_IS_CRASH_REPORTS_ENABLED = "isCrashReportsEnabled";
	public static final String COLUMN_EMPLOYEE_ID = "employeeId";
	public static final String COLUMN_FCM_REGISTRATION_TOKEN_ID = "gcmRegistrationTokenId";
	public static final String COLUMN_IS_APP_DIAGNOSTICS_REPORTING_ENABLED = "isAppDiagnosticsReportingEnabled";
	public static final String COLUMN_WAS_TAKE_PHOTO_INFO_SHOWN = "wasTakePhotoInfoShown";
	public static final String COLUMN_WAS_PICK_PHOTO_INFO_SHOWN = "wasPickPhotoInfoShown";
	public static final String COLUMN_WAS_ADD_PDF_INFO_SHOWN = "wasAddPdfInfoShown";
	public static final String COLUMN_HMHSA_ATTACH_IMAGE_DO_NOT_SHOW_DATE = "hmHsaAttachImageDoNotShowDate";
	public static final String COLUMN_HMHSA_CAMERA_DO_NOT_SHOW_DATE = "hmHsaCameraDoNotShowDate";
	public static final String COLUMN_HMHSA_IMPORT_METHOD_DO_NOT_SHOW_DATE = "hmHsaImportMethodDoNotShowDate";
	public static final String COLUMN_WAS_HEALTH_EQUITY_INFO_SHOWN = "wasHealthEquityInfoShown";
	public static final String COLUMN_BARCODE_SCANNER_INFO_DO_NOT_SHOW_AGAIN = "barcodeScannerInfoDoNotShowAgain";
	public static final String COLUMN_IS_FIRST_TIME_USER = "isFirstTimeUser";
	/**
	 * Table name that getTableName hands to the base DAO.
	 */
	public static final String TABLE_NAME = "user_configuration";
	/**
	 * The cast means any other bean type fails with a ClassCastException, which is not caught
	 * here. A UserLocalDataIOException from the typed fill ends the call without an error and
	 * leaves the later parameters unbound.
	 */
	@Override
	protected void fill(SerializableBean bean, SQLiteStatement statement)
	{
		try
		{
			fill((UserLocalData) bean, statement);
		}
		catch ( UserLocalDataIOException e )
		{
		}
	}


	/**
	 * Produces the username as the single identity value, matching identityColumns, or null if
	 * reading it raises UserLocalDataIOException.
	 */
	@Override
	protected String[] getIdentityValues(SerializableBean bean)
	{
		try
		{
			return getIdentityValues((UserLocalData) bean);
		}
		catch ( UserLocalDataIOException e )
		{
			return null;
		}
	}

	/**
	 * Builds a bean from the cursor's current row and gives back null instead of letting a
	 * UserLocalDataIOException propagate.
	 */
	@Override
	protected SerializableBean read(Cursor cursor)
	{
		try
		{
			return readUserLocalData(cursor);
		}
		catch ( UserLocalDataIOException e )
		{
			return null;
		}
	}

	/**
	 * Reads by fixed zero-based positions that match the order built in initColumns. For example,
	 * 5 is distributorLogo and 47 is isFirstTimeUser, so inserting a column there shifts every
	 * later index here. Boolean flags are true only when the stored value is exactly 1; 0 or any
	 * other number reads as false.
	 */
	protected UserLocalData readUserLocalData(Cursor cursor)
	{
		UserLocalData info = new UserLocalData();
		info.setUserName(cursor.getString(0));
		// Position 5 holds the BLOB; positions 1 to 4, the TEXT columns before it, are skipped.
		info.setDistributorLogo(cursor.getBlob(5));
		info.setLastDistributorLogoURLUpdateDate(cursor.getLong(10));
		// Positions 12 to 14 and 16 to 17 are dialog flags; position 15, the HCC substitute flag,
		// is not read into the bean.
		info.setShowHCInstructions(cursor.getLong(12) == 1);
		info.setShowDCInstructions(cursor.getLong(13) == 1);
		info.setShowHCCRActualInstructions(cursor.getLong(14) == 1);
		info.setShowCOMMInstructions(cursor.getLong(16) == 1);
		info.setShowWellInstructions(cursor.getLong(17) == 1);
		info.setShowPmpHCInstructions(cursor.getLong(24) == 1);
		info.setShowPmpDCInstructions(cursor.getLong(25) == 1);
		// Positions 33 to 41 are read as one unbroken run, mirroring the run that fill binds at
		// parameters 34 to 42.
		info.setPnFirstTimeLoginDialogNeeded(cursor.getLong(33) == 1);
		info.setFcmEnabled(cursor.getLong(34) == 1);
		info.setCrashReportsEnabled(cursor.getLong(35) == 1);
		// employeeId and the token id are copied as plain longs, not compared against 1.
		info.setEmployeeId(cursor.getLong(36));
		info.setFcmRegistrationTokenId(cursor.getLong(37));
		info.setAppDiagnosticsReportingEnabled(cursor.getLong(38) == 1);
		// The three import types map to positions 39, 40 and 41 in that order.
		info.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.TAKE_PHOTO, cursor.getLong(39) == 1);
		info.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO, cursor.getLong(40) == 1);
		info.setImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.ADD_PDF, cursor.getLong(41) == 1);
		// Position 45 comes after the three hmHsa date columns at 42 to 44, which are not read.
		// Position 46 is skipped as well before the final flag at 47.
		info.setWasHealthEquityInfoShown(cursor.getLong(45) == 1);
		info.setFirstTimeUser((cursor.getLong(47) == 1));
		return info;
	}

	/**
	 * Single identity value for the UNIQUE username column; null when getUserName raises
	 * UserLocalDataIOException.
	 */
	protected String[] getIdentityValues(UserLocalData bean)
	{
		try
		{
			return new String[] {bean.getUserName()};
		}
		catch ( UserLocalDataIOException e )
		{
			return null;
		}
	}

	@Override
	protected String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Builds the column definitions in the order that read and fill index into, then names
	 * username as the only identity column. Each entry is built from a column name, its SQL type
	 * and, for some, a constraint such as UNIQUE or DEFAULT 1.
	 */
	@Override
	protected void initColumns()
	{
		// Next free slot in cols; after 47 post-increments it equals 47, the last index.
		int trace = 0;
		// The size must equal the number of entries added below. One more entry without enlarging
		// the array throws ArrayIndexOutOfBoundsException, and one fewer leaves a null slot at the
		// end.
		DelimitedList[] cols = new DelimitedList[48];
		// Position 0; UNIQUE keeps at most one row per username, the same column used as the
		// identity below.
		DelimitedList userName = new DelimitedList(COLUMN_USERNAME, "TEXT", "UNIQUE");
		cols[trace++] = userName;
		final DelimitedList ezrHelpHtml = new DelimitedList(COLUMN_EZR_HELP_HTML, "TEXT");
		cols[trace++] = ezrHelpHtml;
		final DelimitedList ohcHelpHtml = new DelimitedList(COLUMN_OHC_HELP_HTML, "TEXT");
		cols[trace++] = ohcHelpHtml;
		final DelimitedList odcHelpHtml = new DelimitedList(COLUMN_ODC_HELP_HTML, "TEXT");
		cols[trace++] = odcHelpHtml;
		final DelimitedList generalHelpHtml = new DelimitedList(COLUMN_GENERAL_HELP_HTML, "TEXT");
		cols[trace++] = generalHelpHtml;
		final DelimitedList distributorLogo = new DelimitedList(COLUMN_DISTRIBUTOR_LOGO, "BLOB");
		cols[trace++] = distributorLogo;
		final DelimitedList lastEzrHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_EZR_HELP_URL_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastEzrHelpUrlUpdateDate;
		final DelimitedList lastOhcHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_OHC_HELP_URL_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastOhcHelpUrlUpdateDate;
		final DelimitedList lastOdcHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_ODC_HELP_URL_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastOdcHelpUrlUpdateDate;
		final DelimitedList lastGeneralHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_GENERAL_HELP_URL_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastGeneralHelpUrlUpdateDate;
		final DelimitedList lastDistributorLogoUrlUpdateDate = new DelimitedList(
				COLUMN_LAST_DISTRIBUTOR_LOGO_URL_UPDATE_DATE, "INTEGER");
		cols[trace++] = lastDistributorLogoUrlUpdateDate;
		final DelimitedList lastAppMessageUpdateDate = new DelimitedList(COLUMN_LAST_APP_MESSAGE_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastAppMessageUpdateDate;
		// The first five dialog flags, at positions 12 to 16, get DEFAULT 1. An insert that leaves
		// them out therefore stores 1, which readUserLocalData turns into true. The well and PMP
		// flags further down have no default.
		final DelimitedList isShowHcInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_HC_DIALOG, "INTEGER",
				"DEFAULT 1");
		cols[trace++] = isShowHcInstructionDialog;
		final DelimitedList isShowDcInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_DC_DIALOG, "INTEGER",
				"DEFAULT 1");
		cols[trace++] = isShowDcInstructionDialog;
		final DelimitedList isShowHccActualInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_HCCR_ACTUAL_DIALOG,
				"INTEGER", "DEFAULT 1");
		cols[trace++] = isShowHccActualInstructionDialog;
		final DelimitedList isShowHccSubstituteInstructionDialog = new DelimitedList(
				COLUMN_IS_SHOW_HCCR_SUBSTITUTE_DIALOG, "INTEGER", "DEFAULT 1");
		cols[trace++] = isShowHccSubstituteInstructionDialog;
		final DelimitedList isShowCommInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_COMM_INSTRUCTIONS_DIALOG,
				"INTEGER", "DEFAULT 1");
		cols[trace++] = isShowCommInstructionDialog;
		final DelimitedList isShowWellInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_WELL_INSTRUCTION_DIALOG,
				"INTEGER");
		cols[trace++] = isShowWellInstructionDialog;
		final DelimitedList oCommHelpHtml = new DelimitedList(COLUMN_COMM_HELP_HTML, "TEXT");
		cols[trace++] = oCommHelpHtml;
		final DelimitedList oWellHelpHtml = new DelimitedList(COLUMN_WELL_HELP_HTML, "TEXT");
		cols[trace++] = oWellHelpHtml;
		final DelimitedList lastOcommHelpUrlUpdate = new DelimitedList(COLUMN_LAST_COMM_UPDATE_DATE, "INTEGER");
		cols[trace++] = lastOcommHelpUrlUpdate;
		final DelimitedList lastOwellHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_WELL_UPDATE_DATE, "INTEGER");
		cols[trace++] = lastOwellHelpUrlUpdateDate;
		final DelimitedList payMeHelpHtml = new DelimitedList(COLUMN_PAY_ME_HELP_HTML, "TEXT");
		cols[trace++] = payMeHelpHtml;
		final DelimitedList lastPayMeHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_PAY_ME_UPDATE_DATE, "INTEGER");
		cols[trace++] = lastPayMeHelpUrlUpdateDate;
		final DelimitedList isShowPmpHcInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_PMP_HC_DIALOG, "INTEGER");
		cols[trace++] = isShowPmpHcInstructionDialog;
		final DelimitedList isShowPmpDcInstructionDialog = new DelimitedList(COLUMN_IS_SHOW_PMP_DC_DIALOG, "INTEGER");
		cols[trace++] = isShowPmpDcInstructionDialog;
		final DelimitedList hcPmpHelpHtml = new DelimitedList(COLUMN_HC_PMP_HELP_HTML, "TEXT");
		cols[trace++] = hcPmpHelpHtml;
		final DelimitedList lastOhcPmpHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_HC_PMP_HELP_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastOhcPmpHelpUrlUpdateDate;
		final DelimitedList dcPmpHelpHtml = new DelimitedList(COLUMN_DC_PMP_HELP_HTML, "TEXT");
		cols[trace++] = dcPmpHelpHtml;
		final DelimitedList lastOdcPmpHelpUrlUpdateDate = new DelimitedList(COLUMN_LAST_DC_PMP_HELP_UPDATE_DATE,
				"INTEGER");
		cols[trace++] = lastOdcPmpHelpUrlUpdateDate;
		final DelimitedList bgOption = new DelimitedList(COLUMN_BG_OPTION, "INTEGER");
		cols[trace++] = bgOption;
		final DelimitedList isCustomDcBgChecked = new DelimitedList(COLUMN_IS_CUSTOM_DC_BG_CHECKED, "INTEGER");
		cols[trace++] = isCustomDcBgChecked;
		final DelimitedList isFingerprintEnabled = new DelimitedList(COLUMN_IS_FINGERPRINT_ENABLED, "INTEGER");
		cols[trace++] = isFingerprintEnabled;
		final DelimitedList isPnFirstTimeLoginDialogNeeded = new DelimitedList(COLUMN_IS_PN_FIRST_TIME_LOGIN_DIALOG_NEEDED, "INTEGER");
		cols[trace++] = isPnFirstTimeLoginDialogNeeded;
		final DelimitedList isGcmEnabled = new DelimitedList(COLUMN_IS_FCM_ENABLED, "INTEGER");
		cols[trace++] = isGcmEnabled;
		final DelimitedList isCrashReportsEnabled = new DelimitedList(COLUMN_IS_CRASH_REPORTS_ENABLED, "INTEGER");
		cols[trace++] = isCrashReportsEnabled;
		final DelimitedList employeeId = new DelimitedList(COLUMN_EMPLOYEE_ID, "INTEGER");
		cols[trace++] = employeeId;
		final DelimitedList gcmRegistrationTokenId = new DelimitedList(COLUMN_FCM_REGISTRATION_TOKEN_ID, "INTEGER");
		cols[trace++] = gcmRegistrationTokenId;
		final DelimitedList isAppDiagnosticsReportingEnabled = new DelimitedList(COLUMN_IS_APP_DIAGNOSTICS_REPORTING_ENABLED, "INTEGER");
		cols[trace++] = isAppDiagnosticsReportingEnabled;
		final DelimitedList wasTakePhotoInfoShown = new DelimitedList(COLUMN_WAS_TAKE_PHOTO_INFO_SHOWN, "INTEGER");
		cols[trace++] = wasTakePhotoInfoShown;
		final DelimitedList wasPickPhotoInfoShown = new DelimitedList(COLUMN_WAS_PICK_PHOTO_INFO_SHOWN, "INTEGER");
		cols[trace++] = wasPickPhotoInfoShown;
		final DelimitedList wasAddPdfInfoShown = new DelimitedList(COLUMN_WAS_ADD_PDF_INFO_SHOWN, "INTEGER");
		cols[trace++] = wasAddPdfInfoShown;
		final DelimitedList hmHsaAttachImageDoNotShowDate = new DelimitedList(COLUMN_HMHSA_ATTACH_IMAGE_DO_NOT_SHOW_DATE, "INTEGER");
		cols[trace++] = hmHsaAttachImageDoNotShowDate;
		final DelimitedList hmHsaCameraDoNotShowDate = new DelimitedList(COLUMN_HMHSA_CAMERA_DO_NOT_SHOW_DATE, "INTEGER");
		cols[trace++] = hmHsaCameraDoNotShowDate;
		final DelimitedList hmHsaImportMethodDoNotShowDate = new DelimitedList(COLUMN_HMHSA_IMPORT_METHOD_DO_NOT_SHOW_DATE, "INTEGER");
		cols[trace++] = hmHsaImportMethodDoNotShowDate;
		final DelimitedList wasHealthEquityInfoShown = new DelimitedList(COLUMN_WAS_HEALTH_EQUITY_INFO_SHOWN, "INTEGER");
		cols[trace++] = wasHealthEquityInfoShown;
		final DelimitedList barcodeScannerInfoDoNotShowAgain = new DelimitedList(COLUMN_BARCODE_SCANNER_INFO_DO_NOT_SHOW_AGAIN, "INTEGER");
		cols[trace++] = barcodeScannerInfoDoNotShowAgain;
		final DelimitedList isFirstTimeUser = new DelimitedList(COLUMN_IS_FIRST_TIME_USER, "INTEGER");
		// Last slot, index 47, so no post-increment is needed.
		cols[trace] = isFirstTimeUser;
		// columns and identityColumns are inherited fields, since neither is declared in this
		// class.
		columns = cols;
		// Rows are matched by username alone, the same single value that getIdentityValues
		// produces.
		identityColumns = new String[] {COLUMN_USERNAME};
	}

	public UserLocalDataDAO(SQLiteOpenHelper openHelper)
	{
		super(openHelper);
	}

	public UserLocalDataDAO(SQLiteOpenHelper openHelper, boolean performConstraints)
	{
		super(openHelper, performConstraints);
	}

	/**
	 * Binds a subset of the columns by SQLite's 1-based parameter numbers, which are the
	 * initColumns positions plus one. paramIndex jumps past skipped columns so that each base plus
	 * offset lands on the intended column. A UserLocalDataIOException stops binding at that point
	 * without an error.
	 */
	protected void fill(UserLocalData info, SQLiteStatement stmt) {
		try
		{
			// Parameter 1 is column position 0, the username.
			stmt.bindString(1, info.getUserName());
			// A base of 5 makes paramIndex+1 equal 6, the distributorLogo column at position 5.
			int paramIndex = 5;
			// A null logo is bound as SQL NULL explicitly, because bindBlob does not accept null.
			if ( info.getDistributorLogo() == null )
			{
				stmt.bindNull(paramIndex+1);
			}
			else
			{
				stmt.bindBlob(paramIndex+1,info.getDistributorLogo());
			}
			// 5 + 5 = 10, so parameter 11 is lastDistributorLogoURLUpdateDate at position 10.
			paramIndex+=5;
			stmt.bindLong(paramIndex + 1, info.getLastDistributorLogoURLUpdateDate());
			// 10 + 2 = 12, so parameters 13 to 15 are positions 12 to 14, the first three dialog
			// flags.
			paramIndex += 2;
			stmt.bindLong(paramIndex+1, info.isShowHCInstructions() ? 1 : 0);
			stmt.bindLong(paramIndex+2, info.isShowDCInstructions() ? 1 : 0);
			stmt.bindLong(paramIndex+3, info.isShowHCCRActualInstructions() ? 1 : 0);
			// 12 + 4 = 16 skips position 15, so parameters 17 and 18 are the COMM and well flags
			// at positions 16 and 17.
			paramIndex += 4;
			stmt.bindLong(paramIndex+1, info.isShowCOMMInstructions() ? 1 : 0);
			stmt.bindLong(paramIndex+2, info.isShowWellInstructions() ? 1 : 0);
			// 16 + 8 = 24, so parameters 25 and 26 are the PMP flags at positions 24 and 25.
			paramIndex += 8;
			stmt.bindLong(paramIndex+1, info.isShowPmpHCInstructions() ? 1 : 0);
			stmt.bindLong(paramIndex+2, info.isShowPmpDCInstructions() ? 1 : 0);
			// 24 + 9 = 33, so offsets 1 to 9 cover positions 33 to 41, from the login-dialog flag
			// through the three import-receipt flags.
			paramIndex += 9;
			stmt.bindLong(paramIndex+1, info.isPnFirstTimeLoginDialogNeeded() ? 1 : 0);
			stmt.bindLong(paramIndex+2, info.isFcmEnabled() ? 1 : 0);
			stmt.bindLong(paramIndex+3, info.isCrashReportsEnabled() ? 1 : 0);
			stmt.bindLong(paramIndex+4, info.getEmployeeId());
			stmt.bindLong(paramIndex+5, info.getFcmRegistrationTokenId());
			stmt.bindLong(paramIndex+6, info.isAppDiagnosticsReportingEnabled() ? 1 : 0);
			stmt.bindLong(paramIndex+7, info.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.TAKE_PHOTO) ? 1 : 0);
			stmt.bindLong(paramIndex+8, info.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.PICK_PHOTO) ? 1 : 0);
			stmt.bindLong(paramIndex+9, info.wasImportReceiptInstructionsShown(UserLocalData.ImportReceiptType.ADD_PDF) ? 1 : 0);
			// 33 + 13 = 46, which is position 45, the health-equity flag. Parameters 43 to 45, the
			// hmHsa date columns, are not bound here.
			stmt.bindLong(paramIndex+13, info.wasHealthEquityInfoShown() ? 1 : 0);
			// 33 + 15 = 48, which is position 47, isFirstTimeUser, the last column.
			stmt.bindLong(paramIndex + 15, (info.isFirstTimeUser()) ? 1 : 0);
		}
		catch ( UserLocalDataIOException e )
		{
		}

	}

}
