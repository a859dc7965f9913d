/*
 * A list of push notification settings, each an id, a label and a value string. The list starts as
 * an empty, mutable ArrayList, and label is the only field with no default.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PushNotificationSettings {

    @SerializedName("pushNotificationSettings")
    public List<PushNotificationSetting> pushNotificationSettings = new ArrayList();


    public static final class PushNotificationSetting {
        @SerializedName("id")
        public String id = "";
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value = "";
    }
}
