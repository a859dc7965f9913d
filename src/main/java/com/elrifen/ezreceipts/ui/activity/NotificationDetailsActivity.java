/*
 * Shows the details of one push notification, found in PnsSyncManager through storageKey, and
 * offers the follow-up action for its type. On creation, validateAndLoad checks the login, the FCM
 * token and the employee. If the notification is missing locally or came from FCM, it requests the
 * message list; otherwise it may fetch the related transaction. bindNotificationViews fills the
 * text views and shows the action and delete buttons, and onRefresh rebinds them after each sync.
 * The SSO action asks for confirmation first, then submits an init-token request whose
 * IntentResponseHandler reports back through onSuccess or onFailure, both of which end the SSO
 * state.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.d_entity.bean.NotificationMessageEntity;
import com.elrifen.d_entity.bean.ProviderEntity;
import com.elrifen.d_entity.bean.UnverifiedTransaction;
import com.elrifen.ezreceipts.IdRes;
import com.elrifen.ezreceipts.StringRes;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.a_framework.ui.LoggedInHostActivity;
import com.elrifen.ezreceipts.bean.Direction;
import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.bean.xml.clientconfig.ClientConfiguration;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.IntentResponseHandler;
import com.elrifen.ezreceipts.comm.NotificationType;
import com.elrifen.ezreceipts.comm.PnUrl;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.comm.TransactionType;
import com.elrifen.ezreceipts.comm.net.http.request.NotificationsRequest;
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder;
import com.elrifen.ezreceipts.comm.net.http.request.QueryParamRequest;
import com.elrifen.ezreceipts.comm.net.http.request.TransactionsRequest;
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest;
import com.elrifen.ezreceipts.fcm.PnsSyncManager;
import com.elrifen.ezreceipts.ui.common.FilterConfiguration;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;
import com.elrifen.framework.comm.RequestManagerProxy;
import com.elrifen.framework.comm.Response;

import listeners.ConfirmDialogListener;

import java.util.Collections;

import javax.inject.Inject;

import fcm.FcmTokenUseCase;
import app.format.DateFormatter;
import app.format.UiHelper;
import server.Holder7;
import server.PreferenceHolder;
import server.Holder6;
import session.NextSessionTimeoutUseCase;
import state.DateProvider;

/**
 * Screen to show a given {@link Notification} details.
 * All notification details are shown in the native screen except for the cases that use an SSO URL to open
 * an external website (the Commuter Program Details or the online PNP claims).
 */
