/*
 * Maps Notification beans to and from rows of a SQLite table with fourteen columns, identified by
 * the employee event id together with the employee id. The inherited AbstractSQLiteDao calls the
 * overridden hooks: fill, getIdentityValues and read cast the generic bean and hand it to the
 * typed versions, while initColumns and getTableName describe the table. Three orderings must stay
 * aligned: the 1-based bind positions in fill, the columns array in initColumns, and the 0-based
 * index constants used by readNotification. The index constants assume the cursor returns columns
 * in the same order as the columns array.
 */
package com.elrifen.ezreceipts.bean.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.elrifen.d_entity.bean.CalendarDateTime;
import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.framework.android.bean.persistence.AbstractSQLiteDao;
import com.elrifen.framework.android.bean.persistence.DelimitedList;
import com.elrifen.framework.bean.SerializableBean;

/**
 * Every hook works on the same fixed column layout, so adding a column means changing fill,
 * readNotification, initColumns and both constant groups together.
 */
public class NotificationDAO extends AbstractSQLiteDao
{
	public NotificationDAO(SQLiteOpenHelper helper)
	{
		super( helper );
	}

	public NotificationDAO(SQLiteOpenHelper helper, boolean transientDataStore)
	{
		super( helper, transientDataStore );
	}

	/**
	 * The cast throws ClassCastException if a bean other than a Notification reaches this DAO; the
	 * same holds for the other two overrides below.
	 */
	@Override
	protected void fill(SerializableBean targetBean, SQLiteStatement statement)
	{
		fill( (Notification) targetBean, statement );
	}

	@Override
	protected String[] getIdentityValues(SerializableBean bean)
	{
		return getIdentityValues( (Notification) bean );
	}

	@Override
	protected SerializableBean read(Cursor cursor)
	{
		return readNotification( cursor );
	}

	/**
	 * Each bind position is the matching columns array index plus one, for example position 7
	 * (sent date) pairs with columns[6] and COLUMN_SENT_DATE_INDEX 6.
	 */
	protected void fill(Notification _targetBean, SQLiteStatement statement)
	{
		statement.bindLong( 1, _targetBean.getEmployeeEventId() );
		statement.bindLong( 2, _targetBean.getEmployeeId() );
		// SQLiteStatement.bindString throws IllegalArgumentException on null, so notification type
		// here and title at position 8 must be set before saving, unlike the fields bound through
		// bindStringOrNull.
		statement.bindString( 3, _targetBean.getNotificationType() );
		statement.bindLong( 4, _targetBean.getBenefitType() );
		statement.bindLong( 5, _targetBean.getParentTransactionId() );
		bindStringOrNull( _targetBean.getTransactionType(), 6, statement );
		// A missing sent date is stored as 0 millis, and readNotification turns 0 back into a date
		// through fromMillisEastern, so a null sent date comes back as a value rather than as
		// null.
		statement.bindLong( 7, (_targetBean.getSentDate() == null ? 0L : _targetBean.getSentDate().toMillisAssumingETZ()) );
		statement.bindString( 8, _targetBean.getTitle() );
		bindStringOrNull( _targetBean.getSecureSummary(), 9, statement );
		bindStringOrNull( _targetBean.getMessageDetails(), 10, statement );
		// Booleans are stored as 1 or 0; readNotification tests for exactly 1, so any other stored
		// number reads back as false.
		statement.bindLong( 11, (_targetBean.isSeen() ? 1L : 0L) );
		statement.bindLong( 12, (_targetBean.isSeenSentToServer() ? 1L : 0L) );
		statement.bindLong( 13, (_targetBean.isDeleted() ? 1L : 0L) );
		bindStringOrNull( _targetBean.getMessage(), 14, statement );
	}

	/**
	 * The value order must match identityColumns in initColumns: index 0 is the employee event id,
	 * index 1 the employee id.
	 */
	protected String[] getIdentityValues(Notification _targetBean)
	{
		String[] identityValues = new String[ 2 ];
		identityValues[ 0 ] = String.valueOf( _targetBean.getEmployeeEventId() );
		identityValues[ 1 ] = String.valueOf( _targetBean.getEmployeeId() );
		return identityValues;
	}

	protected Notification readNotification(Cursor cursor)
	{
		Notification newNotification = new Notification();
		// The boxed Integer index constants are unboxed to int for each Cursor call.
		newNotification.setEmployeeEventId( cursor.getLong( COLUMN_EMPLOYEE_EVENT_ID_INDEX ) );
		newNotification.setEmployeeId( cursor.getLong( COLUMN_EMPLOYEE_ID_INDEX ) );
		newNotification.setNotificationType( cursor.getString( COLUMN_NOTIFICATION_TYPE_INDEX ) );
		newNotification.setBenefitType( cursor.getLong( COLUMN_BENEFIT_TYPE_INDEX ) );
		newNotification.setParentTransactionId( cursor.getLong( COLUMN_PARENT_TRANSACTION_ID_INDEX ) );
		// Cursor.getString returns null for a SQL NULL, so the fields bound through
		// bindStringOrNull can come back as null.
		newNotification.setTransactionType( cursor.getString( COLUMN_TRANSACTION_TYPE_INDEX ) );
		newNotification.setSentDate( CalendarDateTime.fromMillisEastern( cursor.getLong( COLUMN_SENT_DATE_INDEX ) ) );
		newNotification.setTitle( cursor.getString( COLUMN_TITLE_INDEX ) );
		newNotification.setSecureSummary( cursor.getString( COLUMN_SECURE_SUMMARY_INDEX ) );
		newNotification.setMessageDetails( cursor.getString( COLUMN_MESSAGE_DETAILS_INDEX ) );
		newNotification.setSeen( cursor.getLong( COLUMN_IS_SEEN_INDEX ) == 1L );
		newNotification.setSeenSentToServer( cursor.getLong( COLUMN_IS_SEEN_SENT_TO_SERVER_INDEX ) == 1L );
		newNotification.setDeleted( cursor.getLong( COLUMN_IS_DELETED_INDEX ) == 1L );
		newNotification.setMessage( cursor.getString( COLUMN_MESSAGE_INDEX ) );
		return newNotification;
	}

