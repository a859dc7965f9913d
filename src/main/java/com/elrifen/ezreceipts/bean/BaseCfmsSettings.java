/*
 * A serializable bean of one user's settings with plain getters and setters. Subclasses supply the
 * image lookups through the two abstract methods. Every boolean flag starts false, so a permission
 * that was never set reads as not allowed. productTitles starts as an empty map, and the strings
 * start as null.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.framework.bean.SerializableBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The CFMS settings of one user: product titles, links and what the user is allowed to do. Subclasses
 * say where the background and logo images come from.
 */
public abstract class BaseCfmsSettings extends SerializableBean {

	protected String username;

	protected String cfmsSettingsTag;

	/**
	 * Starts as an empty HashMap, so getProductTitles returns a usable map unless setProductTitles
	 * was given null.
	 */
	protected Map<String, String> productTitles = new HashMap<String, String>();

	/**
	 * This flag and the others like it are Java booleans that default to false, so each is off
	 * until a setter turns it on.
	 */
	protected boolean isFsaStoreAllowed;

	protected boolean isPnAllowed;

	protected boolean isOnlineAccessAllowed;

	/**
	 * Null until set. The URL fields are passed through unchecked.
	 */
	protected String userAgreementUrl;

	protected String privacyPolicyUrl;

	protected String fsaStoreLinkLabel;

	protected String hsaStoreLinkLabel;

	protected boolean isHsaStoreAllowed;

	protected boolean isChangePasswordAllowed;

	protected boolean isChatAllowed;

	protected boolean isCsPhoneAllowed;

	/**
	 * A String, so any formatting of the number is kept as given; null until set.
	 */
	protected String customerServiceNumber;

	protected boolean isClaimsAiAllowed;

	/**
	 * Each subclass decides where the background and logo images come from and in what order they
	 * are listed.
	 */
	public abstract List<ImageInfo> getBgAndLogoImageInfos();

	/**
	 * What a key that is not found returns is up to the subclass.
	 */
	public abstract ImageInfo getImageByKey(String key);

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCfmsSettingsTag() {
		return cfmsSettingsTag;
	}

	public void setCfmsSettingsTag(String cfmsSettingsTag) {
		this.cfmsSettingsTag = cfmsSettingsTag;
	}

	public Map<String, String> getProductTitles() {
		return productTitles;
	}

	public void setProductTitles(Map<String, String> productTitles) {
		// Keeps the caller's map itself, so later changes the caller makes to that map show up
		// here.
		this.productTitles = productTitles;
	}

	public boolean isFsaStoreAllowed() {
		return isFsaStoreAllowed;
	}

	public void setFsaStoreAllowed(boolean isFsaStoreAllowed) {
		this.isFsaStoreAllowed = isFsaStoreAllowed;
	}

	public boolean isPnAllowed() {
		return isPnAllowed;
	}

	public void setPnAllowed(boolean isPnAllowed) {
		this.isPnAllowed = isPnAllowed;
	}

	public boolean isOnlineAccessAllowed() {
		return isOnlineAccessAllowed;
	}

	public void setOnlineAccessAllowed(boolean isOnlineAccessAllowed) {
		this.isOnlineAccessAllowed = isOnlineAccessAllowed;
	}

	public String getUserAgreementUrl() {
		return userAgreementUrl;
	}

	public void setUserAgreementUrl(String userAgreementUrl) {
		this.userAgreementUrl = userAgreementUrl;
	}

	public String getPrivacyPolicyUrl() {
		return privacyPolicyUrl;
	}

	public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
		this.privacyPolicyUrl = privacyPolicyUrl;
	}

	public String getFsaStoreLinkLabel() {
		return fsaStoreLinkLabel;
	}

	public void setFsaStoreLinkLabel(String fsaStoreLinkLabel) {
		this.fsaStoreLinkLabel = fsaStoreLinkLabel;
	}

	public String getHsaStoreLinkLabel() {
		return hsaStoreLinkLabel;
	}

	public void setHsaStoreLinkLabel(String hsaStoreLinkLabel) {
		this.hsaStoreLinkLabel = hsaStoreLinkLabel;
	}

	public boolean isHsaStoreAllowed() {
		return isHsaStoreAllowed;
	}

	public void setHsaStoreAllowed(boolean isHsaStoreAllowed) {
		this.isHsaStoreAllowed = isHsaStoreAllowed;
	}

	public boolean isChangePasswordAllowed() {
		return isChangePasswordAllowed;
	}

	public void setChangePasswordAllowed(boolean isChangePasswordAllowed) {
		this.isChangePasswordAllowed = isChangePasswordAllowed;
	}

	public boolean isChatAllowed() {
		return isChatAllowed;
	}

	public void setChatAllowed(boolean isChatAllowed) {
		this.isChatAllowed = isChatAllowed;
	}

	public boolean isCsPhoneAllowed() {
		return isCsPhoneAllowed;
	}

	public void setCsPhoneAllowed(boolean isCsPhoneAllowed) {
		this.isCsPhoneAllowed = isCsPhoneAllowed;
	}

	public String getCustomerServiceNumber() {
		return customerServiceNumber;
	}

	public void setCustomerServiceNumber(String customerServiceNumber) {
		this.customerServiceNumber = customerServiceNumber;
	}

	public boolean isClaimsAiAllowed() {
		return isClaimsAiAllowed;
	}

	public void setClaimsAiAllowed(boolean isClaimsAiAllowed) {
		this.isClaimsAiAllowed = isClaimsAiAllowed;
	}
}
