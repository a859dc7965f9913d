package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of ClaimApi.updateProfile: the new service provider to save.
 */
public final class ProfileUpdate {

    @SerializedName("Employer")
    @Expose
    public final ProfileData employer;

    public ProfileUpdate(ProfileData employer) {
        this.employer = employer;
    }
}
