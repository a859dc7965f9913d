/*
 * Checks JsonTextParser through a small subclass. parse runs parseInternal, which reads the root
 * object and one field, and then isParsedDataValid; a false answer from that check ends in
 * ValidateException. The static getElementAsString is also called on its own. An anonymous
 * subclass calls getRootJsonObject on an array to show that a non-object root fails.
 */
package com.elrifen.ezreceipts.comm.net.http.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A JSON server answer is read through JsonTextParser; a body that is no JSON object and a result
 * that fails validation both end in TextParserException.
 */
public class JsonTextParserTest {

    /** Reads the "message" field of the answer; valid when the field is present. */
    private static class MessageParser extends JsonTextParser {
        /**
         * parseInternal sets this field and isParsedDataValid checks it, so it carries the result
         * between the two hooks.
         */
        private String message;

        MessageParser(String body) {
            super(stream(body));
        }

        @Override
        protected Object parseInternal() {
            try {
                JsonObject root = getRootJsonObject();
                message = getElementAsString("message", root);
                return message;
            } catch (Exception e) {
                // This override declares no checked exceptions, so any exception from the helpers
                // is wrapped in an unchecked one.
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected boolean isParsedDataValid() {
            // The field is null both when it is absent and when it is JSON null.
            return message != null;
        }
    }

    private static InputStream stream(String body) {
        return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsAFieldOfTheAnswer() throws Exception {
        // parse returns what parseInternal returned; the extra code field is ignored.
        assertEquals("Claim received", new MessageParser("{\"message\":\"Claim received\",\"code\":0}").parse());
    }

    @Test
    public void missingOrNullFieldReadsAsNull() throws Exception {
        JsonObject root = com.google.gson.JsonParser.parseString("{\"message\":null}").getAsJsonObject();
        assertNull(JsonTextParser.getElementAsString("message", root));
        assertNull(JsonTextParser.getElementAsString("code", root));
    }

    @Test(expected = AbstractTextParser.ValidateException.class)
    public void answerWithoutTheFieldFailsValidation() throws Exception {
        new MessageParser("{\"code\":555}").parse();
    }

    @Test(expected = TextParserException.class)
    public void rootThatIsNoObjectIsAParseError() throws Exception {
        // Only getRootJsonObject is called here, so the exception comes from reading the array as
        // an object; the stub hooks never run.
        new JsonTextParser(stream("[1,2]")) {
            @Override
            protected Object parseInternal() {
                return null;
            }

            @Override
            protected boolean isParsedDataValid() {
                return true;
            }
        }.getRootJsonObject();
    }
}
