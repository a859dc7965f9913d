/*
 * Nests a forwarded push token object under the lower-case JSON key pushNotificationToken.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForwardFcmDTO(
        @Expose
        @SerializedName("pushNotificationToken")
        val pushNotificationToken: ForwardFcmPushNotificationDTO
)
