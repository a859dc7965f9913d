/*
 * Carries EmployeeEventId values as one JSON array; an empty list is sent as [].
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePushNotificationsRequestDTO (
        @Expose
        @SerializedName("pushNotificationEmployeeEventIDs")
        val pushNotificationEmployeeEventIDs : List<EmployeeEventId>
)
