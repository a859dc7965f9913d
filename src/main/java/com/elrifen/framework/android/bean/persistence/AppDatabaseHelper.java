/*
 * Opens the single "elrifen" SQLite database at schema version 28 and brings it to that version. A
 * new database gets six create queries, one from each DAO. An upgrade first runs the same creation
 * pass and then applies every numbered step whose version is above the stored one, lowest first,
 * so a device several versions behind passes through each intermediate step. The DAO fields are
 * shared state: only createTables sets them, and onUpgrade reads them, so creation must come
 * before any column step.
 */
package com.elrifen.framework.android.bean.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.bitmap.ImageStorage;
import app.util.io.FileUtil;

import com.elrifen.ezreceipts.bean.persistence.ApplicationEncKeyStoreDAO;
import com.elrifen.ezreceipts.bean.persistence.CfmsSettingsDAO;
import com.elrifen.ezreceipts.bean.persistence.ClaimDAO;
import com.elrifen.ezreceipts.bean.persistence.ImageInfoDAO;
import com.elrifen.ezreceipts.bean.persistence.NotificationDAO;
import com.elrifen.ezreceipts.bean.persistence.UserLocalDataDAO;

import java.io.File;

/**
 * Single SQLiteOpenHelper for the "elrifen" database; table creation and every schema step
 * between versions live here.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

	private UserLocalDataDAO userLocalDataDao;
	private ClaimDAO claimDao;
	/**
	 * Lazily built process-wide helper. Every caller of getInstance shares this object and so the
	 * same open database.
	 */
	private static AppDatabaseHelper instance = null;
	private CfmsSettingsDAO cfmsSettingsDao;
	private NotificationDAO notificationDao;

	private ApplicationEncKeyStoreDAO encKeyStoreDao;

	private AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Only the first call constructs the helper, and its context is the one handed to
	 * SQLiteOpenHelper. Later calls get the same object and their context argument is not used.
	 */
	public static SQLiteOpenHelper getInstance(Context context) {
		if (instance == null) {
			// The version passed here must equal the highest step handled in onUpgrade. To bump it
			// to 29, a matching "oldVer < 29" block has to be added at the end of onUpgrade.
			instance = new AppDatabaseHelper(context, "elrifen", null, 28);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		try {
			createTables(sqLiteDatabase);
		} catch (DBHelper.ParseException e) {
		}
	}

	/**
	 * Besides issuing each create query, this assigns the claim, user-data, key-store, settings
	 * and notification DAO fields that onUpgrade uses afterwards.
	 */
	private void createTables(SQLiteDatabase sqLiteDatabase) {

		try {
			userLocalDataDao = new UserLocalDataDAO(this, false);
			userLocalDataDao.executeCreateQuery(sqLiteDatabase);

			claimDao = new ClaimDAO(this, false);
			claimDao.executeCreateQuery(sqLiteDatabase);

			encKeyStoreDao = new ApplicationEncKeyStoreDAO(this, false);
			encKeyStoreDao.executeCreateQuery(sqLiteDatabase);

			cfmsSettingsDao = new CfmsSettingsDAO(this, false);
			cfmsSettingsDao.executeCreateQuery(sqLiteDatabase);

			// Held in a local rather than a field because no upgrade step adds columns through it.
			ImageInfoDAO imageInfo = new ImageInfoDAO(this, false);
			imageInfo.executeCreateQuery(sqLiteDatabase);

			notificationDao = new NotificationDAO(this, false);
			notificationDao.executeCreateQuery(sqLiteDatabase);

		} catch (DBHelper.ParseException e) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {

		// Must stay first: the DAO fields used below are only assigned inside createTables, so
		// without this call every column step would dereference null fields.
		createTables(sqLiteDatabase);

		// Runs for version-1 databases only, unlike the cumulative "<" checks that follow.
		if (oldVer == 1) {
			sqLiteDatabase.execSQL("DELETE FROM user_configuration");
		}
		if (oldVer < 3) {
			// Clean up received receipts and their stored files
			clearReceivedReceipts(sqLiteDatabase);
			// Each addColumnIfNotExist call names one column on the table owned by that DAO. New
			// columns for a future version go into a new block, not an existing one, so devices
			// already past that version still receive them.
			claimDao.addColumnIfNotExist("claimFormId", sqLiteDatabase);
			claimDao.addColumnIfNotExist("transactionType", sqLiteDatabase);
			claimDao.addColumnIfNotExist("benefitType", sqLiteDatabase);
			claimDao.addColumnIfNotExist("employerId", sqLiteDatabase);
		}
		if (oldVer < 4) {
			claimDao.addColumnIfNotExist("description", sqLiteDatabase);
		}
		if (oldVer < 5) {
			userLocalDataDao.addColumnIfNotExist("isShowHCInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowDCInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowHCCActualInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowHCCSubstituteInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowCOMMInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowWellInstructionDialog", sqLiteDatabase);
			claimDao.addColumnIfNotExist("isUseBalanceForNext", sqLiteDatabase);
			claimDao.addColumnIfNotExist("isReceiptProvided", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("oCommHelpHTML", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("oWellHelpHTML", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("lastOcommHelpUrlUpdate", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("lastOwellHelpURLUpdateDate", sqLiteDatabase);
			claimDao.addColumnIfNotExist("wellBenefitId", sqLiteDatabase);
		}
		if (oldVer < 6) {
			claimDao.addColumnIfNotExist("expenseTypeId", sqLiteDatabase);
			claimDao.addColumnIfNotExist("memberAccountId", sqLiteDatabase);
			claimDao.addColumnIfNotExist("paymentMethod", sqLiteDatabase);
			claimDao.addColumnIfNotExist("accountNumber", sqLiteDatabase);
			claimDao.addColumnIfNotExist("invoiceNumber", sqLiteDatabase);
			// Runs within the version-6 block right after the new claim columns are added, so any
			// column changes it makes happen once per device, when moving past version 6.
			claimDao.upgradeProviderColumn(sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("payMeHelpHTML", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("lastPayMeHelpURLUpdateDate", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowPmpHCInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isShowPmpDCInstructionDialog", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("hcPmpHelpHtml", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("lastOhcPmpHelpURLUpdateDate", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("dcPmpHelpHtml", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("lastOdcPmpHelpURLUpdateDate", sqLiteDatabase);
		}
		if (oldVer < 7) {
			// "IF EXISTS" keeps this step from failing on a database where the table was never
			// created.
			sqLiteDatabase.execSQL("DROP TABLE IF EXISTS wlSettings");
		}
		if (oldVer < 8) {
			userLocalDataDao.addColumnIfNotExist("bgOption", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isCustomDcBgChecked", sqLiteDatabase);
		}
		if (oldVer < 9) {
			encKeyStoreDao.addColumnIfNotExist("iv", sqLiteDatabase);
		}

		if (oldVer < 10) {
			cfmsSettingsDao.addColumnIfNotExist("fsaStore", sqLiteDatabase);
		}

		if (oldVer < 11) {
			claimDao.addColumnIfNotExist("submissionToken", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("isPnAllowed", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("isFingerprintAllowed", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isFingerprintEnabled", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isPnFirstTimeLoginDialogNeeded", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isGcmEnabled", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("isCrashReportsEnabled", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("employeeId", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("gcmRegistrationTokenId", sqLiteDatabase);
		}
		if (oldVer < 12) {
			notificationDao.addColumnIfNotExist("message", sqLiteDatabase);
		}
		if (oldVer < 13) {
			// Like the wlSettings drop above, this removes a table outright rather than altering
			// columns.
			sqLiteDatabase.execSQL("DROP TABLE IF EXISTS application_messages");
		}

		if (oldVer < 14) {
			cfmsSettingsDao.addColumnIfNotExist("userAgreementUrl", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("privacyPolicyUrl", sqLiteDatabase);
		}

		if (oldVer < 15) {
			userLocalDataDao.addColumnIfNotExist("isAppDiagnosticsReportingEnabled", sqLiteDatabase);
		}

		if (oldVer < 16) {
			userLocalDataDao.addColumnIfNotExist("wasTakePhotoInfoShown", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("wasPickPhotoInfoShown", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("wasAddPdfInfoShown", sqLiteDatabase);
		}

		if (oldVer < 17) {
			cfmsSettingsDao.addColumnIfNotExist("fsaStoreLinkLabel", sqLiteDatabase);
		}

		if (oldVer < 18) {
			cfmsSettingsDao.addColumnIfNotExist("isOnlineAccessAllowed", sqLiteDatabase);
		}

		if (oldVer < 19) {
			userLocalDataDao.addColumnIfNotExist("hmHsaAttachImageDoNotShowDate", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("hmHsaCameraDoNotShowDate", sqLiteDatabase);
			userLocalDataDao.addColumnIfNotExist("hmHsaImportMethodDoNotShowDate", sqLiteDatabase);

			// The singular "myHeldReceiptId" column added here is left in place when the
			// version-20 step adds "myHeldReceiptsId", so databases upgraded past 20 carry both.
			claimDao.addColumnIfNotExist("myHeldReceiptId", sqLiteDatabase);
		}

		if (oldVer < 20) {
			claimDao.addColumnIfNotExist("myHeldReceiptsId", sqLiteDatabase);
			claimDao.addColumnIfNotExist("submitAndHoldReceipts", sqLiteDatabase);
		}

		if (oldVer < 21) {
			cfmsSettingsDao.addColumnIfNotExist("hsaStoreLinkLabel", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("hsaStore", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("isChangePasswordAllowed", sqLiteDatabase);
		}

		if (oldVer < 22) {
			cfmsSettingsDao.addColumnIfNotExist("isChatAllowed", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("isCsPhoneAllowed", sqLiteDatabase);
			cfmsSettingsDao.addColumnIfNotExist("customerServiceNumber", sqLiteDatabase);
		}

		if (oldVer < 23) {
			userLocalDataDao.addColumnIfNotExist("wasHealthEquityInfoShown", sqLiteDatabase);
		}

		if (oldVer < 24) {
			claimDao.addColumnIfNotExist("totalPnpAmountClaimed", sqLiteDatabase);
		}

		if (oldVer < 25) {
			userLocalDataDao.addColumnIfNotExist("barcodeScannerInfoDoNotShowAgain", sqLiteDatabase);
		}
		if (oldVer < 26) {
			userLocalDataDao.addColumnIfNotExist("isFirstTimeUser", sqLiteDatabase);
		}
		if (oldVer < 27) {
			cfmsSettingsDao.addColumnIfNotExist("isClaimsAiAllowed", sqLiteDatabase);
			claimDao.addColumnIfNotExist("claimAiId", sqLiteDatabase);
		}
		if (oldVer < 28) {
			// Last step; its number matches the version passed in getInstance, so no stored
			// version below 28 is left without its changes.
			claimDao.addColumnIfNotExist("claimAiStatus", sqLiteDatabase);
		}
	}

	/**
	 * Used only in the pre-version-3 upgrade. It first deletes rows whose status is 'received'
	 * from health_care_card_receipt, then deletes the contents of the submitted-image directory.
	 */
	private void clearReceivedReceipts(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL("DELETE FROM health_care_card_receipt WHERE status='received'");
		File submittedDir = ImageStorage.getSubmittedDir();
		// When ImageStorage supplies no directory, only the database rows are removed and no files
		// are touched.
		if (submittedDir != null) {
			FileUtil.deleteChildren(submittedDir.getAbsolutePath());
		}
	}
}
