/*
 * Unchecked nested IOException, outside java.io.IOException's checked hierarchy.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class FcmPushNotificationResultToEntityResultMapper {

    public static class IOException extends RuntimeException {
    }
}
