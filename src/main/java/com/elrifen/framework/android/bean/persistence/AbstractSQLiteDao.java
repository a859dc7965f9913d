/*
 * Gives subclasses a generic SQLite data access layer for beans. During construction, init asks
 * the subclass for its column definitions, then builds the CREATE, INSERT, SELECT, UPDATE and
 * DELETE statements once and caches them in fields. Public methods get a database from the helper
 * and run these cached statements. Subclass hooks fill and read move bean values to and from
 * statements and cursors, and getIdentityValues supplies the values that pick out one row for
 * update and delete.
 */
package com.elrifen.framework.android.bean.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.elrifen.framework.bean.SerializableBean;

import dao.BeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for handling common functionality of data access objects
 */
public abstract class AbstractSQLiteDao implements BeanDao {

  protected SQLiteOpenHelper dbhelper;

  protected String deleteQuery;

  protected String deleteAllQuery;

  /**
   * Number of columns not marked AUTOINCREMENT, counted in init; update binds identity values
   * right after these placeholders.
   */
  protected int dataColumnsCount;

  /**
   * Set by the subclass in initColumns; init reads each entry's name, separator and joined list to
   * build every cached statement.
   */
  protected DelimitedList[] columns;

  protected String selectQuery;

  protected String createQuery;

  protected String insertQuery;

  protected String updateQuery;

  // Identity
  /**
   * The columns in this table that uniquely identify a row. These columns
   * should be defined early on in the configuration of the instance, because
   * the processing that creates SQL statements depends on it.
   */
  protected String[] identityColumns;

  /** A WHERE clause for selecting rows based on the identityColumns */
  protected String identityClause = "";

  /**
   * Creates a new dao and creates its table if it does not exist yet.
   * 
   * @param dbHelper database helper
   */
  protected AbstractSQLiteDao(SQLiteOpenHelper dbHelper) {
    this(dbHelper, true);
  }

  /**
	 * Creates a new dao.
	 */
  protected AbstractSQLiteDao(SQLiteOpenHelper dbHelper, boolean executeCreateQuery) {

    // Runs before the create query because that query only exists once init has built it from the
    // columns.
    init(dbHelper);

    if (executeCreateQuery) {
      executeCreateQuery(getSQLiteOpenHelper().getWritableDatabase());
    }
  }

  /**
   * Deletes an entry. The row will be found based on the row identity keys
   * defined.
   * 
   * @param bean object which identities will be matched against the database
   * 
   */
  public void delete(SerializableBean bean) {
    SQLiteStatement stmt = getSQLiteOpenHelper().getWritableDatabase().compileStatement(getDeleteQuery());

    try {
      // Identity placeholders are the only parameters in the delete query, so binding starts at
      // index 1.
      fillWithIdentityData(stmt, 1, bean);
      stmt.execute();
    } finally {
      stmt.close();
    }
  }

  /**
   * @see BeanDao#insert(SerializableBean)
   */
  public void insert(SerializableBean bean) {
    insert(bean, getSQLiteOpenHelper().getWritableDatabase());
  }

  public List<SerializableBean> list() {
    return listByFilter(null);
  }

  public List<SerializableBean> listByFilter(String whereFilter) {
    return listByFilter(whereFilter, null);
  }

  /**
	 * @see BeanDao#update(SerializableBean)
	 */
  public void update(SerializableBean bean) {
    update(bean, getSQLiteOpenHelper().getWritableDatabase());
  }

  public List<SerializableBean> listByFilter(String whereFilter, String limit) {
    return listByFilter(whereFilter, limit, null);
  }

  public List<SerializableBean> listByFilter(String whereFilter, String limit, String order) {
    SQLiteOpenHelper helper = getSQLiteOpenHelper();
    SQLiteDatabase database = helper.getReadableDatabase();
    return list(whereFilter, database, limit, order);
  }

  public List<SerializableBean> list(String whereFilter, SQLiteDatabase database, String limit, String order) {
    List<SerializableBean> retValue = new ArrayList<SerializableBean>();

    // Clauses are appended as WHERE, then ORDER BY, then LIMIT, which is the order SQL requires;
    // empty or null parts are skipped.
    String query = getSelectQuery();
    query = applyFilter(query, whereFilter);
    query = applyOrder(query, order);
    query = applyLimit(query, limit);
    Cursor cursor = database.rawQuery(query, null);

    try {
      // Each row is turned into a bean by the subclass read, which sees the cursor already
      // positioned by moveToNext.
      while (cursor.moveToNext() == true) {
        retValue.add(read(cursor));
      }
    } finally {
      cursor.close();
      cursor = null;
    }

    return retValue;
  }

