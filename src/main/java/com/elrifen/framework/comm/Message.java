/*
 * Adds a paragraph of body text to the titled base, serialized by Gson as "Message" and read from
 * either "Message" or "message".
 */
package com.elrifen.framework.comm;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message extends TitledMessage {

    @Expose
    @SerializedName(value = "Message", alternate = "message")
    protected String paragraph;

    /**
     * The title goes to TitledMessage, so both Gson-named fields are set in one call.
     */
    public Message(String title, String paragraph) {
        super(title);
        this.paragraph = paragraph;
    }

    // Default constructor
    public Message() {
    }

    public String getParagraph() {
        return paragraph;
    }

    /**
     * TextUtils.isEmpty returns true for null as well as zero length, so an unset paragraph counts
     * as empty.
     */
    public boolean isParagraphEmpty() {
        return TextUtils.isEmpty(this.paragraph);
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

}
