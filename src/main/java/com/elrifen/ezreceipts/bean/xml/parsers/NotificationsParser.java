package com.elrifen.ezreceipts.bean.xml.parsers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrifen.d_entity.bean.CalendarDateTime;
import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.comm.net.http.parsers.JsonTextParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Parses the pushNotificationMessages array into Notifications, one per element, in array order.
 */
public class NotificationsParser extends JsonTextParser {

    public static final String EMPLOYEE_ID = "employeeID";
    public static final String EMPLOYEE_EVENT_ID = "employeeEventID";
    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String BENEFIT_TYPE = "benefitType";
    public static final String PARENT_TRANSACTION_ID = "parentTransactionID";
    public static final String TRANSACTION_TYPE = "transactionType";
    public static final String SENT_DATE = "sentDate";
    public static final String TITLE = "title";
    public static final String SECURE_SUMMARY = "secureSummary";
    public static final String MESSAGE_DETAILS = "messageDetails";

    private static final String PUSH_NOTIFICATION_MESSAGES = "pushNotificationMessages";
    
    public NotificationsParser(final InputStream inputStream)
    {
        super(inputStream);
    }

    @Override
    protected ArrayList<Notification> parseInternal() throws IOException, TextParserException, ParseException
    {
        // This is the root object of the notifications response.
        JsonObject serverErrorJsonObject = getRootJsonObject();
        
        JsonElement messages = serverErrorJsonObject.u(PUSH_NOTIFICATION_MESSAGES);
        
        JsonArray messagesArray = messages.c();
        
        ArrayList<Notification> notifications = new ArrayList<Notification>();
        
        // Every element is cast to JsonObject, so a non-object element throws ClassCastException.
        for(Object messageAsObject : messagesArray)
        {
            JsonElement messageAsJsonElement = (JsonElement ) messageAsObject;
            JsonObject messageAsJsonObject = (JsonObject) messageAsJsonElement;
            
            Notification notification = new Notification();
            notification.setEmployeeId(messageAsJsonObject.u(EMPLOYEE_ID).f());
            notification.setEmployeeEventId(messageAsJsonObject.u(EMPLOYEE_EVENT_ID).f());
            notification.setNotificationType(messageAsJsonObject.u(NOTIFICATION_TYPE).i());
            notification.setBenefitType(messageAsJsonObject.u(BENEFIT_TYPE).f());
            // Unlike FcmNotificationParser, this is set without checking for empty text.
            notification.setParentTransactionId(messageAsJsonObject.u(PARENT_TRANSACTION_ID).f());
            notification.setTransactionType(messageAsJsonObject.u(TRANSACTION_TYPE).i());
            // Same pattern as FcmNotificationParser: month first, 24-hour clock.
            notification.setSentDate(CalendarDateTime.parse2(messageAsJsonObject.u(SENT_DATE).i(), "MM/dd/yyyy HH:mm:ss"));
            notification.setTitle(messageAsJsonObject.u(TITLE).i());
            // secureSummary alone is read through getElementAsString. The other fields use direct
            // accessors.
            notification.setSecureSummary(getElementAsString(SECURE_SUMMARY, messageAsJsonObject));
            notification.setMessageDetails(messageAsJsonObject.u(MESSAGE_DETAILS).i());

            notifications.add(notification);
        }

        return notifications;
    }

    @Override
    protected boolean isParsedDataValid()
    {
        // Always valid: an empty array yields an empty list rather than a failure.
        return true;
    }
}