  public void insert(SerializableBean bean, SQLiteDatabase database) {
    SQLiteStatement stmt = database.compileStatement(getInsertQuery());

    // Hooks run outside the try, so afterInsert is reached only when execute did not throw.
    beforeInsert(bean, database);
    try {
      fill(bean, stmt);
      stmt.execute();
    } finally {
      stmt.close();
    }
    afterInsert(bean, database);
  }

  public void update(SerializableBean bean, SQLiteDatabase database) {
    SQLiteStatement stmt = database.compileStatement(getUpdateQuery());

    try {
      // Data columns take placeholders 1 to dataColumnsCount. With columns name and age plus one
      // identity column, the identity value is bound at index 3.
      fill(bean, stmt);

      // This is the second set. After this the rest will be taken
      // from identity clause
      fillWithIdentityData(stmt, dataColumnsCount + 1, bean);

      stmt.execute();
    } finally {
      stmt.close();
    }
  }

  public void delete(String whereFilter, SQLiteDatabase database) {
    String query = getDeleteQuery();
    // The filter text is appended to the cached delete query as given.
    query = applyFilter(query, whereFilter);
    database.execSQL(query);
  }

  public void insert(List<SerializableBean> values) {
    SQLiteOpenHelper openHelper = this.getSQLiteOpenHelper();
    SQLiteDatabase database = openHelper.getWritableDatabase();
    // All inserts share one transaction, and setTransactionSuccessful makes endTransaction commit
    // them together.
    database.beginTransaction();
    insert(values, database);
    database.setTransactionSuccessful();
    database.endTransaction();
  }

  public void insert(List<SerializableBean> values, SQLiteDatabase database) {
    for (SerializableBean value : values) {
      insert(value, database);
    }
  }

  public void updateAll(List<SerializableBean> values) {
    for (SerializableBean bean : values) {
      // Each update gets the writable database on its own, with no shared transaction.
      this.update(bean);
    }
  }

  public List<Object> customSelect(List<String> columns, String filter, String limit, String order) {
    SQLiteOpenHelper helper = getSQLiteOpenHelper();
    SQLiteDatabase database = helper.getReadableDatabase();
    return this.queryCustomRows(database, columns, filter, limit, order);
  }

  private List queryCustomRows(SQLiteDatabase database, List columns, String filter, String limit, String order) {

    List retVal = new ArrayList();
    String query = "SELECT ";
    // True until the first non-null column has been written, so a comma goes only between names.
    boolean retValue = true;

    // form the query
    for (Object colName : columns) {

      if (colName != null) {
        if (!retValue) {
          query += ", ";
        } else {
          retValue = false;
        }

        // Example: columns name, null, age give "SELECT  name,  age"; the null entry is skipped.
        query = query + " " + colName;
      }
    }

    query += " FROM ";
    query += getTableName();
    query = applyFilter(query, filter);
    query = applyOrder(query, order);
    query = applyLimit(query, limit);
    Cursor cursor = database.rawQuery(query, null);

    try {
      while (cursor.moveToNext() == true) {
        // Rows come back as String arrays, one entry per selected column, in select order.
        retVal.add(readStringRow(cursor));
      }
    } finally {
      // close the cursor
      cursor.close();
    }

    return retVal;
  }

  protected static String applyFilter(String query, String whereFilter) {

    // TextUtils.isEmpty treats both null and "" as no filter.
    if (!TextUtils.isEmpty(whereFilter)) {
      query += " WHERE " + whereFilter;
    }
    return query;
  }

  protected static String applyLimit(String query, String limit) {
    if (limit != null && !limit.equals("")) {
      query += " LIMIT " + limit;
    }

    return query;
  }

  protected static String applyOrder(String query, String order) {
    if (order != null && !order.equals("")) {
      query += " ORDER BY " + order;
    }

    return query;
  }

  private boolean columnExists(String fieldName, SQLiteDatabase db) {
    boolean returnValue = true;
    Cursor cursor = null;

    try {
      // LIMIT 1 is enough because only the cursor's column names are checked, and these exist even
      // when the table has no rows.
      cursor = db.rawQuery("SELECT * FROM " + getTableName() + " LIMIT 1", null);

      int index = cursor.getColumnIndex(fieldName);

      // getColumnIndex gives -1 for a name the result set lacks.
      if (index == -1) {
        returnValue = false;
      }
    } finally {
      if (cursor != null && cursor.isClosed() == false) {
        cursor.close();
        cursor = null;
      }
    }

    return returnValue;
  }

