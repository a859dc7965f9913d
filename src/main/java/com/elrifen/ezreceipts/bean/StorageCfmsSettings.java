/*
 * Settings backed by the image store and keyed by the inherited username. Each image lookup
 * fetches ImageInfoStore from ServiceLocator and queries it with that username and the fixed value
 * 1.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.ezreceipts.bean.store.ImageInfoStore;

import java.util.List;

import locator.ServiceLocator;

public class StorageCfmsSettings extends BaseCfmsSettings {

	@Override
	public List<ImageInfo> getBgAndLogoImageInfos() {
		ImageInfoStore imageInfoStore = (ImageInfoStore) ServiceLocator.get(ImageInfoStore.class);
		// Every call resolves the store again, and nothing is cached here.
		return imageInfoStore.getImageInfos(username, 1);
	}
	
	@Override
	public Object getId() {
		return username;
	}

	@Override
	public ImageInfo getImageByKey(String key) {
		ImageInfoStore imageInfoStore = (ImageInfoStore) ServiceLocator.get(ImageInfoStore.class);
		return (ImageInfo) imageInfoStore.get(ImageInfo.StorageKey.from(
					username,
					1,
					key));
	}
}
