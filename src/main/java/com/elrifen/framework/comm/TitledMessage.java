package com.elrifen.framework.comm;

import java.io.Serializable;
import R4.a_2;
import R4.c_2;

/**
 * Serializable root of the message classes; every non-transient subclass field is written too.
 */
public abstract class TitledMessage implements Serializable {

    @a_2
    @c_2(value = "Title", alternate = "title")
    protected String title;

    protected TitledMessage(String title) {
        this.title = title;
    }

    // Default constructor
    public TitledMessage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
