/*
 * A named link made of a resource name and its href, both empty strings when missing. AppConfig
 * holds a list of these.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Link {

    @SerializedName("href")
    @Expose
    private String href = "";
    @SerializedName("resourceName")
    @Expose
    private String resourceName = "";

    public final String getHref() {
        return this.href;
    }

    public final String getResourceName() {
        return this.resourceName;
    }
}
