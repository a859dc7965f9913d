/*
 * Serializable root of the message hierarchy, holding a title that Gson writes as "Title" and
 * reads from "Title" or "title".
 */
package com.elrifen.framework.comm;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class TitledMessage implements Serializable {

    @Expose
    @SerializedName(value = "Title", alternate = "title")
    protected String title;

    /**
     * Message's two-argument constructor passes the title here, while its no-argument form reaches
     * the public one below.
     */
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
