package com.elrifen.framework.android.bean.persistence;

/**
 * Holder of the exception class that AppDatabaseHelper catches while it creates its tables.
 */
final class DBHelper {

	/**
	 * Unchecked marker exception with no message or fields of its own.
	 */
	static class ParseException extends RuntimeException {
	}
}
