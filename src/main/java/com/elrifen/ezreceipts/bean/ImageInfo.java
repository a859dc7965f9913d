/*
 * Describes one user-scoped UI image, identified by user name, group and key, and tracks its local
 * copy and remote state. Local paths are built from a base directory, then the group, then the
 * key. The cached version date decides whether the file can be opened, deleted or uploaded.
 * setRemoteFileStatus records switches between found and not-found replies. StorageKey gives the
 * store a value-based identity built from the same three fields.
 */
package com.elrifen.ezreceipts.bean;

import android.text.TextUtils;

import app.util.io.FileUtil;

import com.elrifen.ezreceipts.bean.store.ImageInfoStore;
import com.elrifen.ezreceipts.comm.FileImageSource;
import com.elrifen.ezreceipts.ui.managers.ResourcesManager;
import com.elrifen.framework.bean.SerializableBean;

import locator.ServiceLocator;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;

/**
 * Class for storing UI image information at client level
 * 
 */
public class ImageInfo extends SerializableBean implements Serializable, Cloneable, FileImageSource {
	// Group ID for images that are used in CFMS settings
	public static final int GROUP_CFMS_SETTINGS = 1;
	public static final int GROUP_DP_PROFILE = 3;
	public static final String KEY_DR_LOGO = "ppt_common_distributor_logo";
	public static final String KEY_ER_LOGO = "ppt_common_employer_logo";
	public static final String KEY_VENDOR_LOGO = "ppt_common_vendor_logo_white";

	// remote file status
	public static final int REMOTE_FILE_STATUS_NOT_FOUND = 3;
	/**
	 * These two values are the only states remoteFileStatus takes in this class.
	 */
	public static final int REMOTE_FILE_STATUS_OK = 4;

	private String userName;
	/**
	 * -1 until a group is set through the constructor or setGroup.
	 */
	private int group = -1;
	private String key;
	/**
	 * Null means no local copy (not openable), an empty string marks the copy for deletion, and
	 * any other text means the file is openable.
	 */
	protected String cachedVersionUpdateDate;
	protected String remoteLocation = "";
	/**
	 * An empty string here together with a non-empty cached date means the local file still needs
	 * uploading.
	 */
	protected String lastUpdateDate = "";
	protected int remoteFileStatus = REMOTE_FILE_STATUS_OK;
	/**
	 * Built lazily by getId from the fields at that moment. Later setUserName, setGroup or setKey
	 * calls do not rebuild it, so set those fields before the first getId.
	 */
	private StorageKey storageKey;

	/**
	 * Key used for storing ImageInfo in the store.
	 */
	public static class StorageKey implements Serializable {
		private String userName;
		private int group;
		private String key;
		private int hashCode; // cached hash code

		private StorageKey(String userName, int group, String key) {
			this.userName = userName;
			this.group = group;
			this.key = key;
		}

		public static StorageKey from(String userName, int group, String key) {
			return new StorageKey(userName, group, key);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;

			// Exact class comparison, so a subclass instance never equals a StorageKey.
			if ((obj == null) || (obj.getClass() != this.getClass()))
                return false;

			StorageKey oKey = (StorageKey) obj;
			// userName and key must be non-null here and in hashCode, or a NullPointerException
			// follows.
			return userName.equals(oKey.userName) && (group == oKey.group) && key.equals(oKey.key);
		}

		@Override
		public int hashCode() {
			// Zero marks "not yet computed". A key whose summed hash is 0 is simply recomputed on
			// every call, and the int sum may wrap on overflow.
			if (hashCode == 0) {
				hashCode += userName.hashCode();
				hashCode += group;
				hashCode += key.hashCode();
			}
			return hashCode;
		}
	}

	public ImageInfo() {
		super();
	}

	@Override
	public ImageInfo clone() {
		try {
			// Shallow copy, so strings and any already built storageKey are shared with the
			// original.
			return (ImageInfo) super.clone();
		} catch (CloneNotSupportedException exception) {
			throw new RuntimeException(exception);
		}
	}
	
	public ImageInfo(String userName, int group, String key) {
		this();

		this.userName = userName;
		this.group = group;
		this.key = key;
	}

	public void deleteFile() {
		FileUtil.deleteFileOrFolder(getLocalFilePath());
	}

	@Override
	public String getAbsoluteFilePath() {
		return getLocalFilePath();
	}

	public String getCachedVersionUpdateDate() {
        return cachedVersionUpdateDate;
    }