public class NotificationDetailsActivity extends BaseHeaderActivity
        implements PnsSyncManager.SyncListener , IntentResponseHandler.IntentCallback {

    /**
     * Receives the pre-filled UnverifiedTransaction built for the UPLOAD_RECEIPT action, set just
     * before openSummary is called.
     */
    @Inject
    PreferenceHolder currentClaimRepository;

    /**
     * Its get() supplies the userId and token that each request wraps in a new String.
     */
    @Inject
    Holder7 currentSessionRepository;
    @Inject
    FcmTokenUseCase fcmTokenUseCase;

    @Inject
    Holder6 userProfileRepository;
    /**
     * Gives the session timeout in milliseconds, which the leaving-app message converts to whole
     * minutes.
     */
    @Inject
    NextSessionTimeoutUseCase nextSessionTimeoutUsecase;

    /**
     * Sends the NotificationsRequest built in requestMessages, with replies going to
     * syncResponseHandler for the MESSAGES endpoint; it is only assigned in initRequestManagers.
     */
    private RequestManagerProxy messagesProxy;
    private BaseActivity.FinishAwareResponseListener syncResponseHandler = new SyncHandler(
            this, Endpoints.MESSAGES);
    /**
     * Sends the TransactionsRequest built in fetchTransactionsIfNeeded, with replies going to
     * transactionResponseHandler; it is assigned in initRequestManagers.
     */
    private RequestManagerProxy transactionsProxy;
    private BaseActivity.FinishAwareResponseListener transactionResponseHandler = new TransactionHandler(
            this, Endpoints.TRANSACTIONS);

    /**
     * Reassigned on every bindNotificationViews and may be null, in which case the details stay
     * hidden.
     */
    private Notification notification;
    /**
     * Saved and restored with the instance state; while non-null it blocks a refetch, and once it
     * has details it enables the VIEW action.
     */
    Transaction transaction;
    /**
     * Key of the displayed notification, taken from saved state or from the last-tapped key
     * repository in restoreState.
     */
    NotificationMessageEntity.StorageKey storageKey;
    private IntentResponseHandler ssoRequest;
    /**
     * Blocks a second SSO submission while one is pending; only onSsoComplete clears it.
     */
    private boolean ssoInProgress;

    /**
     * Looks the notification up again by storageKey and dereferences it without a null check, so
     * it must exist when this is called. validateAndLoad calls it only after it has found a
     * non-FCM entry.
     */
    void fetchTransactionsIfNeeded() {
        PnsSyncManager ds = PnsSyncManager.getInstance();
        Notification pendingNotification = ds.findNotification(storageKey);
        String type = pendingNotification.getNotificationType();
        long benType = pendingNotification.getBenefitType();
        NotificationType nodoptNotificationType = NotificationType.fromNotification(type, benType);
        TransactionType nodoptTransactionType = transactionTypeFor(pendingNotification);
        // A request is built only when both type mappings succeed and the notification's action is
        // VIEW. A type that transactionTypeFor maps to null, for example any type outside its
        // three groups, never triggers a fetch.
        boolean requestTransaction = nodoptNotificationType != null && nodoptTransactionType != null
                && nodoptNotificationType.getAction().equals(NotificationType.Action.VIEW);
        // Nothing is sent without a network or when a transaction was already restored, so a
        // recreated screen does not fetch again.
        if (DateFormatter.isNetworkAvailable() && transaction == null && requestTransaction) {
            // Create a request for the NODOPT transaction
            TransactionsRequest request = new TransactionsRequest(new String(currentSessionRepository.get().userId),
                    new String(currentSessionRepository.get().token), pendingNotification.getEmployeeId(),
                    nodoptTransactionType.name(),
                    pendingNotification.getBenefitType(), pendingNotification.getTransactionType(),
                    pendingNotification.getParentTransactionId(),
                    getSession().getClientConfiguration().getClaimsAndActivityTransactionsUrl());
            // The spinner appears only when the proxy accepts the request; a rejected send leaves
            // the screen idle.
            if (transactionsProxy.sendRequest(request)) {
                showProgress();
            }
        }
    }

    /**
     * Maps claim-related types to ALL_CLAIMS, payment types to ALL_PAYMENTS and
     * CLAIM_NEEDS_RECEIPT to ALL_NEED_RECEIPTS. Unknown or unmapped types, and any exception
     * during lookup, give null.
     */
    private TransactionType transactionTypeFor(Notification nodNotification) {
        TransactionType ret = null;
        try {
            NotificationType type = NotificationType.fromNotification(
                    nodNotification.getNotificationType(), nodNotification.getBenefitType());

            if (type != null) {
                switch (type) {
                    case HC_ONLINE_CLAIM_APPROVED:
                    case HC_ONLINE_CLAIM_ERROR_CHECKING_PENDING:
                    case HC_ONLINE_CLAIM_ERROR_CHECKING_REJECTED:
                    case HC_ONLINE_CLAIM_REJECTED:
                    case HC_NEW_PNP_CLAIM:
                    case HC_MONTHLY_REMINDER:
                        ret = TransactionType.ALL_CLAIMS;
                        break;
                    case HSA_PAYMENT_SUBMITTED:
                    case HC_AUTO_PAYMENT_SUBMITTED:
                    case FSA_PAYMENT_SUBMITTED:
                    case FSA_AUTO_PAYMENT_SUBMITTED:
                    case FSA_AUTO_PAYMENT_RETURNED:
                    case TRANSIT_AUTO_PAYMENT_SUBMITTED:
                        ret = TransactionType.ALL_PAYMENTS;
                        break;
                    case CLAIM_NEEDS_RECEIPT:
                        ret = TransactionType.ALL_NEED_RECEIPTS;
                        break;
                    default:
                        ret = null;
                        break;
                }
            }
        } catch (Exception e) {
            // ignored, no transaction type
        }

        return ret;
    }

    /**
     * Ends an SSO attempt: it reopens startSsoLogin, detaches the handler from further
     * INIT_SSO_TOKEN replies and hides the spinner.
     */
    private void onSsoComplete() {
        ssoInProgress = false;
        requestManager.removeListener(ssoRequest);
        dismissProgress();
    }

    /**
     * True when the action is anything but VIEW, or when it is VIEW and a transaction with details
     * is loaded. A VIEW notification whose transaction has not arrived yet therefore gets no
     * button on that bind.
     */
    private boolean isActionAvailable(NotificationType notificationType) {
        boolean ret = false;
        try {
            if (notificationType != null) {
                Transaction transaction = this.transaction;
                ret = (transaction != null && transaction.hasDetails())
                        || notificationType.getAction() != NotificationType.Action.VIEW;
            }
        } catch (Exception e) {
            // ignored, no action available
        }

        return ret;
    }

    /**
     * The navigation direction is set on the session before any branch, so every target screen
     * opens with the RIGHT transition.
     */
    private void onActionClicked(NotificationType.Action realAction, View view) {
        Session session = getSession();
        session.setNavigationDirection(Direction.RIGHT);
        switch (realAction) {
            case VIEW:
                Intent intent = new Intent(this, ClaimDetailsActivity.class);
                // Only reachable when isActionAvailable found a transaction with details, so the
                // extra is non-null here.
                intent.putExtra("transaction", transaction);
                startActivity(intent);
                return;
            case VIEW_ACTIVITY:
                // Just go to the recent activity tab
                if (notification.getNotificationType().equals(NotificationType.HC_MONTHLY_REMINDER.getCode())) {
                    getSession().setFilterConfig(
                            new FilterConfiguration(ProgramType.HEALTH_CARE, transactionTypeFor(notification)));
                }
                startActivityClass(ClaimsAndActivity.class);
                return;
            case UPLOAD_RECEIPT:
                // Builds a receipt claim linked to the notification through its parent transaction
                // id as the claim form id. The benefit type is narrowed from long to int.
                UnverifiedTransaction ut = new UnverifiedTransaction((int) notification.getBenefitType());
                ut.setUserId(new String(currentSessionRepository.get().userId));
                ut.setParticipantId(userProfileRepository.get().getParticipantId());
                ut.setClaimFormId(notification.getParentTransactionId());
                ut.setCreatedDate(DateProvider.now());
                ut.setPaymentType("CARD_RECEIPT");
                ut.setAmount(-1.0);
                ut.setProvider(new ProviderEntity());

                // Stored before openSummary, which runs next.
                currentClaimRepository.setPreference(ut);

                openSummary();
                return;
            case FILE_CLAIM:
                // Opens the logged-in host with a flag asking it to go to the claim wizard
                // chooser.
                Intent intent2 = new Intent(this, LoggedInHostActivity.class);
                intent2.putExtra("isNavigateToClaimWizardChooser", true);
                startActivity(intent2);
                return;
            case SSO:
                // SSO is not started here; the user must first confirm the leaving-app dialog.
                showSessionTimeoutDialog();
                return;
        }
    }

    private void dismissNotification(View view) {
        try {
            // Deletion goes through a confirmation that takes a one-element id list; a failure
            // leaves the notification in place.
            UiHelper.showDeleteConfirmation(this, Collections.singletonList(notification.getId()));
        } catch (Exception e) {
            // ignored, the notification stays
        }
    }

    /**
     * Its only button closes the screen through finishActivity, with any exception swallowed.
     */
    void showErrorDialog() {
        String message = getString(StringRes.notificationUnavailable);
        String buttonText = getString(StringRes.ok);
        showDialogWithCallback(message, buttonText, -1, new ConfirmDialogListener(this) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    NotificationDetailsActivity.this.finishActivity();
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    /**
     * On the positive button, dialogInfo is cleared so showPendingDialogIfNeeded will not show the
     * dialog again, and then SSO starts.
     */
    private void showSessionTimeoutDialog() {
        ConfirmDialogListener okListener = new ConfirmDialogListener(this) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialogInfo = null;
                    startSsoLogin();
                }
            }
        };
        String okText = getString(StringRes.continueLabel);
        String message = String.format(getString(StringRes.leavingAppMessage),
                Long.valueOf(nextSessionTimeoutUsecase.getSessionTimeout() / (1000 * 60)));
        // Id 10 marks the PNP-claim variant and 11 any other type; showPendingDialogIfNeeded
        // checks these same codes.
        int dialogId = notification.getNotificationType().equals(NotificationType.HC_NEW_PNP_CLAIM.getCode())
                ? 10 : 11;
        showDialog(okText, message, -1, false, okListener, true,
                dialogId,
                getString(StringRes.continueLabel), getString(StringRes.cancel), true);
    }

    /**
     * Submits the init-token request. The IntentResponseHandler then calls onSuccess with an
     * intent for the chosen SSO URL, or calls onFailure.
     */
    private void startSsoLogin() {
        try {
            if (ssoInProgress) {
                return;
            }
            ssoInProgress = true;
            showProgress();
            String[] encodedSsoId = new String[2];
            // Only the first slot is filled, with the path-encoded user id, which is also used to
            // format the fallback URL below.
            encodedSsoId[0] = PathEncoder.encodePath(new String(currentSessionRepository.get().userId));
            ClientConfiguration config = getSession().getClientConfiguration();
            // The PNP claim type targets the online-claims PNP SSO URL; every other type targets
            // the commuter program details SSO URL.
            ssoRequest = new IntentResponseHandler(
                    this, notification.getNotificationType().equals(NotificationType.HC_NEW_PNP_CLAIM.getCode())
                        ? config.getOnlineClaimsPnpSsoUrl() : config.getCommuterProgramDetailsSsoUrl(), encodedSsoId,
                    true);
            // The handler is registered before submission so that the INIT_SSO_TOKEN reply reaches
            // it.
            requestManager.addListener(ssoRequest, Endpoints.INIT_SSO_TOKEN);
            String url = config.getInitSsoTokenUrl();
            // When the client configuration has no init-token URL, a URL template from resources
            // is formatted with the encoded user id.
            if (TextUtils.isEmpty(url)) {
                url = String.format(WageHttpRequest.getResourceUrl(StringRes.initSsoTokenUrl), encodedSsoId[0]);
            }
            requestManager.submitRequest(new QueryParamRequest(new String(currentSessionRepository.get().token), url));
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * The checks run in order, and each failing one finishes the screen: first the login, then the
     * FCM token and the employee match, then the exact class.
     */
    private void validateAndLoad() {
        boolean loggedIn = loginStatusRepository.isFlag();

        if (!loggedIn) {
            openLoginHostActivity();
            finish();
            return;
        }

        if (!fcmTokenUseCase.hasToken()
                || storageKey.getEmployeeId() != getSession().getUserProfile().getEmployeeID()) {

            finish();
            return;
        }

        // getClass() is always this class or a subclass, so this holds only for a subclass
        // instance, which is sent to the notification details screen instead.
        if (!this.getClass().isAssignableFrom(NotificationDetailsActivity.class)) {
            openNotificationDetails();
            finish();
            return;
        }

        // if the notification does not exist, request for messages
        Notification targetNotification = PnsSyncManager.getInstance().findNotification(storageKey);
        // A missing entry, or one that only came from FCM, needs the full message list from the
        // server first.
        if (targetNotification == null || targetNotification.isFromFcm()) {
            requestMessages();
            return;
        }

        // if targetNotification exists, remove old notification
        lastTappedNotificationKeyRepository.setStorageKey(null);
        PnsSyncManager.getInstance().removeNotifications(Collections.singletonList(storageKey));
        fetchTransactionsIfNeeded();
    }

    /**
     * Requests messages for the key's employee event id; without a network nothing is sent and no
     * progress is shown.
     */
    private void requestMessages() {
        if (DateFormatter.isNetworkAvailable()) {
            NotificationsRequest request = new NotificationsRequest(new String(currentSessionRepository.get().token),
                    getSession().getClientConfiguration().getPnUrl(PnUrl.GET_MESSAGES), storageKey.getEmployeeEventId());
            if (messagesProxy.sendRequest(request)) {
                showProgress();
            }
        }
    }

    @Override
    protected void setupContentView() {
        try {
            setContentView(ViewIds.activityNotificationDetails);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected void unregisterReceivers() {
        try {
            super.unregisterReceivers();
            // Removes the sync listener that initRequestManagers added, so onRefresh no longer
            // fires after teardown.
            PnsSyncManager.getInstance().removeListener(this);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected void bindNotificationViews() {
        super.bindNotificationViews();
        notification = PnsSyncManager.getInstance().findNotification(storageKey);
        // Views are filled only for a logged-in user and a notification that is present and not
        // from FCM; otherwise detailsContainer is not made visible here.
        if (loginStatusRepository.isFlag() && notification != null
                && !notification.isFromFcm()) {
            findViewById(IdRes.detailsContainer).setVisibility(View.VISIBLE);
            View viewById = findViewById(IdRes.titleText);
            ((MaterialTextView) viewById).setText(notification.getTitle());
            viewById = findViewById(IdRes.dateText);
            ((MaterialTextView) viewById).setText(notification.getSentDate().toFormattedDate("MM/dd/yyyy"));
            viewById = findViewById(IdRes.messageText);
            ((MaterialTextView) viewById).setText(HtmlCompat.fromHtml(notification.getMessageDetails(), 0));
            viewById = findViewById(IdRes.contentLayout);

            // Accessibility code
            StringBuilder contentDescription = new StringBuilder();
            // Title, the received-on label, the date and the message text are joined with commas
            // into one description, so a screen reader reads the block as a single item.
            contentDescription.append(notification.getTitle()).append(", ")
                    .append(getString(StringRes.receivedOn)).append(", ").append(notification.getSentDate().toFormattedDate("MM/dd/yyyy")).append(", ").append(HtmlCompat.fromHtml(notification.getMessageDetails(), 0));
            viewById.setContentDescription(contentDescription.toString());

            NotificationType notificationType = NotificationType.fromNotification(notification.getNotificationType(),
                    notification.getBenefitType());

            if (isActionAvailable(notificationType)) {
                MaterialButton button = (MaterialButton) findViewById(IdRes.actionButton);
                button.setVisibility(View.VISIBLE);
                NotificationType.Action realAction = notificationType.getAction();
                // The button label comes from the action's own string resource, so each action
                // type has its own wording.
                button.setText(realAction.getLabelResId());
                button.setOnClickListener(v -> onActionClicked(realAction, v));
            }
            MaterialButton deleteButton = (MaterialButton) findViewById(IdRes.deleteButton);
            deleteButton.setVisibility(View.VISIBLE);
            // The delete button is shown for every bound notification, whether or not an action
            // button appears.
            deleteButton.setOnClickListener(view -> dismissNotification(view));
        }
    }

    @Override
    protected String getScreenName() {
        return "Notification Details";
    }

    @Override
    protected String getHeaderActionText() {
        try {
            // A failed lookup gives null instead of throwing.
            return getString(StringRes.headerAction);
        } catch (Exception e) {
            // ignored, no header action text
        }

        return null;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        try {
            super.restoreState(savedInstanceState);
            if (savedInstanceState != null) {
                // Uses the same bundle keys that onSaveInstanceState writes, so a recreated screen
                // keeps its key and any fetched transaction.
                transaction = (Transaction) savedInstanceState.getSerializable("transaction");
                storageKey = (NotificationMessageEntity.StorageKey) savedInstanceState.getSerializable("extraNotificationKey");
            } else {
                // On a fresh start, the key comes from the notification the user last tapped.
                storageKey = lastTappedNotificationKeyRepository.getStorageKey();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected void setupHeader(Bundle savedInstanceState) {
        super.setupHeader(savedInstanceState);
        setTitle("Notification Details");
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
    }

    @Override
    public void onFailure(Response response) {
        try {
            // The SSO state is cleared before the error is handled, so the user can try again.
            onSsoComplete();
            handleResponse(response, -1, true);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onRefresh() {
        // Rebind UI
        bindNotificationViews();
    }

    @Override
    public void onSuccess(Intent intent) {
        onSsoComplete();
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showInternetErrorDialog();
        } catch (RuntimeException re) {
            log.error(re, true);
        }
    }

    @Override
    protected void finishActivity() {
        try {
            super.finishActivity();
            finish();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Validation is skipped when the base onCreate is already finishing the screen.
        if (!isFinishing()) {
           validateAndLoad();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("transaction", transaction);
        outState.putSerializable("extraNotificationKey", storageKey);
    }

    @Override
    protected void initRequestManagers() {
        super.initRequestManagers();
        // Both proxies are created here, before any request can be sent through them.
        messagesProxy = createRequestProxy(syncResponseHandler);
        transactionsProxy = createRequestProxy(transactionResponseHandler);
        PnsSyncManager.getInstance().addListener(this);
    }

    @Override
    protected void showPendingDialogIfNeeded() {
        super.showPendingDialogIfNeeded();
        // dialogInfo is read without a null check. Codes 10 and 11 are the SSO dialog ids, so a
        // pending SSO confirmation is shown again with a fresh listener.
        int code = dialogInfo.getCode();
        if (code == 10 || code == 11) {
            showSessionTimeoutDialog();
        }
    }
}
