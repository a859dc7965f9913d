/*
 * Defines the parse sequence for text parsers: parse() runs the subclass's parseInternal() and
 * then asks isParsedDataValid(), throwing ValidateException when the check fails. Checked
 * ParseException and XmlPullParserException are wrapped in TextParserException, while IOException
 * and TextParserException pass through unchanged.
 */
package com.elrifen.ezreceipts.comm.net.http.parsers;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import org.xmlpull.v1.XmlPullParserException;

public abstract class AbstractTextParser {
    /**
     * Stream that subclasses read from; null when the no-argument constructor is used.
     */
    protected InputStream inputStream;

    protected abstract boolean isParsedDataValid();

    protected abstract Object parseInternal() throws ParseException, XmlPullParserException, IOException, TextParserException;

    protected AbstractTextParser() {
    }

    protected AbstractTextParser(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public Object parse() throws IOException, TextParserException {
        try {
            Object parsedObject = parseInternal();
            if (!isParsedDataValid()) {
                throw new ValidateException();
            }
            return parsedObject;

        } catch (ParseException | XmlPullParserException pe) {
            throw new TextParserException(pe);
        }
    }

    public static class ValidateException extends TextParserException {

    }

}
