package com.elrifen.ezreceipts.bean.xml.clientconfig;

/**
 * Custom exception type caught by the accessors of
 * PmpValidationMessages.
 */
public class PmpValidationMessagesIOException extends RuntimeException {

}
