/*
 * An extended message that also carries a redirect URL string, written as "RedirectUrl" and read
 * from that or "redirectUrl". The class and its accessors are final.
 */
package com.elrifen.framework.comm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RedirectMessage extends ExtendedMessage {
    @Expose
    @SerializedName(value = "RedirectUrl", alternate = "redirectUrl")
    private String redirectUrl;

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
