package com.elrifen.ezreceipts.comm;

import com.elrifen.framework.comm.EventType;

/**
 * The event types of the legacy requests and tasks. Event types match by identity, so a listener
 * hears a request only through the very same object: where listeners and requests name one event
 * differently, both names hold the same EventType.
 */
public final class Endpoints {

    public static final EventType CLAIM_DETAILS = EventType.newEventType("CLAIM_DETAILS");

    /** ClaimSubmitRequest; CurrentClaimRemoteStorageImpl listens for it as CLAIM_SUBMISSION. */
    public static final EventType CLAIM_SUBMIT = EventType.newEventType("CLAIM_SUBMIT");
    public static final EventType CLAIM_SUBMISSION = CLAIM_SUBMIT;

    public static final EventType SAVE_CLAIM = EventType.newEventType("SAVE_CLAIM");

    /** ImageDownloadRequest; ResourcesManager handles it as IMAGE_DOWNLOAD_RESPONSE. */
    public static final EventType IMAGE_DOWNLOAD = EventType.newEventType("IMAGE_DOWNLOAD");
    public static final EventType IMAGE_DOWNLOAD_RESPONSE = IMAGE_DOWNLOAD;

    /** ImageUploadRequest; ResourcesManager handles it as IMAGE_UPLOAD_RESPONSE. */
    public static final EventType IMAGE_UPLOAD = EventType.newEventType("IMAGE_UPLOAD");
    public static final EventType IMAGE_UPLOAD_RESPONSE = IMAGE_UPLOAD;

    /** ImageDeleteRequest; ResourcesManager handles it as IMAGE_DELETE_RESPONSE. */
    public static final EventType IMAGE_DELETE = EventType.newEventType("IMAGE_DELETE");
    public static final EventType IMAGE_DELETE_RESPONSE = IMAGE_DELETE;

    public static final EventType IMAGE_DOWNLOAD_TASK = EventType.newEventType("IMAGE_DOWNLOAD_TASK");
    public static final EventType IMAGE_SYNC_EVENT = EventType.newEventType("IMAGE_SYNC_EVENT");

    /** BitmapLoadTask; BitmapLoader listens for it as BITMAP. */
    public static final EventType LOAD_BITMAP = EventType.newEventType("LOAD_BITMAP");
    public static final EventType BITMAP = LOAD_BITMAP;

    /** NotificationsRequest; NotificationDetailsActivity listens for it as MESSAGES. */
    public static final EventType NOTIFICATIONS = EventType.newEventType("NOTIFICATIONS");
    public static final EventType MESSAGES = NOTIFICATIONS;

    public static final EventType TRANSACTIONS = EventType.newEventType("TRANSACTIONS");

    /** QueryParamRequest; the SSO screens listen for its QueryResult as SSO_TOKEN and INIT_SSO_TOKEN. */
    public static final EventType QUERY_PARAM = EventType.newEventType("QUERY_PARAM");
    public static final EventType SSO_TOKEN = QUERY_PARAM;
    public static final EventType INIT_SSO_TOKEN = QUERY_PARAM;

    /** FileDownloadRequest; PdfDownloadResponseHandler reads the file it wrote. */
    public static final EventType RECEIPT_DOWNLOAD = EventType.newEventType("RECEIPT_DOWNLOAD");

    /** FileScanTask; ClaimDetailsActivity listens for it as RECEIPT_FILES. */
    public static final EventType SCAN_FILES = EventType.newEventType("SCAN_FILES");
    public static final EventType RECEIPT_FILES = SCAN_FILES;

    private Endpoints() {
    }
}
