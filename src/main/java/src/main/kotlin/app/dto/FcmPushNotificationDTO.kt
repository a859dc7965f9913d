/*
 * Wraps a device registration token under the capitalised key PushNotificationToken, unlike the
 * lower-case key in ForwardFcmDTO.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FcmPushNotificationDTO(
        @Expose
        @SerializedName("PushNotificationToken")
        val fcmDeviceRegistrationTokenDTO: DeviceRegistrationToken
)
