/*
 * Gson model of a list of push notification messages. Each message has its ids, type, title,
 * details, summary and sent date. The fields carry SerializedName but no Expose, so they map by
 * key only when Gson is not set to skip unexposed fields.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PushNotificationMessages {

    /**
     * No default, so this is null when the key is absent. Check it before iterating.
     */
    @SerializedName("pushNotificationMessages")
    public List<PushNotificationMessage> pushNotificationMessages;


    public static final class PushNotificationMessage {
        @SerializedName("benefitType")
        public long benefitType;
        @SerializedName("employeeEventID")
        public long employeeEventId;
        @SerializedName("employeeID")
        public long employeeId;
        @SerializedName("messageDetails")
        public String messageDetails = "";
        @SerializedName("notificationType")
        public String notificationType = "";
        @SerializedName("parentTransactionID")
        public long parentTransactionId;
        @SerializedName("secureSummary")
        public String secureSummary = "";
        @SerializedName("sentDate")
        public String sentDate = "";
        @SerializedName("title")
        public String title = "";
        @SerializedName("transactionType")
        public String transactionType = "";
    }
}