	@Override
	protected String getTableName()
	{
		return TABLE_NAME;
	}

	@Override
	protected void initColumns()
	{
		// The array length of 14 must equal the number of bind positions in fill and of index
		// constants below.
		columns = new DelimitedList[ 14 ];
		columns[ 0 ] = new DelimitedList( COLUMN_EMPLOYEE_EVENT_ID, "INTEGER" );
		columns[ 1 ] = new DelimitedList( COLUMN_EMPLOYEE_ID, "INTEGER" );
		columns[ 2 ] = new DelimitedList( COLUMN_NOTIFICATION_TYPE, "TEXT" );
		columns[ 3 ] = new DelimitedList( COLUMN_BENEFIT_TYPE, "INTEGER" );
		columns[ 4 ] = new DelimitedList( COLUMN_PARENT_TRANSACTION_ID, "INTEGER" );
		columns[ 5 ] = new DelimitedList( COLUMN_TRANSACTION_TYPE, "TEXT" );
		columns[ 6 ] = new DelimitedList( COLUMN_SENT_DATE, "INTEGER" );
		columns[ 7 ] = new DelimitedList( COLUMN_TITLE, "TEXT" );
		columns[ 8 ] = new DelimitedList( COLUMN_SECURE_SUMMARY, "TEXT" );
		columns[ 9 ] = new DelimitedList( COLUMN_MESSAGE_DETAILS, "TEXT" );
		columns[ 10 ] = new DelimitedList( COLUMN_IS_SEEN, "INTEGER" );
		columns[ 11 ] = new DelimitedList( COLUMN_IS_SEEN_SENT_TO_SERVER, "INTEGER" );
		columns[ 12 ] = new DelimitedList( COLUMN_IS_DELETED, "INTEGER" );
		columns[ 13 ] = new DelimitedList( COLUMN_MESSAGE, "TEXT" );

		// These two columns together identify a row, and their order matches the values built by
		// getIdentityValues.
		identityColumns = new String[ 2 ];
		identityColumns[ 0 ] = COLUMN_EMPLOYEE_EVENT_ID;
		identityColumns[ 1 ] = COLUMN_EMPLOYEE_ID;
	}

	public static final String TABLE_NAME = "notification";

	public static final String COLUMN_EMPLOYEE_EVENT_ID = "employeeEventId";

	public static final String COLUMN_EMPLOYEE_ID = "employeeId";

	public static final String COLUMN_NOTIFICATION_TYPE = "notificationType";

	public static final String COLUMN_BENEFIT_TYPE = "benefitType";

	public static final String COLUMN_PARENT_TRANSACTION_ID = "parentTransactionId";

	public static final String COLUMN_TRANSACTION_TYPE = "transactionType";

	public static final String COLUMN_SENT_DATE = "sentDate";

	public static final String COLUMN_TITLE = "title";

	public static final String COLUMN_SECURE_SUMMARY = "secureSummary";

	public static final String COLUMN_MESSAGE_DETAILS = "messageDetails";

	public static final String COLUMN_IS_SEEN = "isSeen";

	public static final String COLUMN_IS_SEEN_SENT_TO_SERVER = "isSeenSentToServer";

	public static final String COLUMN_IS_DELETED = "isDeleted";

	public static final String COLUMN_MESSAGE = "message";

	/**
	 * Each constant's value is the position of its column in the columns array built by
	 * initColumns, running from 0 to 13.
	 */
	private static final Integer COLUMN_EMPLOYEE_EVENT_ID_INDEX = 0;

	private static final Integer COLUMN_EMPLOYEE_ID_INDEX = 1;

	private static final Integer COLUMN_NOTIFICATION_TYPE_INDEX = 2;

	private static final Integer COLUMN_BENEFIT_TYPE_INDEX = 3;

	private static final Integer COLUMN_PARENT_TRANSACTION_ID_INDEX = 4;

	private static final Integer COLUMN_TRANSACTION_TYPE_INDEX = 5;

	private static final Integer COLUMN_SENT_DATE_INDEX = 6;

	private static final Integer COLUMN_TITLE_INDEX = 7;

	private static final Integer COLUMN_SECURE_SUMMARY_INDEX = 8;

	private static final Integer COLUMN_MESSAGE_DETAILS_INDEX = 9;

	private static final Integer COLUMN_IS_SEEN_INDEX = 10;

	private static final Integer COLUMN_IS_SEEN_SENT_TO_SERVER_INDEX = 11;

	private static final Integer COLUMN_IS_DELETED_INDEX = 12;

	private static final Integer COLUMN_MESSAGE_INDEX = 13;
}
