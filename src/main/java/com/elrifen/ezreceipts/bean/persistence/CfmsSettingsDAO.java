/*
 * Maps a StorageCfmsSettings bean to and from one row of the cfmsSettings SQLite table, keyed by
 * username. initColumns declares the 19 columns in a fixed order. fill binds a bean's values into
 * a statement in that same order. readSettings reads a cursor row back in that order. All three
 * must stay in step. The save_username, colorsJson and isFingerprintAllowed columns are declared
 * but neither written nor read here. Product titles are stored as a JSON object string through
 * Gson.
 */
package com.elrifen.ezreceipts.bean.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrifen.ezreceipts.bean.StorageCfmsSettings;
import com.elrifen.framework.android.bean.persistence.AbstractSQLiteDao;
import com.elrifen.framework.android.bean.persistence.DelimitedList;
import com.elrifen.framework.bean.SerializableBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CfmsSettingsDAO extends AbstractSQLiteDao {
	
	public static final String TABLE_NAME = "cfmsSettings";
	public static final String COLUMN_USERNAME = "username";
	public static final String COLUMN_CFMS_LABEL_TAG = "cfmsSettingsTag";
	public static final String COLUMN_SAVE_USERNAME = "save_username";
	
	public static final String COLUMN_FSA_STORE = "fsaStore";
	public static final String COLUMN_IS_PN_ALLOWED = "isPnAllowed";
	public static final String COLUMN_IS_FINGERPRINT_ALLOWED = "isFingerprintAllowed";
	
	
	public static final String COLUMN_NAME_TITLES_JSON = "titlesJson";
	public static final String COLUMN_NAME_COLORS_JSON = "colorsJson";
	
	public static final String COLUMN_USER_AGREEMENT_URL = "userAgreementUrl";
	public static final String COLUMN_PRIVACY_POLICY_URL = "privacyPolicyUrl";
	public static final String COLUMN_FSA_STORE_LINK_LABEL = "fsaStoreLinkLabel";
	public static final String COLUMN_IS_ONLINE_ACCESS_ALLOWED = "isOnlineAccessAllowed";
	public static final String COLUMN_HSA_STORE_LINK_LABEL = "hsaStoreLinkLabel";
	public static final String COLUMN_HSA_STORE = "hsaStore";
	public static final String COLUMN_IS_CHANGE_PASSWORD_ALLOWED = "isChangePasswordAllowed";
	public static final String COLUMN_IS_CHAT_ALLOWED = "isChatAllowed";
	public static final String COLUMN_IS_CS_PHONE_ALLOWED = "isCsPhoneAllowed";
	public static final String COLUMN_CUSTOMER_SERVICE_NUMBER = "customerServiceNumber";
	public static final String COLUMN_IS_CLAIMS_AI_ALLOWED = "isClaimsAiAllowed";
	
	public CfmsSettingsDAO(SQLiteOpenHelper dbHelper) {
		super(dbHelper);
	}

	public CfmsSettingsDAO(SQLiteOpenHelper dbHelper, boolean logVerbosely) {
		super(dbHelper, logVerbosely);
	}

	/**
	 * Bridges the generic base-class hook to the typed overload; any bean that is not a
	 * StorageCfmsSettings fails here with a ClassCastException.
	 */
	@Override
	protected void fill(SerializableBean bean, SQLiteStatement st) {
		fill((StorageCfmsSettings) bean, st);
	}

	/**
	 * Same cast bridge as fill; the returned values line up with identityColumns set in
	 * initColumns.
	 */
	@Override
	protected String[] getIdentityValues(SerializableBean bean) {
		return getIdentityValues((StorageCfmsSettings) bean);
	}

	@Override
	protected SerializableBean read(Cursor cursor) {
		return readSettings(cursor);
	}

	@SuppressWarnings("unused")
	protected void fill(StorageCfmsSettings settings, SQLiteStatement st) {
		int index = 1;
		// bindString rejects a null value, so a bean without a username fails here rather than
		// producing a row with no key.
		st.bindString(index++, settings.getUsername());
		bindStringOrNull(settings.getCfmsSettingsTag(), index++, st);
		//skip save_username
		index++;
		// Gson writes a null map as the text "null", so the bind below still receives a non-null
		// string.
		String titlesJson = new Gson().toJson(settings.getProductTitles());
		st.bindString(index++, titlesJson);
		//skip colors
		index++;
		// Booleans are stored as 1 or 0 in INTEGER columns; readSettings turns only 1 back into
		// true.
		st.bindLong(index++, settings.isFsaStoreAllowed() ? 1 : 0);
		st.bindLong(index++, settings.isPnAllowed() ? 1 : 0);
		//skip fingerprint
		index++;
		bindStringOrNull(settings.getUserAgreementUrl(), index++, st);
		bindStringOrNull(settings.getPrivacyPolicyUrl(), index++, st);
		bindStringOrNull(settings.getFsaStoreLinkLabel(), index++, st);
		st.bindLong(index++, settings.isOnlineAccessAllowed() ? 1 : 0);
		bindStringOrNull(settings.getHsaStoreLinkLabel(), index++, st);
		st.bindLong(index++, settings.isHsaStoreAllowed() ? 1 : 0);
		st.bindLong(index++, settings.isChangePasswordAllowed() ? 1 : 0);
		st.bindLong(index++, settings.isChatAllowed() ? 1 : 0);
		st.bindLong(index++, settings.isCsPhoneAllowed() ? 1 : 0);
		bindStringOrNull(settings.getCustomerServiceNumber(), index++, st);
		st.bindLong(index++, settings.isClaimsAiAllowed() ? 1 : 0);
	}
	
	protected String[] getIdentityValues(StorageCfmsSettings settings) {
		// A single value, because username is the only identity column.
		return new String[] {settings.getUsername()};
	}

	/**
	 * Reads columns 0 to 18 in the same order fill binds 1 to 19. The cursor must therefore select
	 * the columns in initColumns order.
	 */
	protected StorageCfmsSettings readSettings(Cursor cursor) {
		int index = 0;
		StorageCfmsSettings settings = new StorageCfmsSettings();
		settings.setUsername(cursor.getString(index++));
		// Column 2, save_username, is skipped after this, so the JSON titles come from column 3.
		settings.setCfmsSettingsTag(cursor.getString(index++));
		//skip save_username
		index++;
		String titlesJson = cursor.getString(index++);
		// The anonymous TypeToken subclass keeps the HashMap<String, String> type, which erasure
		// would otherwise lose, so Gson builds a string-to-string map rather than a map of generic
		// objects.
		TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>(){};
		Type hashMap = typeToken.getType(); 
		// A stored "null" or SQL NULL gives a null map here, not an empty one.
		settings.setProductTitles((Map<String, String>) new Gson().fromJson(titlesJson, hashMap));
		//skip colors
		index++;
		// Only the stored value 1 gives true; 0 or any other number gives false.
		settings.setFsaStoreAllowed(cursor.getLong(index++) == 1 ? true : false);
		settings.setPnAllowed(cursor.getLong(index++) == 1 ? true : false);
		//skip fingerprint
		index++;
		settings.setUserAgreementUrl(cursor.getString(index++));
		settings.setPrivacyPolicyUrl(cursor.getString(index++));
		settings.setFsaStoreLinkLabel(cursor.getString(index++));
		settings.setOnlineAccessAllowed(cursor.getLong(index++) == 1 ? true : false);
		settings.setHsaStoreLinkLabel(cursor.getString(index++));
		settings.setHsaStoreAllowed(cursor.getLong(index++) == 1 ? true : false);
		settings.setChangePasswordAllowed(cursor.getLong(index++) == 1 ? true : false);
		settings.setChatAllowed(cursor.getLong(index++) == 1 ? true : false);
		settings.setCsPhoneAllowed(cursor.getLong(index++) == 1 ? true : false);
		settings.setCustomerServiceNumber(cursor.getString(index++));
		settings.setClaimsAiAllowed(cursor.getLong(index++) == 1 ? true : false);
		return settings;
	}

	@Override
	protected String getTableName() {
		return TABLE_NAME;
	}

	@Override
	protected void initColumns() {
		// The array size must equal the number of entries below. Adding a column without raising
		// it overflows the array, and fill and readSettings need the same new position too.
		columns = new DelimitedList[19];
		int c = 0;
		columns[c++] = new DelimitedList(COLUMN_USERNAME, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_CFMS_LABEL_TAG, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_SAVE_USERNAME, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_NAME_TITLES_JSON, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_NAME_COLORS_JSON, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_FSA_STORE, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_IS_PN_ALLOWED, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_IS_FINGERPRINT_ALLOWED, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_USER_AGREEMENT_URL, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_PRIVACY_POLICY_URL, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_FSA_STORE_LINK_LABEL, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_IS_ONLINE_ACCESS_ALLOWED, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_HSA_STORE_LINK_LABEL, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_HSA_STORE, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_IS_CHANGE_PASSWORD_ALLOWED, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_IS_CHAT_ALLOWED, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_IS_CS_PHONE_ALLOWED, "INTEGER");
		columns[c++] = new DelimitedList(COLUMN_CUSTOMER_SERVICE_NUMBER, "TEXT");
		columns[c++] = new DelimitedList(COLUMN_IS_CLAIMS_AI_ALLOWED, "INTEGER");
		
		// Rows are identified by username alone, which makes it one settings row per username for
		// lookups built on these columns.
		identityColumns = new String[1];
		identityColumns[0] = COLUMN_USERNAME;
	}
}
