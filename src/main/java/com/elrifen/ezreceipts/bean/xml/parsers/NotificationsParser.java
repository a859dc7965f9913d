/*
 * Reads a JSON document from an input stream, through the JsonTextParser base class, into a list
 * of Notification objects. The root object must hold a pushNotificationMessages array. Each
 * element of that array is an object whose members are copied field by field onto a new
 * Notification. The list keeps the array's order.
 */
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

public class NotificationsParser extends JsonTextParser {

    /**
     * These are the member names looked up in each message object, and parseInternal reads every
     * one of them.
     */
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
        JsonObject serverErrorJsonObject = getRootJsonObject();
        
        // Gson's get returns null when the member is absent, so getAsJsonArray then throws a
        // NullPointerException; a member that is not an array throws IllegalStateException
        // instead.
        JsonElement messages = serverErrorJsonObject.get(PUSH_NOTIFICATION_MESSAGES);
        
        JsonArray messagesArray = messages.getAsJsonArray();
        
        ArrayList<Notification> notifications = new ArrayList<Notification>();
        
        // Iteration yields JsonElement items, and each must be a JSON object, because the cast
        // throws ClassCastException for a number, string or nested array. An empty array gives an
        // empty list.
        for(Object messageAsObject : messagesArray)
        {
            JsonElement messageAsJsonElement = (JsonElement ) messageAsObject;
            JsonObject messageAsJsonObject = (JsonObject) messageAsJsonElement;
            
            Notification notification = new Notification();
            // Each key read with get must be present or the loop throws. Numeric members may
            // arrive as JSON numbers or as numeric strings, so "7" reads as 7.
            notification.setEmployeeId(messageAsJsonObject.get(EMPLOYEE_ID).getAsLong());
            notification.setEmployeeEventId(messageAsJsonObject.get(EMPLOYEE_EVENT_ID).getAsLong());
            notification.setNotificationType(messageAsJsonObject.get(NOTIFICATION_TYPE).getAsString());
            notification.setBenefitType(messageAsJsonObject.get(BENEFIT_TYPE).getAsLong());
            notification.setParentTransactionId(messageAsJsonObject.get(PARENT_TRANSACTION_ID).getAsLong());
            notification.setTransactionType(messageAsJsonObject.get(TRANSACTION_TYPE).getAsString());
            // Uses the same pattern as FcmNotificationParser: month/day/four-digit year, then
            // 24-hour time. A mismatch surfaces as the declared ParseException.
            notification.setSentDate(CalendarDateTime.parse(messageAsJsonObject.get(SENT_DATE).getAsString(), "MM/dd/yyyy HH:mm:ss"));
            notification.setTitle(messageAsJsonObject.get(TITLE).getAsString());
            // This is the only field read through the inherited getElementAsString helper rather
            // than through get.
            notification.setSecureSummary(getElementAsString(SECURE_SUMMARY, messageAsJsonObject));
            notification.setMessageDetails(messageAsJsonObject.get(MESSAGE_DETAILS).getAsString());

            notifications.add(notification);
        }

        return notifications;
    }

    /**
     * Returns true whatever parseInternal produced, so this check never marks the parsed list as
     * invalid.
     */
    @Override
    protected boolean isParsedDataValid()
    {
        return true;
    }
}
