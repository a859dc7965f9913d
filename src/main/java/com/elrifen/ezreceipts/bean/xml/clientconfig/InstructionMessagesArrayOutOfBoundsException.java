package com.elrifen.ezreceipts.bean.xml.clientconfig;

/**
 * Custom exception type caught by the setters of
 * InstructionMessages.
 */
public class InstructionMessagesArrayOutOfBoundsException extends RuntimeException {

}
