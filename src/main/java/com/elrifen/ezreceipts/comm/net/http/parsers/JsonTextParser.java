/*
 * Adds JSON helpers for parsers whose stream holds a single JSON object. getRootJsonObject reads
 * the whole stream with Gson as UTF-8 and requires an object at the root, and getElementAsString
 * then pulls optional string fields out of that object.
 */
package com.elrifen.ezreceipts.comm.net.http.parsers;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public abstract class JsonTextParser extends AbstractTextParser {


    public JsonTextParser(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns null both for an absent key and for a JSON null value, so callers treat the two the
     * same way.
     */
    protected static String getElementAsString(String key, JsonObject jsonObject) {

        String element = null;

        try {

            JsonElement jsonElement = jsonObject.get(key);

            if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
                element = jsonElement.getAsString();
            }

        } catch (AbstractJsonParser$NullPointerException jsonParserNullPointerException) {
        }

        return element;
    }

    protected JsonObject getRootJsonObject() throws IOException, TextParserException {
        // With no stream there is nothing to read, so null comes back instead of an exception.
        if (inputStream == null) {
            return null;
        }

        JsonElement rootJsonElement = null;

        JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

        // Malformed JSON surfaces as Gson's unchecked JsonSyntaxException rather than
        // TextParserException.
        rootJsonElement = JsonParser.parseReader(jsonReader);

        // An array or primitive at the root is rejected, because callers expect named fields.
        if (!(rootJsonElement instanceof JsonObject)) {
            throw new TextParserException();
        }
        JsonObject rootJsonObject = (JsonObject) rootJsonElement;

        // Closing the reader also closes inputStream, so the stream cannot be read again after
        // this returns.
        jsonReader.close();
        return rootJsonObject;
    }

}
