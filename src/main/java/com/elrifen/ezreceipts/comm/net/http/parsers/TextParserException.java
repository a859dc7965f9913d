/*
 * Checked exception for parse failures, optionally wrapping the exception that caused them.
 */
package com.elrifen.ezreceipts.comm.net.http.parsers;

public class TextParserException extends Exception {
    public TextParserException(){
    }

    public TextParserException(Exception cause){
        super(cause);
    }
}
