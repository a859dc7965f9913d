/*
 * Token response that inherits the OAuth error fields, so one body can carry either mfa_token or
 * an error.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MfaTokenResponse extends OAuthError {

    @SerializedName("mfa_token")
    @Expose
    private String mfaToken = "";

    public final String getMfaToken() {
        return this.mfaToken;
    }
}
