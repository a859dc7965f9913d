/*
 * Feature and account flags for the user, read from JSON. Four flags have getters and
 * hsaHubEnabled has none. Only eeOptedIn2Fa can be set, through the constructor.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserFlags implements Serializable {

    /**
     * serialize = false keeps this flag out of JSON written by a Gson that honors Expose, while it
     * is still read in. hsaHubEnabled is handled the same way.
     */
    @SerializedName("isHsaOnCallEverEnabled")
    @Expose(serialize = false)
    private boolean hsaOnCallEverEnabled;
    @SerializedName("isObtaRoGroupAndSortEnabled")
    @Expose
    private boolean obtaRoGroupAndSortEnabled;
    @SerializedName("isObtaRoShowCarrierListEnabled")
    @Expose
    private boolean obtaRoShowCarrierListEnabled;
    @SerializedName("isHsaHubEnabled")
    @Expose(serialize = false)
    private boolean hsaHubEnabled;
    @SerializedName("hasEeOptedInFor2Fa")
    @Expose
    private boolean eeOptedIn2Fa;

    /**
     * Sets only the opt-in flag, so the other flags stay false.
     */
    public UserFlags(boolean eeOptedIn2Fa) {
        this.eeOptedIn2Fa = eeOptedIn2Fa;
    }

    public final boolean isEeOptedIn2Fa() {
        return this.eeOptedIn2Fa;
    }

    public final boolean isHsaOnCallEverEnabled() {
        return this.hsaOnCallEverEnabled;
    }

    public final boolean isObtaRoGroupAndSortEnabled() {
        return this.obtaRoGroupAndSortEnabled;
    }

    public final boolean isObtaRoShowCarrierListEnabled() {
        return this.obtaRoShowCarrierListEnabled;
    }

}