	public String getDownloadFilePath() {
		StringBuilder builder = new StringBuilder();
		// For example, group 1 with key KEY_DR_LOGO gives <incomplete
		// dir>/1/ppt_common_distributor_logo, which is separate from the per-user complete path.
		builder.append(ResourcesManager.getInstance().getIncompleteDirectory());
		builder.append("/");
		builder.append(group);
		builder.append("/");
		builder.append(key);

		return builder.toString();
	}

    public int getGroup() {
		return group;
	}

	@Override
    public Object getId() {
		if (storageKey == null)
			storageKey = StorageKey.from(userName, group, key);

		return storageKey;
	}

	@Override
    public String getIdentity() {
		return getLocalFilePath();
	}

	@Override
    public InputStream getInputStream() {
		// Returns null when no cached version exists. It throws a RuntimeException when one exists
		// but the file cannot be opened.
		if (isOpenable()) {
			String filePath = getLocalFilePath();
			try {
				return new FileInputStream(FileUtil.getSafeFile(filePath));
			} catch (FileNotFoundException e) {
				throw new RuntimeException("Can't open: " + filePath, e);
			}
		}
		return null;
	}

	public String getKey() {
		return key;
	}
	
	public String getLastUpdateDate() {
        return lastUpdateDate;
    }

	public String getLocalFilePath() {
        StringBuilder builder = new StringBuilder();
        // The per-user base directory keeps two users' images with the same group and key apart.
        builder.append(ResourcesManager.getInstance().getCompleteFilePath(userName));
        builder.append("/");
        builder.append(group);
        builder.append("/");
        builder.append(key);

		return builder.toString();
	}

	public String getRemoteLocation() {
		return remoteLocation;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isDeleteNeeded() {
        // Only an empty string counts; null, as left by reset, does not request deletion.
        return "".equals(cachedVersionUpdateDate);
    }

	public boolean isInStore() {
		// Asks the ImageInfoStore registered in ServiceLocator for an entry with the same user,
		// group and key.
		return ((ImageInfoStore) ServiceLocator.getService(ImageInfoStore.class)).get(userName, group, key) != null;
	}

	public boolean isOpenable() {
		return !TextUtils.isEmpty(cachedVersionUpdateDate);
	}

	public boolean isRemoteFileExist() {
		return remoteFileStatus != REMOTE_FILE_STATUS_NOT_FOUND;
	}

	public boolean isUploadNeeded() {
        // For example, cached date "x" and last update "" gives true, but a cached date that is
        // null or "" gives false.
        return "".equals(lastUpdateDate) && !TextUtils.isEmpty(cachedVersionUpdateDate);
    }

	public void reset() {
        // Clears remote data and sets the cached date to null, so afterwards isOpenable,
        // isDeleteNeeded and isUploadNeeded all return false.
        remoteLocation = "";
        lastUpdateDate = "";
        cachedVersionUpdateDate = null;
        remoteFileStatus = REMOTE_FILE_STATUS_OK;
    }

	public void setCachedVersionUpdateDate(String cachedVersionUpdateDate) {
        this.cachedVersionUpdateDate = cachedVersionUpdateDate;
    }

	public void setGroup(int group) {
		this.group = group;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

	/**
	 * Updates the remote file status from the given HTTP status if it differs
	 * from the current one.
	 * 
	 * @param httpStatus
	 * @return true if state changed, false otherwise.
	 */
	public boolean setRemoteFileStatus(int httpStatus) {
		// file was missing previously and now it is found
		if ((httpStatus != HttpURLConnection.HTTP_NOT_FOUND) && (remoteFileStatus == REMOTE_FILE_STATUS_NOT_FOUND)) {
			// Any code other than 404, including 500, counts as found, so a 500 after a 404
			// switches the status back to OK.
			remoteFileStatus = REMOTE_FILE_STATUS_OK; // update the status
			return true;
		} else if ((httpStatus == HttpURLConnection.HTTP_NOT_FOUND) && // file is missing now

				(remoteFileStatus == REMOTE_FILE_STATUS_OK)) // previously it
																// was found
		{
			remoteFileStatus = REMOTE_FILE_STATUS_NOT_FOUND; // update the
																// status
			return true;
		} else {
			// A repeated 404, or a non-404 while already OK, leaves the status unchanged and
			// reports no change.
			return false;
		}
	}
	
	public void setRemoteLocation(String remoteLocation) {
        this.remoteLocation = remoteLocation;
    }

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
