/*
 * Unchecked exception that UserLocalDataStore.getDAO catches, returning null instead.
 */
package com.elrifen.ezreceipts.bean.store;

public class UserLocalDataStoreException extends RuntimeException {}
