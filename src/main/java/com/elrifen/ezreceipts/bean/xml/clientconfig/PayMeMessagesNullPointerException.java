package com.elrifen.ezreceipts.bean.xml.clientconfig;

/**
 * Custom exception type caught by the accessors of
 * PayMeMessages.
 */
public class PayMeMessagesNullPointerException extends RuntimeException {

}
