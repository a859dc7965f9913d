/*
 * A serializable bean of one user's device settings. It holds flags for instruction screens and
 * dialogs, switches for notifications and reports, two numeric ids, and the distributor logo bytes
 * with the time its URL was last updated. getId returns the user name, so beans that share a user
 * name share an id. Every boolean flag is false until set. The import-receipt flags live in an
 * enum map where a missing entry reads as false.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.framework.bean.SerializableBean;

import java.util.EnumMap;
import java.util.Map;

/**
 * Settings kept on the device for one user; the user name is its id.
 */
public class UserLocalData extends SerializableBean {

	/**
	 * The ways of importing a receipt whose instructions are shown once.
	 */
	public enum ImportReceiptType {
		/**
		 * These constants are the keys of importReceiptInstructionsShown, one flag each.
		 */
		TAKE_PHOTO,
		PICK_PHOTO,
		ADD_PDF
	}

	private String userName;
	/**
	 * Keeps the caller's array reference itself, so a later change to that array shows through the
	 * bean.
	 */
	private byte[] distributorLogo;
	/**
	 * A long that stays 0 until set.
	 */
	private long lastDistributorLogoURLUpdateDate;

	/**
	 * These instruction flags default to false and change only through their setters.
	 */
	private boolean showHCInstructions;
	private boolean showDCInstructions;
	private boolean showHCCRActualInstructions;
	private boolean showCOMMInstructions;
	private boolean showWellInstructions;
	private boolean showPmpHCInstructions;
	private boolean showPmpDCInstructions;

	/**
	 * False until set, like the notification and reporting switches below.
	 */
	private boolean pnFirstTimeLoginDialogNeeded;
	private boolean fcmEnabled;
	private boolean crashReportsEnabled;
	/**
	 * Both ids are 0 until set.
	 */
	private long employeeId;
	private long fcmRegistrationTokenId;
	private boolean appDiagnosticsReportingEnabled;

	/**
	 * The field is final, so the map itself is never replaced and only its entries change. It
	 * accepts only ImportReceiptType keys and starts empty.
	 */
	private final Map<ImportReceiptType, Boolean> importReceiptInstructionsShown = new EnumMap<ImportReceiptType, Boolean>(ImportReceiptType.class);

	private boolean wasHealthEquityInfoShown;
	private boolean firstTimeUser;

	@Override
	public Object getId() {
		// Null until setUserName is called.
		return userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getDistributorLogo() {
		return distributorLogo;
	}

	public void setDistributorLogo(byte[] distributorLogo) {
		this.distributorLogo = distributorLogo;
	}

	public long getLastDistributorLogoURLUpdateDate() {
		return lastDistributorLogoURLUpdateDate;
	}

	public void setLastDistributorLogoURLUpdateDate(long lastDistributorLogoURLUpdateDate) {
		this.lastDistributorLogoURLUpdateDate = lastDistributorLogoURLUpdateDate;
	}

	public boolean isShowHCInstructions() {
		return showHCInstructions;
	}

	public void setShowHCInstructions(boolean showHCInstructions) {
		this.showHCInstructions = showHCInstructions;
	}

	public boolean isShowDCInstructions() {
		return showDCInstructions;
	}

	public void setShowDCInstructions(boolean showDCInstructions) {
		this.showDCInstructions = showDCInstructions;
	}

	public boolean isShowHCCRActualInstructions() {
		return showHCCRActualInstructions;
	}

	public void setShowHCCRActualInstructions(boolean showHCCRActualInstructions) {
		this.showHCCRActualInstructions = showHCCRActualInstructions;
	}

	public boolean isShowCOMMInstructions() {
		return showCOMMInstructions;
	}

	public void setShowCOMMInstructions(boolean showCOMMInstructions) {
		this.showCOMMInstructions = showCOMMInstructions;
	}

	public boolean isShowWellInstructions() {
		return showWellInstructions;
	}

	public void setShowWellInstructions(boolean showWellInstructions) {
		this.showWellInstructions = showWellInstructions;
	}

	public boolean isShowPmpHCInstructions() {
		return showPmpHCInstructions;
	}

	public void setShowPmpHCInstructions(boolean showPmpHCInstructions) {
		this.showPmpHCInstructions = showPmpHCInstructions;
	}

	public boolean isShowPmpDCInstructions() {
		return showPmpDCInstructions;
	}

	public void setShowPmpDCInstructions(boolean showPmpDCInstructions) {
		this.showPmpDCInstructions = showPmpDCInstructions;
	}

	public boolean isPnFirstTimeLoginDialogNeeded() {
		return pnFirstTimeLoginDialogNeeded;
	}

	public void setPnFirstTimeLoginDialogNeeded(boolean pnFirstTimeLoginDialogNeeded) {
		this.pnFirstTimeLoginDialogNeeded = pnFirstTimeLoginDialogNeeded;
	}

	public boolean isFcmEnabled() {
		return fcmEnabled;
	}

	public void setFcmEnabled(boolean fcmEnabled) {
		this.fcmEnabled = fcmEnabled;
	}

	public boolean isCrashReportsEnabled() {
		return crashReportsEnabled;
	}

	public void setCrashReportsEnabled(boolean crashReportsEnabled) {
		this.crashReportsEnabled = crashReportsEnabled;
	}

	public long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(long employeeId) {
		this.employeeId = employeeId;
	}

	public long getFcmRegistrationTokenId() {
		return fcmRegistrationTokenId;
	}

	public void setFcmRegistrationTokenId(long fcmRegistrationTokenId) {
		this.fcmRegistrationTokenId = fcmRegistrationTokenId;
	}

	public boolean isAppDiagnosticsReportingEnabled() {
		return appDiagnosticsReportingEnabled;
	}

	public void setAppDiagnosticsReportingEnabled(boolean appDiagnosticsReportingEnabled) {
		this.appDiagnosticsReportingEnabled = appDiagnosticsReportingEnabled;
	}

	/**
	 * A type whose flag was never set counts as not shown.
	 */
	public boolean wasImportReceiptInstructionsShown(ImportReceiptType type) {
		// Boolean.TRUE.equals handles an absent entry without unboxing null. For example, if only
		// TAKE_PHOTO was set to true, TAKE_PHOTO gives true and ADD_PDF gives false.
		return Boolean.TRUE.equals(importReceiptInstructionsShown.get(type));
	}

	public void setImportReceiptInstructionsShown(ImportReceiptType type, boolean shown) {
		// A later call for the same type overwrites the earlier value. An explicit false reads the
		// same as an entry that was never set.
		importReceiptInstructionsShown.put(type, shown);
	}

	/**
	 * This getter has no "is" prefix, unlike the other boolean getters here.
	 */
	public boolean wasHealthEquityInfoShown() {
		return wasHealthEquityInfoShown;
	}

	public void setWasHealthEquityInfoShown(boolean wasHealthEquityInfoShown) {
		this.wasHealthEquityInfoShown = wasHealthEquityInfoShown;
	}

	public boolean isFirstTimeUser() {
		return firstTimeUser;
	}

	public void setFirstTimeUser(boolean firstTimeUser) {
		this.firstTimeUser = firstTimeUser;
	}
}
