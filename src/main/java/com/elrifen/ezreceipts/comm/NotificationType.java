package com.elrifen.ezreceipts.comm;

import com.elrifen.ezreceipts.R;

/**
 * The kinds of push notification that the details screen knows, each with the code the server
 * sends in notificationType and the action its button offers.
 */
public enum NotificationType {
    HC_ONLINE_CLAIM_APPROVED(Action.VIEW),
    HC_ONLINE_CLAIM_ERROR_CHECKING_PENDING(Action.VIEW),
    HC_ONLINE_CLAIM_ERROR_CHECKING_REJECTED(Action.VIEW),
    HC_ONLINE_CLAIM_REJECTED(Action.VIEW),
    HC_NEW_PNP_CLAIM(Action.VIEW),
    HC_MONTHLY_REMINDER(Action.VIEW_ACTIVITY),
    HSA_PAYMENT_SUBMITTED(Action.VIEW),
    HC_AUTO_PAYMENT_SUBMITTED(Action.VIEW),
    FSA_PAYMENT_SUBMITTED(Action.VIEW),
    FSA_AUTO_PAYMENT_SUBMITTED(Action.VIEW),
    FSA_AUTO_PAYMENT_RETURNED(Action.VIEW),
    TRANSIT_AUTO_PAYMENT_SUBMITTED(Action.VIEW),
    CLAIM_NEEDS_RECEIPT(Action.UPLOAD_RECEIPT);

    /**
     * What the details screen's action button does for a notification.
     */
    public enum Action {
        VIEW(R.string.notification_action_view),
        VIEW_ACTIVITY(R.string.notification_action_view_activity),
        UPLOAD_RECEIPT(R.string.notification_action_upload_receipt),
        FILE_CLAIM(R.string.notification_action_file_claim),
        SSO(R.string.notification_action_sso);

        private final int labelResId;

        Action(int labelResId) {
            this.labelResId = labelResId;
        }

        public int getLabelResId() {
            return labelResId;
        }
    }

    private final Action action;

    NotificationType(Action action) {
        this.action = action;
    }

    /**
     * The code is the constant's name, as the server sends it.
     */
    public String getCode() {
        return name();
    }

    public Action getAction() {
        return action;
    }

    /**
     * The type whose code is the notification's type, or null for an unknown or null code. The
     * code alone names the type (it carries the benefit prefix), so the benefit type does not
     * change the result.
     */
    public static NotificationType fromNotification(String notificationType, long benefitType) {
        for (NotificationType type : values()) {
            if (type.getCode().equals(notificationType)) {
                return type;
            }
        }
        return null;
    }
}
