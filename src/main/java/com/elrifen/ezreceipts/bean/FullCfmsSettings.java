/*
 * Extends the base CFMS settings with a list of background and logo images and a lookup by image
 * key. toStorageCfmsSettings copies the inherited flags, labels, URLs, titles and user name into a
 * StorageCfmsSettings. The image list is left out of that copy.
 */
package com.elrifen.ezreceipts.bean;

import java.util.ArrayList;
import java.util.List;

public class FullCfmsSettings extends BaseCfmsSettings {

	private List<ImageInfo> bgAndLogoImageInfos;

	public FullCfmsSettings() {
		bgAndLogoImageInfos = new ArrayList<ImageInfo>();
	}

	@Override
	public List<ImageInfo> getBgAndLogoImageInfos() {
		// Returns the live list, so adding to it changes what getImageByKey searches.
		return bgAndLogoImageInfos;
	}

	@Override
	public ImageInfo getImageByKey(String key) {
		for (ImageInfo info : bgAndLogoImageInfos) {
			// Linear scan in which the first match wins and null means no match. Every stored
			// ImageInfo needs a non-null key, or this call throws.
			if (info.getKey().equals(key)) {
				return info;
			}
		}
		return null;
	}
	
	public StorageCfmsSettings toStorageCfmsSettings() {
		// Only the inherited scalar and reference fields are passed across; bgAndLogoImageInfos is
		// not carried over.
		StorageCfmsSettings result = new StorageCfmsSettings();
		result.setUsername(username);
		result.setCfmsSettingsTag(cfmsSettingsTag);
		result.setProductTitles(productTitles);
		result.setFsaStoreAllowed(isFsaStoreAllowed);
		result.setPnAllowed(isPnAllowed);
		result.setOnlineAccessAllowed(isOnlineAccessAllowed);
		result.setUserAgreementUrl(userAgreementUrl);
		result.setPrivacyPolicyUrl(privacyPolicyUrl);
		result.setFsaStoreLinkLabel(fsaStoreLinkLabel);
		result.setHsaStoreLinkLabel(hsaStoreLinkLabel);
		result.setHsaStoreAllowed(isHsaStoreAllowed);
		result.setChangePasswordAllowed(isChangePasswordAllowed);
		result.setChatAllowed(isChatAllowed);
		result.setCsPhoneAllowed(isCsPhoneAllowed);
		result.setCustomerServiceNumber(customerServiceNumber);
		result.setClaimsAiAllowed(isClaimsAiAllowed);
		return result;
	}
}
