package com.elrifen.framework.comm;

import R4.a_2;
import R4.c_2;

/**
 * Final subclass; adds only a redirect URL, stored as given.
 */
public final class RedirectMessage extends ExtendedMessage {
    @a_2
    @c_2(value = "RedirectUrl", alternate = "redirectUrl")
    private String redirectUrl;

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    public final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
