/*
 * Maps ApplicationEncKey objects to rows of a three-column SQLite table (id, key and iv) on top of
 * a generic DAO base class. The overrides here supply what the base type needs. initColumns
 * declares the schema and the identity column. fill binds a bean's key and iv onto a statement.
 * getIdentityValues gives the id value for the identity column. read turns a cursor row back into
 * a bean. The overrides that take base types cast to ApplicationEncKey and hand off to the typed
 * overloads.
 */
package com.elrifen.ezreceipts.bean.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.elrifen.ezreceipts.bean.ApplicationEncKey;
import com.elrifen.framework.android.bean.persistence.AbstractSQLiteDao;
import com.elrifen.framework.android.bean.persistence.DelimitedList;
import com.elrifen.framework.bean.SerializableBean;

public class ApplicationEncKeyStoreDAO extends AbstractSQLiteDao
{
    /**
     * The same numbers serve two roles: 0-based cursor column positions in readEncKey, and 1-based
     * SQLiteStatement bind positions in fill, where key and iv take the first and second
     * parameters.
     */
    private static final Integer COLUMN_ID_INDEX;
    private static final Integer COLUMN_KEY_INDEX;
    private static final Integer COLUMN_IV_INDEX;
    public static final String COLUMN_IV = "iv";

    private static final String TABLE_NAME = "application_enc_key";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_KEY = "key";

    
    static {
        COLUMN_ID_INDEX = 0;
        COLUMN_KEY_INDEX = 1;
        COLUMN_IV_INDEX = 2;
    }
        
    public ApplicationEncKeyStoreDAO(SQLiteOpenHelper dbHelper)
    {
        super(dbHelper);
    }

    public ApplicationEncKeyStoreDAO(SQLiteOpenHelper dbHelper, boolean synchronizedAccess)
    {
        super(dbHelper, synchronizedAccess);
    }

    protected void fill(ApplicationEncKey appEncKey, SQLiteStatement statement) {
        try {
            statement.bindBlob(COLUMN_KEY_INDEX, appEncKey.getEncodedKey());
            statement.bindBlob(COLUMN_IV_INDEX, appEncKey.getInitializationVector());
        } catch (ApplicationEncKeyStoreDAOException ignored) {
        }
    }

    @Override
    protected void fill(SerializableBean serializableBean, SQLiteStatement statement) {
        try {
            fill((ApplicationEncKey) serializableBean, statement);
        } catch (ApplicationEncKeyStoreDAOException ignored) {
        }
    }

    @Override
    protected String[] getIdentityValues(SerializableBean serializableBean) {
        try {
            return getIdentityValues((ApplicationEncKey) serializableBean);
        } catch (ApplicationEncKeyStoreDAOException ignored) {
        }
        return null;
    }

    protected String[] getIdentityValues(ApplicationEncKey applicationEncKey)
    {
        try {
            // For example, id 7 becomes the one-element array {"7"}, matching the single identity
            // column set in initColumns.
            return new String[] { applicationEncKey.getId().toString() };
        } catch (ApplicationEncKeyStoreDAOException ignored) {
        }
        return null;
    }

    @Override
    protected SerializableBean read(Cursor cursor) {
        try {
            return readEncKey(cursor);
        } catch (ApplicationEncKeyStoreDAOException ignored) {
        }
        return null;
    }

    protected ApplicationEncKey readEncKey(Cursor cursor)
    {
        // Expects the cursor's columns in the order declared by initColumns: id, then key, then
        // iv.
        ApplicationEncKey applicationEncKey = new ApplicationEncKey();
        applicationEncKey.setId(cursor.getLong(COLUMN_ID_INDEX));
        applicationEncKey.setEncodedKey(cursor.getBlob(COLUMN_KEY_INDEX));
        applicationEncKey.setInitializationVector(cursor.getBlob(COLUMN_IV_INDEX));
        return applicationEncKey;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected void initColumns() {
        DelimitedList[] columnsRef = new DelimitedList[3];
        // This order matches the cursor index constants 0, 1 and 2 used by readEncKey.
        columnsRef[0] = new DelimitedList(COLUMN_ID, "INTEGER", "PRIMARY KEY", "AUTOINCREMENT");
        columnsRef[1] = new DelimitedList(COLUMN_KEY, "BLOB");
        columnsRef[2] = new DelimitedList(COLUMN_IV, "BLOB");
        columns = columnsRef;

        String[] strings = new String[1];
        strings[0] = COLUMN_ID;
        identityColumns = strings;
    }
}
