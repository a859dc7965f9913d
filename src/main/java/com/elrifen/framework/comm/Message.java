package com.elrifen.framework.comm;

import android.text.TextUtils;
import R4.a_2;
import R4.c_2;

public class Message extends TitledMessage {

    @a_2
    @c_2(value = "Message", alternate = "message")
    protected String paragraph;

    /**
     * Both values are stored unchecked and may be null.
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
     * True when the paragraph is null or has length zero.
     */
    public boolean isParagraphEmpty() {
        return TextUtils.isEmpty(this.paragraph);
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

}