  private String[] readStringRow(Cursor cur) {
    int cols = cur.getColumnCount();
    // Every value is read with getString, whatever the column's stored type.
    String[] retArr = new String[cols];
    for (int i = 0; i < cols; i++) {
      retArr[i] = cur.getString(i);
    }
    return retArr;
  }

  public void updateRows(List<String> columns, String filter) {
    SQLiteOpenHelper helper = getSQLiteOpenHelper();
    SQLiteDatabase powerManagementDatabase = helper.getWritableDatabase();
    updateRowColumns(columns, filter, powerManagementDatabase);
  }

  private void updateRowColumns(List columns, String filter, SQLiteDatabase db) {
    String query = "UPDATE ";
    query += getTableName();
    query += " SET ";

    boolean infi = true;

    // Each entry is pasted in as a whole assignment. For example {"a = 1", "b = 2"} with filter
    // "id = 5" gives "UPDATE t SET a = 1, b = 2 WHERE id = 5".
    for (String columnName : (List<String>) columns) {
      if (!infi) {
        query += ", ";
      } else {
        infi = false;
      }

      query = query + columnName;
    }

    query = applyFilter(query, filter);
    db.execSQL(query);
  }

  public void deleteAll() {
    throw new RuntimeException("Not implemented");
  }

  public void deleteByFilter(String whereFilter) {
    SQLiteOpenHelper helper = getSQLiteOpenHelper();
    SQLiteDatabase database = helper.getWritableDatabase();
    delete(whereFilter, database);
  }

  public void executeCreateQuery(SQLiteDatabase writable) {
    writable.execSQL(getCreateQuery());
  }

  /**
   * Binds the data column values of a bean to the statement, starting at
   * index 1.
   */
  protected abstract void fill(SerializableBean bean, SQLiteStatement stmt);

  /**
   * Fills the payload of a Bean from a cursor.
   * 
   * @param cur database cursor (the cursor position needs to be managed
   *          externally, i.e. by calling {@link Cursor#moveToFirst()}.
   */
  protected abstract SerializableBean read(Cursor cur);

  /**
   * Binds identity values as strings at consecutive indexes from bindIndex, in the order
   * getIdentityValues returns them.
   */
  protected void fillWithIdentityData(SQLiteStatement stmt, int bindIndex, SerializableBean bean) {
    String[] values = getIdentityValues(bean);

    for (int i = 0; i < values.length; i++) {
      stmt.bindString(bindIndex + i, values[i]);
    }
  }

  protected void beforeInsert(SerializableBean bean, SQLiteDatabase dataBase) {
    // SUB CLASS OVERRIDE
  }

  protected void afterInsert(SerializableBean bean, SQLiteDatabase dataBase) {
    // SUB CLASS OVERRIDE
  }

  protected abstract String getTableName();

  /**
   * Initializes the column definitions of this Dao. After this call
   * {@link #columns} must be set.
   */
  protected abstract void initColumns();

  protected abstract String[] getIdentityValues(SerializableBean bean);

  /**
   * Returns a column by field name, or null in case no column existed for this
   * field.
   * 
   */
  protected DelimitedList getColumn(String name) {
    // Linear search by exact, case-sensitive name, which returns the first match.
    for (DelimitedList col : columns) {
      if (col.getName().equals(name)) {
        return col;
      }
    }
    return null;
  }

  /**
   * Bind a string or a NULL value if the string is null
   * 
   */
  protected void bindStringOrNull(String val, int index, SQLiteStatement stmnt) {
    if (val == null) {
      stmnt.bindNull(index);
    } else {
      stmnt.bindString(index, val);
    }
  }

  protected String getSelectQuery() {
    return selectQuery;
  }

  protected String getUpdateQuery() {
    return updateQuery;
  }

  protected String getInsertQuery() {
    return insertQuery;
  }

  protected String getDeleteQuery() {
    return deleteQuery;
  }

  protected String getCreateQuery() {
    return createQuery;
  }

  protected SQLiteOpenHelper getSQLiteOpenHelper() {
    return this.dbhelper;
  }

