/*
 * Turns the key/value data of a received push message into a Notification. The message text is
 * copied straight from the map. The other fields come from a JSON string under the customData key,
 * whose pushNotification object holds them. Call parse after construction; each call builds a new
 * Notification from the same map.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elrifen.d_entity.bean.CalendarDateTime;
import com.elrifen.ezreceipts.bean.Notification;

import java.text.ParseException;
import java.util.Map;
import java.util.Objects;

public class FcmNotificationParser
{
	private static final String PUSH_NOTIFICATION = "pushNotification";
	private static final String CUSTOM_DATA = "customData";
	private static final String MESSAGE = "message";
	
	/** Map holding push notification data */
	private final Map<String, String> notificationData;

	public FcmNotificationParser(final Map<String, String> notificationData)
	{
		this.notificationData = notificationData;
	}
	
	public Notification parse() throws ParseException
	{
		Notification pushNotification = new Notification();
		
		pushNotification.setMessage(notificationData.get(MESSAGE));
		
		String customData = notificationData.get(CUSTOM_DATA);
		
        // Fails with a NullPointerException when the map has no customData entry. A missing
        // pushNotification member or any missing field below also ends in an exception, so no
        // partly filled result is returned.
        Objects.requireNonNull(customData);
        JsonElement customDataAsElement = JsonParser.parseString(customData);
        JsonObject ezPushNotification = customDataAsElement.getAsJsonObject().get(PUSH_NOTIFICATION).getAsJsonObject();
        
        pushNotification.setEmployeeId(ezPushNotification.get("employeeID").getAsLong());
        pushNotification.setEmployeeEventId(ezPushNotification.get("employeeEventID").getAsLong());
        pushNotification.setNotificationType(ezPushNotification.get("notificationType").getAsString());
        pushNotification.setBenefitType(ezPushNotification.get("benefitType").getAsLong());
        // An empty string means no parent, so the setter is skipped. A value of "42" is read by
        // Gson's getAsLong as 42.
        if (!ezPushNotification.get("parentTransactionID").getAsString().isEmpty())
        {
            pushNotification.setParentTransactionId(ezPushNotification.get("parentTransactionID").getAsLong());
        }
        // The pattern is month/day/four-digit year, then 24-hour time; the ParseException that
        // parse declares can only come from this call.
        pushNotification.setSentDate(CalendarDateTime.parse(ezPushNotification.get("sentDate").getAsString(),"MM/dd/yyyy HH:mm:ss"));
        pushNotification.setTitle(ezPushNotification.get("title").getAsString());
        pushNotification.setSecureSummary(ezPushNotification.get("secureSummary").getAsString());
		
		return pushNotification;
	}
	
	
}
