/*
 * Keeps the device registration token as a nullable String, so null is a valid value here.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForwardFcmPushNotificationDTO(
        @Expose
        @SerializedName("deviceRegistrationToken")
        var deviceRegistrationToken: String?
)