  /**
   * Initializes the class
   */
  protected void init(SQLiteOpenHelper dbHelper) {
    this.dbhelper = dbHelper;
    StringBuilder colBuff = new StringBuilder();
    StringBuilder valueBuff = new StringBuilder();
    StringBuilder colDef = new StringBuilder();
    StringBuilder updateBuff = new StringBuilder();
    // all columns, including auto-increment ones, for the select query
    StringBuilder selectBuff = new StringBuilder();

    // Must set columns, and identityColumns too, because both are read below and init runs from
    // the constructor.
    initColumns();
    int len = columns.length;

    for (int i = 0; i < len; i++) {
      // The separator depends on the position in the full array, including auto-increment columns.
      String delim = (i == (len - 1)) ? "" : ", ";
      DelimitedList col = columns[i];

      colDef.append(col.getName()).append(" ").append(col.getSeparator()).append(" ").append(col.join()).append(delim);
      selectBuff.append(col.getName()).append(delim);

      // Auto-increment columns are left out of insert and update, so the database assigns their
      // values. Example: id (auto-increment), name, age gives "INSERT INTO t(name, age) VALUES(?,
      // ?)" and a dataColumnsCount of 2.
      if (!col.contains("AUTOINCREMENT")) {
        dataColumnsCount++;
        colBuff.append(col.getName()).append(delim);
        valueBuff.append("?").append(delim);
        updateBuff.append(col.getName()).append(" = ?").append(delim);
      }
    }

    // Prepare the create query

    StringBuilder queryBuilder = new StringBuilder();
    // IF NOT EXISTS lets the constructor run the statement every time without failing on an
    // existing table.
    queryBuilder.append("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append("(").append(colDef.toString()).append(")");

    createQuery = queryBuilder.toString();

    // Insert query

    queryBuilder = new StringBuilder();
    queryBuilder.append("INSERT INTO ").append(getTableName()).append("(").append(colBuff.toString()).append(") VALUES(").append(valueBuff.toString()).append(")");
    insertQuery = queryBuilder.toString();

    // Select query

    queryBuilder = new StringBuilder();
    // Select lists every column, auto-increment ones included, so read can see row ids.
    queryBuilder.append("SELECT ").append(selectBuff.toString()).append(" FROM ").append(getTableName());
    selectQuery = queryBuilder.toString();

    // Delete query

    queryBuilder = new StringBuilder();

    queryBuilder.append("DELETE FROM ");
    queryBuilder.append(getTableName());
    deleteAllQuery = queryBuilder.toString();

    // identity clause

    len = identityColumns.length;

    // Example: identity columns a and b give the clause "a = ? AND b = ?".
    for (int i = 0; i < len; i++) {

      String delim = i > 0 ? " AND " : "";

      String col = identityColumns[i];
      queryBuilder = new StringBuilder();
      queryBuilder.append(identityClause).append(delim).append(col).append(" = ?");
      identityClause = queryBuilder.toString();
    }

    // full update query

    queryBuilder = new StringBuilder();
    // Example: "UPDATE t SET name = ?, age = ? WHERE a = ?". Its placeholder order matches fill
    // followed by fillWithIdentityData.
    queryBuilder.append("UPDATE ").append(getTableName()).append(" SET ").append(updateBuff.toString()).append(" WHERE ").append(identityClause);
    updateQuery = queryBuilder.toString();

    // full delete query

    queryBuilder = new StringBuilder();
    queryBuilder.append("DELETE FROM ");
    queryBuilder.append(getTableName());
    queryBuilder.append(" WHERE ").append(identityClause);
    deleteQuery = queryBuilder.toString();
  }

  public long getLastInsertedId() {
    SQLiteOpenHelper helper = this.getSQLiteOpenHelper();
    SQLiteDatabase database = helper.getReadableDatabase();
    // last_insert_rowid() returns one row with one column, so the first row's column 0 holds the
    // id.
    Cursor cur = database.rawQuery("select last_insert_rowid()", null);

    try {
      cur.moveToNext();
      return cur.getLong(0);
    } finally {
      cur.close();
      cur = null;
    }
  }

  /**
   * add the column if the column does not exist
   * 
   */
  public void addColumnIfNotExist(String fieldName, SQLiteDatabase db) {
    // fieldName must name one of the configured columns, since getColumn returns null otherwise
    // and its name, separator and list are read below.
    if (!columnExists(fieldName, db)) {
      DelimitedList col = getColumn(fieldName);
      // Adds the column with the same definition text init uses in the create query.
      db.execSQL("ALTER TABLE " + this.getTableName() + " ADD COLUMN " + col.getName() + " " + col.getSeparator() + " " + col.join());
    }
  }
}
