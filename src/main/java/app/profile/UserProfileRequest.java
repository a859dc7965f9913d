package app.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of UserSessionApi.saveUserProfile: the feedback text the user wrote in settings.
 */
public final class UserProfileRequest {

    @SerializedName("feedback")
    @Expose
    public final String feedback;

    public UserProfileRequest(String feedback) {
        this.feedback = feedback;
    }
}
