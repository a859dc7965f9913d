/*
 * The three base-class hooks, fill, getIdentityValues and read, cast the SerializableBean to
 * ImageInfo and delegate to typed methods of the same purpose. initColumns sets up four columns
 * and three identity columns. Their order must match the bind indices used in fill, the array
 * built in getIdentityValues, and COLUMN_DATA_INDEX. Writing and reading use Java object streams,
 * and any stream or class-loading failure is rethrown as a RuntimeException wrapping the cause.
 */
package com.elrifen.ezreceipts.bean.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.framework.android.bean.persistence.AbstractSQLiteDao;
import com.elrifen.framework.android.bean.persistence.DelimitedList;
import com.elrifen.framework.bean.SerializableBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Maps ImageInfo beans (DPImageInfo included) to the image_info table. A row is identified by
 * user name, group and key; the bean itself is kept serialized in the data column, so a subclass
 * and its own state (the DPImageInfo bitmap subset) come back as they were stored.
 */
public class ImageInfoDAO extends AbstractSQLiteDao
{
	public ImageInfoDAO(SQLiteOpenHelper helper)
	{
		super( helper );
	}

	public ImageInfoDAO(SQLiteOpenHelper helper, boolean executeCreateQuery)
	{
		super( helper, executeCreateQuery );
	}

	@Override
	protected void fill(SerializableBean bean, SQLiteStatement statement)
	{
		// The cast throws ClassCastException if the bean is not an ImageInfo.
		fill( (ImageInfo) bean, statement );
	}

	@Override
	protected String[] getIdentityValues(SerializableBean bean)
	{
		return getIdentityValues( (ImageInfo) bean );
	}

	@Override
	protected SerializableBean read(Cursor cursor)
	{
		return readImageInfo( cursor );
	}

	/**
	 * Binds fields in the same order as columns, starting at 1.
	 */
	protected void fill(ImageInfo imageInfo, SQLiteStatement statement)
	{
		statement.bindString( 1, imageInfo.getUserName() );
		statement.bindLong( 2, imageInfo.getGroup() );
		statement.bindString( 3, imageInfo.getKey() );
		// Bind index 4 is the data column. The blob holds the whole bean, including the user name,
		// group and key bound to the first three columns.
		statement.bindBlob( 4, serialize( imageInfo ) );
	}

	/**
	 * Values follow the order of identityColumns: user name, group, key.
	 */
	protected String[] getIdentityValues(ImageInfo imageInfo)
	{
		// The group becomes a string because identity values are passed as strings.
		return new String[] { imageInfo.getUserName(), String.valueOf( imageInfo.getGroup() ), imageInfo.getKey() };
	}

	protected ImageInfo readImageInfo(Cursor cursor)
	{
		// Only the data blob is read; the bean comes back whole from it and the other columns are
		// ignored.
		return deserialize( cursor.getBlob( COLUMN_DATA_INDEX ) );
	}

	private static byte[] serialize(ImageInfo imageInfo)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream( bytes );
			out.writeObject( imageInfo );
			// Closing flushes the object stream's buffer into the byte array, so toByteArray does
			// not miss the last bytes written.
			out.close();
			return bytes.toByteArray();
		}
		catch ( IOException e )
		{
			throw new RuntimeException( e );
		}
	}

	private static ImageInfo deserialize(byte[] data)
	{
		try
		{
			ObjectInputStream in = new ObjectInputStream( new ByteArrayInputStream( data ) );
			try
			{
				// The cast throws ClassCastException if the blob holds another type. If the stored
				// class cannot be loaded, ClassNotFoundException is wrapped below.
				return (ImageInfo) in.readObject();
			}
			finally
			{
				// The stream is closed even when readObject or the cast throws.
				in.close();
			}
		}
		catch ( IOException | ClassNotFoundException e )
		{
			throw new RuntimeException( e );
		}
	}

	@Override
	protected String getTableName()
	{
		return TABLE_NAME;
	}

	@Override
	protected void initColumns()
	{
		// Index 3 must stay the data column, because COLUMN_DATA_INDEX and the bind index 4 in
		// fill both point at it.
		columns = new DelimitedList[ 4 ];
		columns[ 0 ] = new DelimitedList( COLUMN_USER_NAME, "TEXT" );
		columns[ 1 ] = new DelimitedList( COLUMN_GROUP, "INTEGER" );
		columns[ 2 ] = new DelimitedList( COLUMN_KEY, "TEXT" );
		columns[ 3 ] = new DelimitedList( COLUMN_DATA, "BLOB" );

		// This order must match the array from getIdentityValues: user name, then group, then key.
		identityColumns = new String[ 3 ];
		identityColumns[ 0 ] = COLUMN_USER_NAME;
		identityColumns[ 1 ] = COLUMN_GROUP;
		identityColumns[ 2 ] = COLUMN_KEY;
	}

	public static final String TABLE_NAME = "image_info";

	public static final String COLUMN_USER_NAME = "userName";

	public static final String COLUMN_GROUP = "imageGroup";

	public static final String COLUMN_KEY = "imageKey";

	public static final String COLUMN_DATA = "data";

	/**
	 * Cursor columns count from 0 while statement bind indices count from 1. So the data column is
	 * bound at 4 in fill and read at 3 here.
	 */
	private static final Integer COLUMN_DATA_INDEX = 3;
}
