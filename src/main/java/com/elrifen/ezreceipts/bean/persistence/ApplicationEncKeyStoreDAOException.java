package com.elrifen.ezreceipts.bean.persistence;

/**
 * Unchecked, so the DAO methods can catch it without it being declared.
 */
public class ApplicationEncKeyStoreDAOException extends RuntimeException {}
